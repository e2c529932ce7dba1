package com.solvotix.common.component.util;

import androidx.fragment.app.FragmentManager;

import com.solvotix.common.component.base.BaseDF;

/**
 * Opens the quick-recharge dialog, which the app registers in ObjectInject as "RechargeDF".
 */
public class ChargeUtils {

    public static BaseDF quickCharge(FragmentManager fragmentManager) {
        Class clazz = ObjectInject.getInstance().getClass("RechargeDF");
        if (clazz == null) {
            return null;
        }
        try {
            BaseDF df = (BaseDF) clazz.newInstance();
            df.show(fragmentManager);
            return df;
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException(e);
        }
    }
}
