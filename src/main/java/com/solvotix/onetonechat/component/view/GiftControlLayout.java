/*
 * Stacks gift-effect channels up from the bottom of a frame and routes each incoming gift to one
 * of them, queuing gifts when every allowed channel is busy. addGift first extends a matching
 * effect already on screen, then folds in a matching effect that is fading out, then fills or
 * creates a free channel, and only then queues. When a channel finishes it calls onDismiss, which
 * gives it the head of the queue or detaches it; detached channels stay in the channel list and
 * are re-added at their index later. onSizeChanged sets how many channels fit, and switchRoom
 * drops the queue and stops the animations.
 */
package com.solvotix.onetonechat.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.User;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GiftControlLayout extends FrameLayout implements GiftChannelLayout.OnDismissListener {
    /**
     * Channels stay here even after removeView, so index i always refers to the same slot and its
     * bottom offset.
     */
    private List<GiftChannelLayout> giftChannels = new ArrayList<>();
    /**
     * Pending gifts, ordered by priority in addGift and taken from the head by getNextGift.
     */
    private List<Gift> giftList = new LinkedList<>();
    /**
     * Starts at 4 but onSizeChanged replaces it with the number of 80dp slots that fit the height.
     */
    private int MAX_CHANNEL_COUNT = 4;
    private int CHANNEL_HEIGHT = SizeUtils.dp2px(100);

    /**
     * Handed to each channel only when it is created, so channels made before a later call keep
     * the earlier listener.
     */
    private GiftChannelLayout.OnCurrentListener onCurrentListener;

    public void setOnCurrentListener(GiftChannelLayout.OnCurrentListener onCurrentListener) {
        this.onCurrentListener = onCurrentListener;
    }

    public GiftControlLayout(@NonNull Context context) {
        this(context, null);
    }

    public GiftControlLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftControlLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a bottom-gravity channel of CHANNEL_HEIGHT whose bottom margin lifts it above the
     * lower slots, and registers this layout as its dismiss listener.
     */
    private GiftChannelLayout newGiftChannel(int bottomMargin) {
        GiftChannelLayout giftChannel = new GiftChannelLayout(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CHANNEL_HEIGHT);
        params.bottomMargin = bottomMargin;
        params.gravity = Gravity.BOTTOM;
        giftChannel.setLayoutParams(params);
        giftChannel.setOnDismissListener(this);
        giftChannel.setOnGiftListener(onCurrentListener);
        return giftChannel;
    }

    public void addGift(Gift newGift) {

        List<GiftChannelLayout> channelLayouts = giftChannels;
        //1.复用，同一个人的连送礼物，用最近的channel显示
        for (GiftChannelLayout channel : channelLayouts) {
            // Only a same-gift channel that is on screen and not fading out can absorb the new
            // gift directly.
            if (channel.isSameGift(newGift) && !channel.isDismissing() && channel.isShowing()) {
                channel.receiveSameGift(newGift);
                return;
            }
        }

        //2.检查其它即将消失的 channel ，如果送同样的礼物，则帮它合并到该礼物中
        Gift preGift;
        for (GiftChannelLayout channel : channelLayouts) {
            // A fading channel cannot take the gift, so its current gift is merged into the new
            // one, which carries its state into whichever channel shows it next; only the first
            // match is merged.
            if (channel.isSameGift(newGift) && channel.isDismissing()) {
                preGift = channel.getCurrentGift();
                newGift.mergeGift(preGift);
                break;
            }
        }

        //3.都没有时，找可显示的 channel
        for (int i = 0; i < MAX_CHANNEL_COUNT; i++) {
            if (channelLayouts.size() <= i) {
                // Slot i sits i*80dp above the bottom, e.g. slot 2 at 160dp.
                GiftChannelLayout channel = newGiftChannel(SizeUtils.dp2px(i * 80));
                addView(channel);
                channelLayouts.add(channel);
                channel.showGiftEffects(newGift);
                return;
            } else {
                GiftChannelLayout channel = channelLayouts.get(i);
                // A channel that showNextGift detached is re-added at its own index before its
                // busy state is checked.
                if (channel.getParent() == null) {
                    addView(channel, i);
                }
                if (!channel.isShowing()) {
                    channel.showGiftEffects(newGift);
                    return;
                }
            }
        }

        //4.实在都没有时，讲该礼物加入队列，其中我们优先用本人的礼物效果。
        int myIdx = User.get().getUserId();
        boolean isAdded = false;
        Gift temp;
        int size = giftList.size();
        for (int i = 0; i < size; i++) {
            temp = giftList.get(i);
            // An equal queued gift absorbs the new one instead of taking a second entry; this
            // check covers only the entries before the insertion point.
            if (temp.equals(newGift)) {
                temp.mergeGift(newGift);
                isAdded = true;
                break;
            } else {
                if (temp.getFromUserId() != myIdx) {
                    if (newGift.getFromUserId() == myIdx) {
                        giftList.add(i, newGift);
                        isAdded = true;
                        break;
                    } else if (temp.getToUserId() != myIdx) {
                        if (newGift.getToUserId() == myIdx) {
                            giftList.add(i, newGift);
                            isAdded = true;
                            break;
                        }
                    }
                }
            }
        }

        if (!isAdded)
            giftList.add(newGift);
    }

    public boolean hasNextGift() {
        return giftList != null && giftList.size() > 0;
    }

    private Gift getNextGift() {
        Gift gift = null;
        List<Gift> giftList = this.giftList;
        if (hasNextGift())
            gift = giftList.remove(0);
        return gift;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int giftChannelHeight = SizeUtils.dp2px(80);
        // Counts 80dp slots after a 20dp reserve, so a height of 340dp gives 320/80 = 4 channels.
        int giftChannelCount = (h - SizeUtils.dp2px(20)) / giftChannelHeight;
        MAX_CHANNEL_COUNT = giftChannelCount;
        List<GiftChannelLayout> channelLayouts = giftChannels;
        int channelSize = channelLayouts.size();
        GiftChannelLayout channel;
        for (int i = 0; i < channelSize; i++) {
            channel = channelLayouts.get(i);
            // Channels beyond the new count are hidden, not removed, so they keep their slot.
            int visibility = i < giftChannelCount ? VISIBLE : INVISIBLE;
            if (channel.getVisibility() != visibility) {
                channel.setVisibility(visibility);
                // A slot that becomes visible again while idle and detached is re-attached and
                // given the head of the queue at once.
                if (visibility == VISIBLE && !channel.isShowing() && hasNextGift() && channel.getParent() == null) {
                    addView(channel, i);
                    showNextGift(channel, null);
                }
            }
        }
    }

    @Override
    public void onDismiss(GiftChannelLayout channel, Gift preGift) {
        showNextGift(channel, preGift);
    }

    private void showNextGift(GiftChannelLayout channel, Gift preGift) {
        // A hidden channel is detached instead of taking a queued gift, which leaves the gift for
        // a visible slot.
        if (channel.getVisibility() != VISIBLE) {
            removeView(channel);
            return;
        }
        Gift fillGift = getNextGift();
        if (fillGift != null) {
            channel.showGiftEffects(fillGift);
        } else {
            // With nothing queued the idle channel is detached; addGift re-attaches it when
            // needed.
            removeView(channel);
        }
    }

    public void switchRoom() {
        // Channels are only told to cancel; they stay in the list for reuse.
        giftList.clear();
        for (GiftChannelLayout channel : giftChannels) {
            channel.cancelAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window drops queued gifts and stops running animations in the same way a
        // room switch does.
        switchRoom();
    }
}
