/*
 * Holds one gift for the gift animation: its id, name, icon and count, plus the sender's and
 * receiver's ids, names and pictures. The first constructor describes a gift the current user
 * sends to another user, built from a gift list item. The second describes a gift the other user
 * sent, built from an incoming gift message and gift info, so the from and to sides are swapped.
 * Gifts are equal when sender, receiver and gift id match, and mergeGift adds their counts, which
 * lets GiftChannelLayout fold repeats into one display.
 */
package com.solvotix.onetonechat.component.view;

import com.solvotix.common.component.User;
import com.solvotix.common.component.entity.GiftListItem;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.chat.gift.GiftInfo;
import com.solvotix.database.chat.gift.IMChatGiftMsgEntity;

import java.io.Serializable;

public class Gift implements Serializable {

    private int giftId;
    private String icon;
    private String unit;
    //送礼者
    private int fromUserId;
    private String fromName;
    private String fromHead;
    //收礼者
    private int toUserId;
    private String toName;
    private String toHeadUrl;

    private String name;
    private int count;

    public Gift(UserInfo otheruser, GiftListItem giftListItem, int giftCOunt) {
        giftId = giftListItem.getGiftid();
        name = giftListItem.getGiftname();
        icon = giftListItem.getPic_url();
        count = giftCOunt;

        fromUserId = User.get().getUserId();
        fromName = User.get().getName();
        fromHead = User.get().getUserPic();

        toUserId = otheruser.getUserId();
        toName = otheruser.getName();
        toHeadUrl = otheruser.getUserPic();
        // Both constructors use the same fixed unit string, which the display places between the
        // count and the name.
        unit = "个";
    }

    public Gift(UserInfo otheruser, IMChatGiftMsgEntity.ChatGiftMsgBodyEntity giftmsg, GiftInfo giftInfo) {
        giftId = giftInfo.getGift_id();
        name = giftInfo.getGift_name();
        icon = giftInfo.getGift_pic();
        count = giftmsg.getM_dwCount();

        toUserId = User.get().getUserId();
        toName = User.get().getName();
        toHeadUrl = User.get().getUserPic();

        fromUserId = otheruser.getUserId();
        fromName = otheruser.getName();
        fromHead = otheruser.getUserPic();
        unit = "个";
    }

    public int getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromHead() {
        return fromHead;
    }

    public int getToUserId() {
        return toUserId;
    }

    public String getToName() {
        return toName;
    }

    public String getToHeadUrl() {
        return toHeadUrl;
    }

    public int getCount() {
        return count;
    }

    public String getUnit() {
        return unit;
    }

    public void mergeGift(Gift gift) {
        // Only the count changes and the other gift's remaining fields are ignored, so only equal
        // gifts should be merged. Example: 3 merged with 2 gives 5.
        this.count += gift.getCount();
    }

    /**
     * Count, names and icon are left out of the comparison, so a batch of 3 and a batch of 5 of
     * the same gift between the same pair compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Gift) {
            Gift gift = (Gift) obj;
            return this.fromUserId == gift.getFromUserId() &&
                    this.toUserId == gift.getToUserId() &&
                    this.giftId == gift.getGiftId();
        } else {
            return false;
        }
    }
}
