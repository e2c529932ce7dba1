/*
 * Shows a non-negative integer as a row of one-digit wheels, one per digit, and animates changes
 * between values. setNum records the previous value, decides whether the wheels should scroll and
 * calls smoothToNum, which adds or drops wheels at the front and moves the carried-over wheels to
 * the new digits. The layout listener sets newly added leading wheels once they are laid out.
 * Either a 500ms delay or a short zoom then reports completion through OnAnimatorListener.
 */
package com.solvotix.onetonechat.component.view.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class NumView extends LinearLayout {

    /**
     * Wheels in left-to-right digit order, kept in step with the child views.
     */
    private List<WheelView> wheelViews = new ArrayList<>();
    /**
     * Change in digit count from the last smoothToNum: positive after growth, negative after
     * shrinking and unchanged by same-length updates, so the layout listener keeps acting on the
     * leading wheels until the length changes again.
     */
    private int differ;
    private boolean needScroll;
    private int oldNum;
    /**
     * -1 marks that no number has been set yet, and smoothToNum then treats the old length as 0.
     */
    private int newNum = -1;
    private LinearLayout.LayoutParams params;
    private Context mContext;

    public NumView(Context context) {
        this(context, null);
    }

    public NumView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        params = new LayoutParams(SizeUtils.dp2px(16), LayoutParams.WRAP_CONTENT);
        setOrientation(HORIZONTAL);

        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int childCount = getChildCount();
            int digit = String.valueOf(newNum).length();
            // Acts only after growth, once the child count equals the new digit count, and sets
            // the first differ wheels, which smoothToNum skipped, to their digits.
            if (differ > 0 && differ <= digit && childCount == digit) {
                WheelView wheelView;
                for (int i = 0; i < differ; i++) {
                    if (i < digit) {
                        wheelView = (WheelView) getChildAt(i);
                        wheelView.setCurrentItem(Integer.valueOf(String.valueOf(newNum).substring(i, i + 1)), needScroll, false);
                    }
                }
            }
        });
    }

    public void setNum(int num) {
        oldNum = newNum;
        newNum = num;

        if (getVisibility() == VISIBLE) {
            // Scrolls only for a rise of more than 9 while visible, e.g. 5 to 20 scrolls and 5 to
            // 12 zooms; when the view was hidden, any value above 9 scrolls.
            needScroll = num - oldNum > 9;
        } else {
            setVisibility(VISIBLE);
            needScroll = num > 9;
        }
        smoothToNum(num, oldNum, needScroll);
        // Both paths report completion once: after a fixed 500ms when scrolling, or at the end of
        // the zoom otherwise.
        if (needScroll) {
            postDelayed(this::onAnimatorEnd , 500);
        } else {
            showZoom();
        }
    }

    private void onAnimatorEnd(){
        if (onAnimatorListener != null)
            onAnimatorListener.onAnimatorEnd();
    }

    private synchronized void smoothToNum(int newNum, int oldNum, boolean anim) {
        if (newNum < 0)
            return;
        String newNumStr = String.valueOf(newNum);
        String oldNumStr = String.valueOf(oldNum);
        int newNumLength = newNumStr.length();
        // -1 would otherwise count as two characters.
        int oldNumLength = oldNum == -1 ? 0 : oldNumStr.length();
        int scrollCount = getScrollCount(newNum, oldNum);
        if (newNumLength == oldNumLength) {
            WheelView wheelView;
            int wheelViewSize = wheelViews.size();
            int toNum;
            for (int i = 0; i < wheelViewSize; i++) {
                if (i < newNumLength) {
                    wheelView = wheelViews.get(i);
                    toNum = Integer.valueOf(newNumStr.substring(i, i + 1));
                    // The third argument is true for the rightmost scrollCount wheels, e.g. 145 to
                    // 152 gives scrollCount 2, so wheels 1 and 2 get true and wheel 0 gets false;
                    // a scrollCount of -1 gives false everywhere.
                    wheelView.setCurrentItem(toNum, anim, wheelViewSize - i <= scrollCount);
                }
            }
        } else if (newNumLength > oldNumLength) {
            // New digits are added at the front, e.g. 9 to 12 inserts one wheel at index 0 and
            // shifts the old wheel to index 1.
            differ = newNumLength - oldNumLength;
            for (int i = 0; i < differ; i++) {
                if (wheelViews.size() <= newNumLength) {
                    wheelViews.add(i, newWheelView());
                    addView(wheelViews.get(i), i);
                }
            }
            WheelView wheelView;
            int wheelViewSize = wheelViews.size();
            int toNum;
            for (int i = 0; i < wheelViewSize; i++) {
                // Wheels before differ are new and the layout listener sets them, so only the
                // carried-over wheels are moved here.
                if (i >= differ) {
                    if (i < newNumLength) {
                        wheelView = wheelViews.get(i);
                        toNum = Integer.valueOf(newNumStr.substring(i, i + 1));
                        wheelView.setCurrentItem(toNum, anim, wheelViewSize - i <= scrollCount);
                    }
                }
            }
        } else {
            differ = newNumLength - oldNumLength;
            // A shorter number drops wheels from the front, e.g. 120 to 99 removes one wheel and
            // reuses the two on the right.
            for (int i = 0; i < -differ; i++) {
                removeViewAt(0);
                wheelViews.remove(0);
            }

            WheelView wheelView;
            for (int i = 0; i < wheelViews.size(); i++) {
                if (i < newNumLength) {
                    wheelView = wheelViews.get(i);
                    // Unlike the other branches, this uses the needScroll field and always passes
                    // true as the third argument.
                    wheelView.setCurrentItem(Integer.valueOf(newNumStr.substring(i, i + 1)), needScroll, true);
                }
            }
        }
    }

    private int getScrollCount(int newNum, int oldNum) {
        // -1 means no wheel gets the flag; it is returned for a negative or smaller new number, an
        // equal number, and any case not handled below.
        if (newNum < 0 || newNum < oldNum)
            return -1;
        String newNumStr = String.valueOf(newNum);
        String oldNumStr = String.valueOf(oldNum);
        int newNumLength = newNumStr.length();
        int oldNumLength = oldNumStr.length();
        // With no previous number every digit counts.
        if (oldNum < 0) {
            return newNumLength;
        } else if (newNumLength == oldNumLength) {
            int newNumValue;
            int oldNumValue;
            for (int i = 0; i < newNumLength; i++) {
                newNumValue = Integer.valueOf(newNumStr.substring(i, i + 1));
                oldNumValue = Integer.valueOf(oldNumStr.substring(i, i + 1));
                // The count runs from the first digit that rose to the right end, e.g. 145 to 152
                // rises at index 1 and returns 3 - 1 = 2.
                if (newNumValue > oldNumValue)
                    return newNumLength - i;
            }
            return -1;
        } else if (newNumLength > oldNumLength) {
            return newNumLength;
        }
        return -1;
    }


    private void showZoom() {
        // Scales from double size down past normal and back to 1 over 200ms.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "scaleX", 2f, 0.8f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "scaleY", 2f, 0.8f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.setDuration(200);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimatorEnd();
            }
        });
        animatorSet.start();
    }

    private WheelView newWheelView() {
        WheelView wheelView = new WheelView(mContext);
        wheelView.setLayoutParams(params);

        NumericWheelAdapter adapter = new NumericWheelAdapter(0, 9);
        adapter.setContext(mContext);
        wheelView.setAdapter(adapter);
        wheelView.setCyclic(true);
        // Each wheel shows one digit from a cyclic 0 to 9 adapter at a fixed 16dp width.
        wheelView.setVisibleItems(1);
        wheelView.setEnabled(false);
        wheelView.setInterpolator(new AccelerateDecelerateInterpolator());
        return wheelView;
    }

    @Override
    public void setVisibility(int visibility) {
        // Hiding resets every wheel to 0, so the next setNum starts from zeros and decides
        // scrolling from the new value alone.
        if (visibility != VISIBLE) {
            for (WheelView wheelView : wheelViews) {
                wheelView.setCurrentItem(0);
            }
        }
        super.setVisibility(visibility);
    }

    private OnAnimatorListener onAnimatorListener;

    public void setOnAnimatorListener(OnAnimatorListener onAnimatorListener) {
        this.onAnimatorListener = onAnimatorListener;
    }

    public interface OnAnimatorListener {
        void onAnimatorEnd();
    }
}
