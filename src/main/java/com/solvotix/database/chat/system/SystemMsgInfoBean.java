/*
 * Describes one system message as a bean whose setters return this, so its fields can be filled in
 * one chain such as new SystemMsgInfoBean().setMsgType(SYSTEM_TYPE_ADV).setReadStatus(0). No
 * setter checks its argument.
 */
package com.solvotix.database.chat.system;

public class SystemMsgInfoBean {
    /**
     * Type codes 0 to 2 for msgType; setMsgType takes any int, so a value outside these three is
     * stored as given.
     */
    public static final int SYSTEM_TYPE_MSG                = 0;
    public static final int SYSTEM_TYPE_ADV                = 1;
    public static final int SYSTEM_TYPE_INTEGRAL_GIVE      = 2;

    private int msgType;
    private String msgtitle;
    private String msgContent;
    private String link;
    private String picUrl;
    /**
     * receiveTime and readStatus stay 0 until set, and no constants here define what a readStatus
     * value means.
     */
    private long receiveTime;
    private int readStatus;

    public int getMsgType() {
        return msgType;
    }

    public SystemMsgInfoBean setMsgType(int msgType) {
        this.msgType = msgType;
        // Returning this instead of void is what makes chaining work, unlike the void setters of
        // the other classes here.
        return this;
    }

    public String getMsgtitle() {
        return msgtitle;
    }

    public SystemMsgInfoBean setMsgtitle(String msgtitle) {
        this.msgtitle = msgtitle;
        return this;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public SystemMsgInfoBean setMsgContent(String msgContent) {
        this.msgContent = msgContent;
        return this;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public SystemMsgInfoBean setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        return this;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public SystemMsgInfoBean setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
        return this;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public SystemMsgInfoBean setReadStatus(int readStatus) {
        this.readStatus = readStatus;
        return this;
    }

    public String getLink() {
        return link;
    }

    public SystemMsgInfoBean setLink(String link) {
        this.link = link;
        return this;
    }
}
