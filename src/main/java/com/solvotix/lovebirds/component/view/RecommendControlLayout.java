/*
 * Plays a staggered slide-in for the first N children of this ConstraintLayout. onFinishInflate
 * builds one translationX animator per child, in child order. startAnim hides every child, takes
 * the animators whose index is below the requested count, and chains them in an AnimatorSet. Each
 * child therefore appears only when its own slide begins. The running set is kept in a field so it
 * can be cancelled on a new start, when the layout stops being visible, or on detach, and an
 * optional listener hears when the set ends.
 */
package com.solvotix.lovebirds.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendControlLayout extends ConstraintLayout {
    /**
     * One animator per child, in child order. startAnim looks them up by child index, so it
     * depends on this list having been filled at inflate time.
     */
    private List<Animator> mAnimators = new ArrayList<>();
    private AnimatorSet animatorSet;
    private onAnimationEndListener mOnAnimationEndListener;

    public RecommendControlLayout(Context context) {
        super(context);
    }

    public RecommendControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Each child starts one screen width to the right and slides to its laid-out position
            // in 250 ms, so three children played in sequence take 750 ms in all.
            ObjectAnimator animator = ObjectAnimator.ofFloat(child, "translationX", ScreenUtils.getScreenWidth(), 0).setDuration(250);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // startAnim makes every child INVISIBLE first, so a child shows only once its
                    // own slide begins, not when the whole set starts.
                    child.setVisibility(VISIBLE);
                }
            });
            mAnimators.add(animator);
        }
    }

    /**
     * A count of 0 or less still hides every child, then returns without animating. A count above
     * the child count plays all children.
     */
    public void startAnim(int count) {
        int childCount = getChildCount();
        List<Animator> list = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setVisibility(INVISIBLE);
            if (i < count) {
                list.add(mAnimators.get(i));
            }
        }
        if (list.size() == 0) {
            return;
        }
        // AnimatorSet.cancel also calls onAnimationEnd on its listeners, so cancelling a running
        // set here notifies the end listener for the old set before the new one starts.
        cancelAnim();

        animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mOnAnimationEndListener == null)
                    return;
                mOnAnimationEndListener.onAnimationEnd();
            }
        });
        animatorSet.playSequentially(list);
        animatorSet.start();
    }

    public void setOnAnimationEndListener(onAnimationEndListener onAnimationEndListener) {
        mOnAnimationEndListener = onAnimationEndListener;
    }

    public void cancelAnim() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Only a visibility change of this layout itself cancels the set; changes reported for
        // ancestors are ignored here.
        if (changedView == this && visibility != VISIBLE) {
            cancelAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnim();
    }

    public interface onAnimationEndListener {
        void onAnimationEnd();
    }
}
