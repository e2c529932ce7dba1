/*
 * Groups chat constants: int codes for a message's send status and its media type. It also defines
 * source-retained parameter annotations that only mark which kind of code a parameter carries.
 */
package com.solvotix.database.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface Constans {
    //聊天消息的发送状态
    @Target(ElementType.PARAMETER)
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatSendStatusType {}

    //发送的媒体消息
    @Target({ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatMediaType {}

    interface ChatMsgSendStatus {
        /**
         * Status codes start at 1, so the int default 0 matches no status.
         */
        int SENDING = 1;  //正在发送
        int SUCCESS = 2;  //发送成功
        int FAILURE = 3;  //发送失败
    }

    //媒体消息的枚举
    interface ChatMsgMediaType {
        /**
         * Media codes run from 1 to 6; an unset field holding 0 matches none of them.
         */
        int TEXT = 1;
        int EMOJI = 2;
        int PICTURE = 3;
        int AUDIO = 4;
        int VIDEOCHAT = 5;
        int GIFT = 6;
    }

    //发送的是什么媒体消息
    @Target(ElementType.PARAMETER)
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatMediaSendType {}
}
