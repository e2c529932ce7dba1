/*
 * Plays the default notification sound once through one shared instance. When no ringtone is
 * returned for that sound, sound() does nothing.
 */
package com.solvotix.common.component.media;

import android.media.Ringtone;
import android.media.RingtoneManager;

import com.blankj.utilcode.util.Utils;

/**
 * Plays the device's notification sound once, for a new message.
 */
public class AudioRingManager {

    private static AudioRingManager instance;

    /**
     * synchronized keeps two threads from both creating an instance on first use.
     */
    public static synchronized AudioRingManager getInstance() {
        if (instance == null) {
            instance = new AudioRingManager();
        }
        return instance;
    }

    public void sound() {
        Ringtone ringtone = RingtoneManager.getRingtone(Utils.getApp(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
