/*
 * Plain mutable holder for fields shared by chat message bodies. It holds the recipient user,
 * sender charm and VIP level, sender and receiver names, room ID, gift receiver UID and a
 * free-gift flag. Fields are protected, so subclasses such as the audio body read them directly;
 * each also has a getter and a setter that store values unchecked.
 */
package com.solvotix.database.chat.base;

/**
 * 各种消息媒体(文本,表情,图片,语音通话,礼物等)Body的共有属性
 */
public abstract class AbsChatMsgBodyEntity {
    //发送给谁
    protected long m_dwToUserId;
    //发送者魅力
    protected int m_wFromUserCharm;
    //Vip等级
    protected int m_wFromUserVip;
    //发送者注册名字
    protected String m_szFromName;
    //接受者注册名字
    protected String m_szToName;
    //接收方（包房或大厅ID）
    protected long m_dwRoomID;
    //礼物接收方UID
    protected long m_dwGetterUID;
    //礼物是否免费赠送
    protected int m_btIsFree;

    /**
     * IDs are long and read 0 until set; nothing here separates 0 from a real ID.
     */
    public long getM_dwToUserId() {
        return m_dwToUserId;
    }

    public void setM_dwToUserId(long m_dwToUserId) {
        this.m_dwToUserId = m_dwToUserId;
    }

    public int getM_wFromUserCharm() {
        return m_wFromUserCharm;
    }

    public void setM_wFromUserCharm(int m_wFromUserCharm) {
        this.m_wFromUserCharm = m_wFromUserCharm;
    }

    public int getM_wFromUserVip() {
        return m_wFromUserVip;
    }

    public void setM_wFromUserVip(int m_wFromUserVip) {
        this.m_wFromUserVip = m_wFromUserVip;
    }

    /**
     * Names are null until set; a subclass toString built by concatenation prints them as 'null'.
     */
    public String getM_szFromName() {
        return m_szFromName;
    }

    public void setM_szFromName(String m_szFromName) {
        this.m_szFromName = m_szFromName;
    }

    public String getM_szToName() {
        return m_szToName;
    }

    public void setM_szToName(String m_szToName) {
        this.m_szToName = m_szToName;
    }

    /**
     * The room ID shares its type with the other IDs, so a mixed-up argument compiles without
     * complaint.
     */
    public long getM_dwRoomID() {
        return m_dwRoomID;
    }

    public void setM_dwRoomID(long m_dwRoomID) {
        this.m_dwRoomID = m_dwRoomID;
    }

    public long getM_dwGetterUID() {
        return m_dwGetterUID;
    }

    public void setM_dwGetterUID(long m_dwGetterUID) {
        this.m_dwGetterUID = m_dwGetterUID;
    }

    /**
     * Kept as an int, not a boolean, so callers compare it against a number.
     */
    public int getM_btIsFree() {
        return m_btIsFree;
    }

    /**
     * Any int is stored as given; no check limits it to 0 or 1.
     */
    public void setM_btIsFree(int m_btIsFree) {
        this.m_btIsFree = m_btIsFree;
    }
}
