package com.solvotix.common.component.util;

import com.blankj.utilcode.util.DeviceUtils;

public class DeviceInfoUtil {

    /**
     * An id of this device that stays the same across app starts.
     */
    public static String getUniqueID() {
        return DeviceUtils.getUniqueDeviceId();
    }
}
