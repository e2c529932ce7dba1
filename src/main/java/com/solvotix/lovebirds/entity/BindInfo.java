/*
 * Carries a user's binding status for WeChat, mobile, real-name and bank settlement accounts, each
 * as an int status plus display text and a link, and moves it between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor together define the wire format,
 * so they must handle the same fields in the same order. changeMobileLink is declared early but
 * written and read last, so a new field has to be appended at one matching position in both
 * methods.
 */
package com.solvotix.lovebirds.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BindInfo implements Parcelable {

    /**
     * Lets the platform rebuild an instance from a Parcel through the protected constructor, and
     * allocate typed arrays when a list of BindInfo is unparcelled.
     */
    public static final Parcelable.Creator<BindInfo> CREATOR = new Parcelable.Creator<BindInfo>() {
        @Override
        public BindInfo createFromParcel(Parcel source) {
            return new BindInfo(source);
        }

        @Override
        public BindInfo[] newArray(int size) {
            return new BindInfo[size];
        }
    };

    private int wxStatus;

    private String wxNickName;

    private int mobileStatus;

    private String mobile;

    private String mobileLink;

    /**
     * 更改手机号
     */
    private String changeMobileLink;

    private int realNameStatus;

    private String realName;

    private String realNameLink;

    /**
     * 结算账户状态
     */
    private int bankStatus;

    private String bankCard;

    private String bankLink;

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Reading an int where a
     * string was written, or skipping one field, would shift every later value into the wrong
     * field.
     */
    protected BindInfo(Parcel in) {
        this.wxStatus = in.readInt();
        this.wxNickName = in.readString();
        this.mobileStatus = in.readInt();
        this.mobile = in.readString();
        this.mobileLink = in.readString();
        this.realNameStatus = in.readInt();
        this.realName = in.readString();
        this.realNameLink = in.readString();
        this.bankStatus = in.readInt();
        this.bankCard = in.readString();
        this.bankLink = in.readString();
        // Read last, after bankLink, because writeToParcel writes it last, not in declaration
        // order.
        this.changeMobileLink = in.readString();
    }

    public int getWxStatus() {
        return wxStatus;
    }

    public void setWxStatus(int wxStatus) {
        this.wxStatus = wxStatus;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public int getMobileStatus() {
        return mobileStatus;
    }

    public void setMobileStatus(int mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileLink() {
        return mobileLink;
    }

    public void setMobileLink(String mobileLink) {
        this.mobileLink = mobileLink;
    }

    public String getChangeMobileLink() {
        return changeMobileLink;
    }

    public void setChangeMobileLink(String changeMobileLink) {
        this.changeMobileLink = changeMobileLink;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealNameLink() {
        return realNameLink;
    }

    public void setRealNameLink(String realNameLink) {
        this.realNameLink = realNameLink;
    }

    public int getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(int bankStatus) {
        this.bankStatus = bankStatus;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankLink() {
        return bankLink;
    }

    public void setBankLink(String bankLink) {
        this.bankLink = bankLink;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must mirror the constructor: wxStatus, wxNickName, mobileStatus,
        // mobile, mobileLink, realNameStatus, realName, realNameLink, bankStatus, bankCard,
        // bankLink, changeMobileLink.
        dest.writeInt(this.wxStatus);
        dest.writeString(this.wxNickName);
        dest.writeInt(this.mobileStatus);
        dest.writeString(this.mobile);
        dest.writeString(this.mobileLink);
        dest.writeInt(this.realNameStatus);
        dest.writeString(this.realName);
        dest.writeString(this.realNameLink);
        dest.writeInt(this.bankStatus);
        dest.writeString(this.bankCard);
        dest.writeString(this.bankLink);
        dest.writeString(this.changeMobileLink);
    }
}
