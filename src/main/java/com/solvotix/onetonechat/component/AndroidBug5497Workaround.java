package com.solvotix.onetonechat.component;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Full-screen (translucent status bar) windows are not resized for the soft keyboard: this fits
 * the content's child to the visible part of the window, so the input board stays above the
 * keyboard.
 */
public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private int usableHeightPrevious;

    public static void assistActivity(View content) {
        if (content instanceof ViewGroup) {
            new AndroidBug5497Workaround((ViewGroup) content);
        }
    }

    private AndroidBug5497Workaround(ViewGroup content) {
        mChildOfContent = content;
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow <= 0 || usableHeightNow == usableHeightPrevious) {
            return;
        }
        int fullHeight = mChildOfContent.getRootView().getHeight();
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        // the keyboard covers more than a quarter of the screen: shrink to what is visible
        params.height = fullHeight - usableHeightNow > fullHeight / 4 ? usableHeightNow : ViewGroup.LayoutParams.MATCH_PARENT;
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }
}
