package com.solvotix.common.component.util;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar and window helpers. Flags are added to the ones already set, so calls can be
 * combined.
 */
public class WindowUtil {

    public static void setStatusBarColor(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Dark status bar icons and text, for light backgrounds.
     */
    public static void setStatusBarFontToBlack(Window window) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Content is laid out under a transparent status bar.
     */
    public static void setTranslucentStatusBar(Window window) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(window, Color.TRANSPARENT);
    }

    public static void setWhiteStateBar(Window window) {
        setStatusBarColor(window, Color.WHITE);
        setStatusBarFontToBlack(window);
    }

    public static void setWindowGravity(Window window, int gravity) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    public static void setWindowSize(Window window, int width, int height) {
        window.setLayout(width, height);
    }
}
