/*
 * Holds the string names of instant-messaging message types, grouped into common, audio call and
 * chat sets. IMMessageDispatcher matches a listener's types against the "name" field of each
 * incoming message. These values must therefore equal the server's names exactly.
 */
package com.solvotix.im.constant;

/**
 * <p>
 * IMMsgType 即时通讯内的消息类型
 */
public interface IMMsgType {

    /**
     * 即时通讯内部通用消息类型
     */
    interface IMCOMMON {
        String SYSTEM_NOTIFY = "CNetMsgSystemSysNotify";
        String USERINFO_CHANGE = "CNetMsgUserInforChangeNotify";
        String ACK = "CNetMsgAck";
        String ANK = "CNetMsgAnk";
        String LUCKY_PRIZE = "CNetMsgLuckyWindowPop";
        String VIDEO_LOG = "CNetMsgClientOptReq";
    }

    /**
     * 即时通讯通话 枚举类型
     */
    interface IMAudioChat {
        String AUDIOCHAT_REQUEST = "CNetMsgAudioChatReq";
        String AUDIOCHAT_RESPONSE = "CNetMsgAudioChatRsp";
        String AUDIOCHAT_HEART = "CNetMsgAudioChatHeatBeat";
        String AUDIOCHAT_OVER = "CNetMsgAudioChatChatOver";
        String AUDIOCHAT_STARTNOTIFY = "CNetMsgAudioChatStartNotify";
        String AUDIOCHAT_TRYCARD_TIP = "CNetMsgAudioCountDownRemind";
        String AUDIOCHAT_WAIT_CHARGENOTIFY = "CNetMsgAudioChatWaitChargeNotify";
        String AUDIOCHAT_CHAT_CONTINUE = "CNetMsgAudioChatContinueNotify";
        String AUDIOCHAT_SIT_HEART = "CNetMsgCommUserHeartBeat";
    }

    /**
     * 即时通讯聊天枚举类型
     */
    interface IMMessageChat {
        String TEXT_CHAT = "CNetMsgUserSendTxtMsg";
        String GIFT_CHAT = "CNetMsCommPrivateNotify";
        String GIFT_CHAT_DUOBAO = "CNetUserMsgIndianaGiftMsgNotify";
        String PHOTO_CHAT = "CNetMsgUserPhoto";
        /**
         * This is the same string as IMAudioChat.AUDIOCHAT_OVER, so a listener that lists either
         * constant receives the same messages.
         */
        String VIDEO_RECORD_CHAT = "CNetMsgAudioChatChatOver";
    }

}
