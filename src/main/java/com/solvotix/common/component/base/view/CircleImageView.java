/*
 * Clips an image view's drawing to the largest circle centered in it. A 200×100 view draws inside
 * a circle of radius 50 centered at (100, 50). CENTER_CROP makes the image cover the whole view,
 * so the circle is filled.
 */
package com.solvotix.common.component.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * PhotoView drawn inside a circle (the largest one that fits the view).
 */
public class CircleImageView extends PhotoView {

    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reused on every frame, so it is cleared first in case the size changed.
        mClipPath.reset();
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // restore removes the clip so later drawing on the canvas is not limited to the circle.
        canvas.restore();
    }
}
