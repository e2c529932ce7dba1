/*
 * Mutable record that wraps a chat message with extra values used for database storage. It holds
 * the message, sender, receiver and contact IDs, a media type code, the message body, an update
 * time and a send status. Every setter returns this, so calls chain, for example new
 * ChatWrapperMsgEntity().setMsgId(5).setFromId(1).setToId(2). No setter checks its input.
 */
package com.solvotix.database.chat.base;

import com.solvotix.im.entity.IMMessageBaseEntity;

/**
 * 增加的额外属性(数据库存储使用)
 */

public class ChatWrapperMsgEntity{
    private long msgId; //消息id
    private long fromId; //谁发送的
    private long toId; //发送给谁
    private long contactId; //联系人id
    /**
     * Any int is accepted; the Constans.ChatMsgMediaType codes are 1 to 6, and the default 0
     * matches none of them.
     */
    private int msgMediaType; //媒体消息的类型
    /**
     * Declared with the raw type, so a body of any IMMessageBaseEntity subtype, such as
     * IMChatAudioMsgEntity, fits here.
     */
    private IMMessageBaseEntity msgBody;  //消息体数据(根据消息的媒体类型变化)
    private long msgUpTime;  //消息更新时间
    /**
     * Constans.ChatMsgSendStatus codes run from 1 to 3; an unset status reads 0.
     */
    private int msgSendStatus; //消息发送状态

    public long getMsgId() {
        return msgId;
    }

    public ChatWrapperMsgEntity setMsgId(long msgId) {
        this.msgId = msgId;
        return this;
    }

    public long getFromId() {
        return fromId;
    }

    public ChatWrapperMsgEntity setFromId(long fromId) {
        this.fromId = fromId;
        return this;
    }

    public long getToId() {
        return toId;
    }

    public ChatWrapperMsgEntity setToId(long toId) {
        this.toId = toId;
        return this;
    }

    public long getContactId() {
        return contactId;
    }

    public ChatWrapperMsgEntity setContactId(long contactId) {
        this.contactId = contactId;
        return this;
    }

    public int getMsgMediaType() {
        return msgMediaType;
    }

    public ChatWrapperMsgEntity setMsgMediaType(int msgMediaType) {
        this.msgMediaType = msgMediaType;
        return this;
    }

    public IMMessageBaseEntity getMsgBody() {
        return msgBody;
    }

    /**
     * Stores the reference itself, so later changes to the body object show through this wrapper.
     */
    public ChatWrapperMsgEntity setMsgBody(IMMessageBaseEntity msgBody) {
        this.msgBody = msgBody;
        return this;
    }

    public long getMsgUpTime() {
        return msgUpTime;
    }

    public ChatWrapperMsgEntity setMsgUpTime(long msgUpTime) {
        this.msgUpTime = msgUpTime;
        return this;
    }

    public int getMsgSendStatus() {
        return msgSendStatus;
    }

    public ChatWrapperMsgEntity setMsgSendStatus(int msgSendStatus) {
        this.msgSendStatus = msgSendStatus;
        return this;
    }

    @Override
    public String toString() {
        // Prints every field except contactId; msgBody appears through its own toString, or as
        // null.
        return "ChatWrapperMsgEntity{" +
                "msgId=" + msgId +
                ", fromId=" + fromId +
                ", toId=" + toId +
                ", msgMediaType=" + msgMediaType +
                ", msgBody=" + msgBody +
                ", msgUpTime=" + msgUpTime +
                ", msgSendStatus=" + msgSendStatus +
                '}';
    }
}
