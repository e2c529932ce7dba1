/*
 * Draws adapter items as rows stacked vertically, with currentItem at the top once no roll is
 * running. setCurrentItem can run a ValueAnimator that moves offset from minus the item distance
 * up to 0. Each frame invalidates, and onDraw turns offset into a whole-item step plus a pixel
 * shift. When cyclic, item indices wrap around the adapter count; otherwise out-of-range rows are
 * left to the adapter, and null items are skipped.
 */
package com.solvotix.onetonechat.component.view.wheelview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * A vertical wheel of adapter items showing the current one; a change of item can roll to it.
 */
public class WheelView extends View {
    /**
     * Length of one roll, in milliseconds, whatever the distance.
     */
    private static final int SCROLL_DURATION = 400;

    private WheelAdapter adapter;
    private boolean cyclic;
    /**
     * Sets both the measured height in rows and the number of rows onDraw lays out.
     */
    private int visibleItems = 1;
    /**
     * When null, the animator keeps its default interpolator.
     */
    private Interpolator interpolator;
    private int currentItem;
    /** Scroll position in items while rolling: the drawn item is currentItem + offset. */
    private float offset;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        // 22sp is converted to pixels for this display, and text is centred on the x that onDraw
        // passes.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // A relayout is needed because onMeasure derives the height from this count.
        requestLayout();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false, false);
    }

    /**
     * Sets the item; animated rolls to it, upwards (through the following items) when forward,
     * else downwards.
     */
    public void setCurrentItem(int index, boolean animated, boolean forward) {
        // Without items there is nothing to select, and the current item stays unchanged.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps negatives too: with 10 items, -1 becomes 9 and 13 becomes 3.
            index = ((index % count) + count) % count;
        }
        if (animator != null) {
            // Cancelling stops the earlier roll from writing offset after the new target is set.
            animator.cancel();
        }
        int from = currentItem;
        currentItem = index;
        if (!animated || from == index) {
            // A jump, or a roll to the same item, snaps straight to the target with no shift.
            offset = 0;
            invalidate();
            return;
        }
        int distance;
        if (cyclic) {
            // Counts steps in the chosen direction. With 10 items, going from 8 to 2 forward gives
            // 4, and backward gives -6.
            distance = forward ? ((index - from) % count + count) % count : -(((from - index) % count + count) % count);
        } else {
            distance = index - from;
        }
        // The roll starts with offset at -distance, so the top row first shows the old item. For
        // example, from 8 to 2 forward starts at -4, and 2 - 4 wraps to 8; the roll then moves to
        // 0.
        animator = ValueAnimator.ofFloat(-distance, 0);
        animator.setDuration(SCROLL_DURATION);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // One row is as tall as the font's ascent-to-descent height, rounded up.
        int itemHeight = (int) Math.ceil(fm.descent - fm.ascent);
        // The width fits one "0" plus padding, so only a one-character width is measured.
        int w = (int) Math.ceil(paint.measureText("0")) + getPaddingLeft() + getPaddingRight();
        int h = itemHeight * Math.max(1, visibleItems) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps these sizes unless the parent's spec sets an exact size or a smaller
        // limit.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        // Rows share the actual height, so an exact size from the parent changes the row height.
        // Math.max keeps a count of 0 or less from dividing by zero.
        float itemHeight = (float) getHeight() / Math.max(1, visibleItems);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the text in a row. For example, a 60px row with ascent -40 and descent 10 gives
        // a baseline of 45, so the text spans 5 to 55.
        float baseline = (itemHeight - fm.ascent - fm.descent) / 2;
        int first = (int) Math.floor(offset);
        // For example, offset -3.25 gives first = -4 and shift = 0.75 of a row, so item
        // currentItem-3 sits a quarter row down.
        float shift = (offset - first) * itemHeight;
        // Draws one more row than visibleItems so the row that is partly shifted into view during
        // a roll is also drawn.
        for (int i = 0; i <= visibleItems; i++) {
            int index = currentItem + first + i;
            if (cyclic) {
                // Without cyclic, indices below 0 or at count and above reach the adapter
                // unchanged.
                index = ((index % count) + count) % count;
            }
            CharSequence text = adapter.getItem(index);
            // Rows whose item is null are skipped and left blank.
            if (text != null) {
                canvas.drawText(text.toString(), getWidth() / 2f, baseline + i * itemHeight - shift, paint);
            }
        }
    }
}
