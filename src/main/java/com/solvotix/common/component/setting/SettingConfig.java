/*
 * Keeps the private-chat audio tip switch in a preference store named "app_setting" and mirrors it
 * in a LiveData that observers can watch. The single instance is created lazily and seeds the
 * LiveData from the stored value. Each call to setPrivateChatAudioTip posts the new value and also
 * persists it.
 */
package com.solvotix.common.component.setting;

import androidx.lifecycle.MediatorLiveData;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.sp.SpConfigManager;

public class SettingConfig {
    private static SettingConfig INSTANCE;
    private SpConfigManager spConfigManager = SpConfigManager.getSpConfigManager(Utils.getApp(), "app_setting");

    private SettingConfig() {
        // Field initializers, including mWarningTone declared further down, run before this body,
        // so the LiveData already exists here. postValue delivers the stored value to observers
        // later, on the main thread.
        mWarningTone.postValue(getPrivateChatAudioTip());
    }

    public static SettingConfig getInstance() {
        // The second null check inside the lock means that when two threads both pass the first
        // check, only one of them creates the instance.
        if (INSTANCE == null) {
            synchronized (SettingConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SettingConfig();
                }
            }
        }
        return INSTANCE;
    }

    private MediatorLiveData<Boolean> mWarningTone = new MediatorLiveData<>();

    /**
     * 设置私聊音频提示
     *
     * @param isOpen
     */
    public void setPrivateChatAudioTip(boolean isOpen) {
        mWarningTone.postValue(isOpen);
        spConfigManager.putBoolean("privateChatAudioTip", isOpen);
    }

    public boolean getPrivateChatAudioTip() {
        // A key that was never written reads as true, so the tip stays on until the user turns it
        // off.
        return spConfigManager.getBoolean("privateChatAudioTip", true);
    }

    public MediatorLiveData<Boolean> getWarningTone() {
        return mWarningTone;
    }
}
