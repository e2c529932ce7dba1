/*
 * Builds audio chat control messages and sends them through ImManager. Each method fills a head
 * with a message name, the current sequence number from the IM config and a serial number that
 * ImManager.getMsgId makes from a user id and that sequence. It attaches a body where the message
 * has one and passes the entity to ImManager.sendMessage. The first four methods also set version
 * 128, log the name, sequence and serial number under the audiochat tag, and return the serial
 * number. The two charge messages take the uid from the logged-in User, stamp the current time and
 * return nothing.
 */
package com.solvotix.onetonechat.core;

import com.solvotix.common.component.User;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.core.ImManager;
import com.solvotix.im.entity.IMMessageBaseEntity;
import com.solvotix.onetonechat.core.entity.IMAudioChatChargeOverReqEntity;
import com.solvotix.onetonechat.core.entity.IMAudioChatHangUpEntity;
import com.solvotix.onetonechat.core.entity.IMAudioChatHeartEntity;
import com.solvotix.onetonechat.core.entity.IMAudioChatReceiveEntity;
import com.solvotix.onetonechat.core.entity.IMAudioChatRequestEntity;
import com.solvotix.onetonechat.core.entity.IMAudioChatSDKReadyStateEntity;

public class ChatImsendUtils {
    /**
     * IM服务端发送请求音频聊天的消息
     */
    public static long sendAudioReqIMMessage(IMAudioChatRequestEntity.IMAudioReqBodyEntity bodyEntity) {
        IMMessageBaseEntity.IMMessageHeadEntity head = new IMMessageBaseEntity.IMMessageHeadEntity();
        // The sequence is read once and reused for both the head and the serial number, so the two
        // stay paired in the log line.
        long mSn = ImManager.getImConfigManager().getCurrNowSn();
        long msgId = ImManager.getMsgId(bodyEntity.getM_dwCallerUID(), mSn);
        head.setName("CNetMsgAudioChatReq");
        head.setSn(mSn);
        // The body's timestamp is scaled by 1000, so 1,700,000 becomes 1,700,000,000, matching the
        // millisecond values the charge messages take from System.currentTimeMillis().
        head.setTime(bodyEntity.getM_dwTimeStamp() * 1000);
        // The scene id is cast to int before it becomes the group id; the other messages put a
        // chat id there.
        head.setGroup_id((int) bodyEntity.getM_dwSceneID());
        head.setUid(bodyEntity.getM_dwCallerUID());
        head.setSerailNumber(msgId);
        head.setVersion(128);
        IMAudioChatRequestEntity imAudioChatRequestEntity = new IMAudioChatRequestEntity();
        imAudioChatRequestEntity.setHead(head);
        imAudioChatRequestEntity.setBody(bodyEntity);
        ImManager.sendMessage(imAudioChatRequestEntity);
        FxLog.printLogD("audiochat", "CNetMsgAudioChatReq" + "-requestSn:" + mSn + "serailNumber:" + msgId);
        // Returns the serial number stamped on the head, not the sequence number.
        return msgId;
    }

    /**
     * IM服务端发送同意音频聊天的消息
     */
    public static long sendAudioReceiveIMMessage(long videochatId, IMAudioChatReceiveEntity.IMAudioReceiveBodyEntity bodyEntity) {
        IMMessageBaseEntity.IMMessageHeadEntity head = new IMMessageBaseEntity.IMMessageHeadEntity();
        long mSn = ImManager.getImConfigManager().getCurrNowSn();
        // Unlike the request, the called user is the sender here: uid is the called user, aim_id
        // is the caller, and the serial number is built from the called uid.
        long msgId = ImManager.getMsgId(bodyEntity.getM_dwCalledUID(), mSn);
        head.setName("CNetMsgAudioChatReqReceived");
        head.setSn(mSn);
        head.setUid(bodyEntity.getM_dwCalledUID());
        head.setAim_id(bodyEntity.getM_dwCallerUID());
        // The group id is the chat id passed in, not a field of the body.
        head.setGroup_id(videochatId);
        head.setSerailNumber(msgId);
        head.setVersion(128);
        IMAudioChatReceiveEntity imAudioChatReceiveEntity = new IMAudioChatReceiveEntity();
        imAudioChatReceiveEntity.setHead(head);
        imAudioChatReceiveEntity.setBody(bodyEntity);
        ImManager.sendMessage(imAudioChatReceiveEntity);
        FxLog.printLogD("audiochat", "CNetMsgAudioChatReqReceived" + "-requestSn:" + mSn + "serailNumber:" + msgId);
        return msgId;
    }

    /**
     * CNetMsgAudioSDKReadyStateNotify
     * SDK准备好状态以及错误信息(视频聊天内)
     */
    public static long sendAudioSDKReadyStateNotifyIMMessage(int userId, long videochatId, int statusCode, int errorCode, long timeStamp) {
        IMMessageBaseEntity.IMMessageHeadEntity head = new IMMessageBaseEntity.IMMessageHeadEntity();
        long mSn = ImManager.getImConfigManager().getCurrNowSn();
        long msgId = ImManager.getMsgId(userId, mSn);
        head.setName("CNetMsgAudioSDKReadyStateNotify");
        head.setUid(userId);
        head.setSn(mSn);
        head.setSerailNumber(msgId);
        // aim_id is set to the sending user's own id, while the other messages put the other party
        // or the chat id there.
        head.setAim_id(userId);
        head.setGroup_id(videochatId);
        // The head time comes from the caller's timeStamp, while the body's own time field is
        // always 0.
        head.setTime(timeStamp);
        head.setVersion(128);
        IMAudioChatSDKReadyStateEntity.IMAudioSDKReadyStateBodyEntity body = new IMAudioChatSDKReadyStateEntity.IMAudioSDKReadyStateBodyEntity();
        body.setM_btState(statusCode);
        body.setM_dwError(errorCode);
        body.setM_dwTime(0);
        IMAudioChatSDKReadyStateEntity imAudioChatSDKReadyStateEntity = new IMAudioChatSDKReadyStateEntity();
        imAudioChatSDKReadyStateEntity.setHead(head);
        imAudioChatSDKReadyStateEntity.setBody(body);
        ImManager.sendMessage(imAudioChatSDKReadyStateEntity);
        FxLog.printLogD("audiochat", "CNetMsgAudioSDKReadyStateNotify" + "-requestSn:" + mSn + "serailNumber:" + msgId);
        return msgId;
    }

    /**
     * 音频挂断通知消息
     */
    public static long sendHangUpIMMessage(int userId, int callerUid, int calledUid, int chatId) {
        IMMessageBaseEntity.IMMessageHeadEntity head = new IMMessageBaseEntity.IMMessageHeadEntity();
        long mSn = ImManager.getImConfigManager().getCurrNowSn();
        long msgId = ImManager.getMsgId(userId, mSn);
        head.setName("CNetMsgAudioChatHangupNotify");
        head.setUid(userId);
        head.setSn(mSn);
        head.setSerailNumber(msgId);
        // Both aim_id and group_id take the chat id; the caller and called uids travel only in the
        // body.
        head.setAim_id(chatId);
        head.setGroup_id(chatId);
        head.setVersion(128);
        IMAudioChatHangUpEntity.IMAudioChatHangUpBodyEntity bodyEntity = new IMAudioChatHangUpEntity.IMAudioChatHangUpBodyEntity();
        bodyEntity.setM_dwCallerUID(callerUid);
        bodyEntity.setM_dwCalledUID(calledUid);
        IMAudioChatHangUpEntity imAudioChatHangUpEntity = new IMAudioChatHangUpEntity();
        imAudioChatHangUpEntity.setHead(head);
        imAudioChatHangUpEntity.setBody(bodyEntity);
        ImManager.sendMessage(imAudioChatHangUpEntity);
        FxLog.printLogD("audiochat", "CNetMsgAudioChatHangupNotify" + "-requestSn:" + mSn + "serailNumber:" + msgId);
        return msgId;
    }

    /**
     * 音频聊天计费等待响应消息
     */
    public static void sendAudioChatWaitChargeNotifyAck(long chatSession) {
        // The ack reuses the heart entity as its envelope and is sent with a head only, no body.
        IMAudioChatHeartEntity entity = new IMAudioChatHeartEntity();
        IMMessageBaseEntity.IMMessageHeadEntity head = new IMMessageBaseEntity.IMMessageHeadEntity();
        head.setName("CNetMsgAudioChatWaitChargeNotifyAck");
        head.setAim_id(chatSession);
        head.setGroup_id(chatSession);
        // Unlike the first four messages, no version is set and nothing is logged; the time is the
        // current wall clock in milliseconds.
        head.setTime(System.currentTimeMillis());
        // User.get() supplies the sender here, so these two methods always act for the logged-in
        // user.
        head.setUid(User.get().getUserId());
        long sn = ImManager.getImConfigManager().getCurrNowSn();
        long msgId = ImManager.getMsgId(User.get().getUserId(), sn);
        head.setSn(sn);
        head.setSerailNumber(msgId);
        entity.setHead(head);
        ImManager.sendMessage(entity);
    }

    /**
     * 音频聊天计费结束请求消息
     */
    public static void sendAudioChatChargeOverReq(int result, long chatSession) {
        IMAudioChatChargeOverReqEntity entity = new IMAudioChatChargeOverReqEntity();
        IMMessageBaseEntity.IMMessageHeadEntity head = new IMMessageBaseEntity.IMMessageHeadEntity();
        head.setName("CNetMsgAudioChatChargeOverReq");
        head.setAim_id(chatSession);
        head.setGroup_id(chatSession);
        head.setTime(System.currentTimeMillis());
        head.setUid(User.get().getUserId());
        long sn = ImManager.getImConfigManager().getCurrNowSn();
        long msgId = ImManager.getMsgId(User.get().getUserId(), sn);
        head.setSn(sn);
        head.setSerailNumber(msgId);
        entity.setHead(head);
        IMAudioChatChargeOverReqEntity.IMAudioChatChargeOverReqBodyEntity body = new IMAudioChatChargeOverReqEntity.IMAudioChatChargeOverReqBodyEntity();
        // The caller's result code is the body's only field.
        body.setM_iResult(result);
        entity.setBody(body);
        ImManager.sendMessage(entity);
    }
}
