/*
 * Plays a one-shot Lottie animation by driving setProgress from 0 to 1 over 700 ms with its own
 * ValueAnimator, and binds the XML attribute "selected" to it through data binding. A true value
 * restarts the sweep from 0, and a false value stops it and rewinds to progress 0.
 */
package com.solvotix.lovebirds.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

public class LottieView extends LottieAnimationView {

    private ValueAnimator animator;

    public LottieView(Context context) {
        super(context);
    }

    public LottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void playAnim() {
        if (animator == null) {
            // Created on the first play and reused afterwards; the listener copies each animated
            // fraction into the view's progress.
            animator = ValueAnimator.ofFloat(0F, 1F).setDuration(700);
            animator.addUpdateListener(animation -> {
                setProgress((Float) animation.getAnimatedValue());
            });
        }
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator.start();

    }

    public void cancelAnim() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @BindingAdapter("selected")
    public static void bindImgUrl(LottieView lottieDrawable, boolean selected) {
        if (selected) {
            lottieDrawable.playAnim();
        } else {
            lottieDrawable.cancelAnim();
            // Cancelling alone leaves the last frame shown, so progress is reset to 0 explicitly.
            lottieDrawable.setProgress(0F);
        }
    }
}
