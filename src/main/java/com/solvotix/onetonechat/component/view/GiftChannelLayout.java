/*
 * One display lane for gift animations. showGiftEffects slides the lane in, then NumView counts up
 * to the gift's count. When the count ends, a waiting repeat of the same gift is merged and
 * counted again; otherwise a hold timer starts. When the timer ends, the lane fades and slides
 * out, resets its state and reports the gift to OnDismissListener. The flags isShowing and
 * isDismissing, the current and waiting gifts, and mTimer together tell receiveSameGift and the
 * animation callbacks which phase is active. cancelAnim jumps straight to an instant dismissal.
 */
package com.solvotix.onetonechat.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.PhotoView;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.view.wheelview.NumView;

/**
 * 礼物动画显示出来的控件
 */
public class GiftChannelLayout extends FrameLayout {


    private Context context;
    private ConstraintLayout mRlGiftInfo;
    private NumView mGiftCountView;
    private PhotoView mIvGiftPicture;
    private CircleImageView mFromUserHead;
    private TextView mTvFromUserName;
    private TextView mTvGiftName;
    /**
     * Non-null only during the hold phase after the count animation.
     */
    private CountDownTimer mTimer = null;
    private Gift mCurrentGift = null;
    /**
     * Repeats of the current gift that arrived while it was busy, merged into one. It is cleared
     * once shown or when a dismissal ends.
     */
    private Gift mWaitingGift = null;
    /**
     * Set by showGiftEffects and cleared by cancelAnim or at the end of a dismissal. The slide-in
     * and count callbacks check it and stop after a cancel.
     */
    private boolean isShowing;
    private boolean isDismissing = false;
    private OnCurrentListener currentGiftListener;
    private OnDismissListener onDismissListener;
    private AnimatorSet transXIn;
    private AnimatorSet transXOut;

    public interface OnDismissListener {
        void onDismiss(GiftChannelLayout view, Gift gift);
    }


    public GiftChannelLayout(Context context) {
        this(context, null);
    }

    public GiftChannelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftChannelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        intiView();
    }

    private void intiView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.gift_channel_layout, this);
        mRlGiftInfo = rootView.findViewById(R.id.rlGiftInfo);
        mFromUserHead = rootView.findViewById(R.id.from_head);
        // A tap on the sender's avatar reports the current gift and is ignored when no gift is
        // shown.
        mFromUserHead.setOnClickListener(v -> {
            if (currentGiftListener != null && mCurrentGift != null) {
                currentGiftListener.showUserDetail(mCurrentGift);
            }
        });

        mTvFromUserName = rootView.findViewById(R.id.from_name);
        // TextView marquee scrolling runs only on a selected view, so this lets long text scroll
        // if the layout enables marquee.
        mTvFromUserName.setSelected(true);

        mTvGiftName = rootView.findViewById(R.id.tv_gift);
        mTvGiftName.setSelected(true);

        mIvGiftPicture = rootView.findViewById(R.id.iv_gift);

        mGiftCountView = rootView.findViewById(R.id.gift_count);
    }

    public void showGiftEffects(Gift gift) {
        this.mCurrentGift = gift;
        isShowing = true;

        mIvGiftPicture.setImage(gift.getIcon());
        mFromUserHead.setImage(gift.getFromHead());

        mTvFromUserName.setText(gift.getFromName());
        // Example: count 10 shows the count, then the unit, then the gift name, joined without
        // spaces.
        mTvGiftName.setText(gift.getCount() + gift.getUnit() + gift.getName());

        // The set is built once and reused, so the listener and the offsets fixed on the first
        // call apply to every later call.
        if (transXIn == null) {
            // The lane slides from 200dp left to X 0 in 150 ms while the picture moves to 155dp
            // over 300 ms. The set ends when the longer animation does.
            final ObjectAnimator tranXFlGiftAnim = ObjectAnimator.ofFloat(this,
                    "X", -SizeUtils.dp2px(200), 0);
            tranXFlGiftAnim.setDuration(150);

            final ObjectAnimator tranXIvGiftAnim = ObjectAnimator.ofFloat(mIvGiftPicture,
                    "X", 0, SizeUtils.dp2px(155));
            tranXIvGiftAnim.setDuration(300);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(tranXFlGiftAnim, tranXIvGiftAnim);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // After a cancelAnim, isShowing is false, so no count animation starts.
                    if (mCurrentGift != null && isShowing) {
                        showZoom(mCurrentGift);
                    }
                }
            });
            transXIn = animatorSet;
        }

        transXIn.start();
    }

    private void hideGiftEffects(int delayTime) {
        if (transXOut == null) {
            ObjectAnimator transAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            // The start X comes from getTranslationX when the set is first built and is reused
            // after that. The lane fades to alpha 0 while moving to 50dp.
            ObjectAnimator translationX = ObjectAnimator.ofFloat(this, "X", getTranslationX(), SizeUtils.dp2px(50));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(transAnim, translationX);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // While this is true, receiveSameGift only stores new gifts and does not show
                    // them.
                    isDismissing = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Alpha and translation are reset so the next showGiftEffects starts from a
                    // visible lane at its normal place.
                    GiftChannelLayout.this.setAlpha(1f);
                    GiftChannelLayout.this.setTranslationX(0f);

                    mGiftCountView.setVisibility(GONE);
                    isShowing = false;
                    // The gift is captured before the fields are cleared so the listener still
                    // receives it. Any waiting gift is dropped here.
                    Gift gift = mCurrentGift;
                    isDismissing = false;
                    mCurrentGift = null;
                    mWaitingGift = null;
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(GiftChannelLayout.this, gift);
                    }
                }
            });
            transXOut = animatorSet;
        }
        // The same set reruns with the caller's duration: 200 ms after the hold timer, and 0 from
        // cancelAnim for an instant reset whose end listener still runs.
        transXOut.setDuration(delayTime);
        transXOut.start();
    }

    private void showZoom(Gift gift) {
        // The listener is set before setNum so the end of this count is caught. After a cancel,
        // isShowing is false and nothing further happens.
        mGiftCountView.setOnAnimatorListener(() -> {
            if (!isShowing) {
                return;
            }

            if (mWaitingGift != null) {
                showWaitingGift();
            } else {
                timer();
            }
        });
        mGiftCountView.setNum(gift.getCount());
    }

    private void timer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        int giftShowTime = getGiftShowTime(mCurrentGift);
        // The interval equals the total, so onTick has no work and only onFinish matters. Example:
        // count 150 holds 3000 ms, count 20 holds 1500 ms.
        mTimer = new CountDownTimer(giftShowTime, giftShowTime) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mTimer.cancel();
                // Clearing the timer here means receiveSameGift no longer sees a hold phase once
                // the dismissal starts.
                mTimer = null;
                hideGiftEffects(200);
            }
        };
        mTimer.start();
    }

    private void showWaitingGift() {
        if (mWaitingGift != null) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            // The waiting gift already holds the sum of later arrivals, so adding the current
            // count gives the running total. Example: current 5 plus waiting 3 makes the counter
            // animate to 8.
            mWaitingGift.mergeGift(mCurrentGift);
            mCurrentGift = mWaitingGift;
            mWaitingGift = null;
            showZoom(mCurrentGift);
        }
    }

    public boolean isSameGift(Gift gift) {
        // A match means same sender, same receiver and same gift id, as defined by Gift.equals.
        return mCurrentGift != null && mCurrentGift.equals(gift);
    }

    /**
     * Callers check isSameGift first. During the hold phase the gift is merged at once. During the
     * count animation it is picked up when that ends. While dismissing it is only held, and it is
     * dropped when the dismissal ends.
     */
    public void receiveSameGift(Gift gift) {
        if (mWaitingGift == null) {
            // Example: arrivals of 2 and then 3 during one count leave a single waiting gift of 5.
            mWaitingGift = gift;
        } else {
            mWaitingGift.mergeGift(gift);
        }
        if (!isDismissing && mTimer != null) {
            showWaitingGift();
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    public boolean isDismissing() {
        return isDismissing;
    }

    public Gift getCurrentGift() {
        return mCurrentGift;
    }

    /**
     * 关闭动画
     */
    public void cancelAnim() {
        // Does nothing when no gift is showing, so a second call returns at once.
        if (!isShowing) return;
        // Cleared before hiding so the pending slide-in and count callbacks see it and stop.
        isShowing = false;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        hideGiftEffects(0);

    }


    /**
     * 礼物动画时间
     *
     * @param gift 礼物
     * @return 礼物动画时间
     */
    public int getGiftShowTime(Gift gift) {
        if (gift != null) {
            // Counts above 99 (100 and up) hold for 3000 ms. A null gift or any count up to 99
            // holds for 1500 ms.
            if (gift.getCount() > 99) {
                return 3000;
            }
        }
        return 1500;
    }


    public void setOnGiftListener(OnCurrentListener giftListener) {
        // Receives the current gift when the sender's avatar is tapped.
        this.currentGiftListener = giftListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Called at the end of each dismissal with the gift that was shown.
        this.onDismissListener = onDismissListener;
    }

    public interface OnCurrentListener {
        void showUserDetail(Gift gift);
    }
}
