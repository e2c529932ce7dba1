package com.solvotix.common.component.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solvotix.common.component.base.BaseDF;

/**
 * Opens the quick-recharge dialog. The dialog lives in the app module, which registers its class
 * under "RechargeDF" in ObjectInject.
 */
public class ChargeUtils {

    public static DialogFragment quickCharge(FragmentManager fragmentManager) {
        Class clazz = ObjectInject.getInstance().getClass("RechargeDF");
        BaseDF chargeDF;
        try {
            chargeDF = (BaseDF) clazz.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException(e);
        }
        chargeDF.show(fragmentManager);
        return chargeDF;
    }
}
