package com.solvotix.common.component.media;

import com.blankj.utilcode.util.VibrateUtils;

/**
 * Vibration while a call rings: repeats until cancel().
 */
public class VibratorManager {

    /**
     * Off and on times in ms: wait 500, vibrate 1000, repeated from the start.
     */
    private static final long[] PATTERN = {500, 1000};

    private static VibratorManager instance;

    public static synchronized VibratorManager getInstance() {
        if (instance == null) {
            instance = new VibratorManager();
        }
        return instance;
    }

    public void vibratorRepeat() {
        VibrateUtils.vibrate(PATTERN, 0);
    }

    public void cancel() {
        VibrateUtils.cancel();
    }
}
