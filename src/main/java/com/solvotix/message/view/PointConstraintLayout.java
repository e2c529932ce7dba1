/*
 * A ConstraintLayout that reports the screen position of each touch-down to an optional listener
 * before normal touch dispatch runs, so a caller learns where a press started no matter which
 * child then handles it.
 */
package com.solvotix.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PointConstraintLayout extends ConstraintLayout {
    
    /**
     * Null until setOnDownPointListener is called; dispatchTouchEvent skips the callback while it
     * is null.
     */
    private OnDownPointListener mOnDownPointListener;
    
    public PointConstraintLayout(Context context) {
        super(context);
    }
    
    public PointConstraintLayout(
            Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }
    
    public PointConstraintLayout(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first press is reported; moves, releases and cancels pass straight through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mOnDownPointListener != null) {
                // Raw coordinates are measured from the screen, not from this layout, so they do
                // not depend on where this view sits.
                mOnDownPointListener.onDownPoint(ev.getRawX(), ev.getRawY());
            }
        }
        // Dispatch continues unchanged after the callback, so the listener cannot consume or block
        // the event.
        return super.dispatchTouchEvent(ev);
    }
    
    public void setOnDownPointListener(OnDownPointListener onDownPointListener) {
        mOnDownPointListener = onDownPointListener;
    }
    
    public interface OnDownPointListener {
        void onDownPoint(float x, float y);
    }
}
