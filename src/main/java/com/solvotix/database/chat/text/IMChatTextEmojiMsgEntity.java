/*
 * Defines the emoji text message entity, a message base typed by a nested body that adds one
 * string, m_szFromMsgBody, to the fields it inherits from AbsChatMsgBodyEntity.
 */
package com.solvotix.database.chat.text;

import com.solvotix.database.chat.base.AbsChatMsgBodyEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;

public class IMChatTextEmojiMsgEntity extends IMMessageBaseEntity<IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity> {
    /**
     * emoji 表情消息体
     */
    public static class ChatTextEmojiMsgBodyEntity extends AbsChatMsgBodyEntity {
        /**
         * Has no default value, so it stays null until setM_szFromMsgBody is called, and toString
         * then prints it as null.
         */
        private String m_szFromMsgBody;

        public String getM_szFromMsgBody() {
            return m_szFromMsgBody;
        }

        public void setM_szFromMsgBody(String m_szFromMsgBody) {
            this.m_szFromMsgBody = m_szFromMsgBody;
        }

        @Override
        public String toString() {
            // Prints the inherited fields after the body string, so any change to the inherited
            // field set needs a matching edit here.
            return "ChatTextEmojiMsgBodyEntity{" +
                    "m_szFromMsgBody='" + m_szFromMsgBody + '\'' +
                    ", m_dwToUserId=" + m_dwToUserId +
                    ", m_wFromUserCharm=" + m_wFromUserCharm +
                    ", m_wFromUserVip=" + m_wFromUserVip +
                    ", m_szFromName='" + m_szFromName + '\'' +
                    ", m_szToName='" + m_szToName + '\'' +
                    ", m_dwRoomID=" + m_dwRoomID +
                    ", m_dwGetterUID=" + m_dwGetterUID +
                    ", m_btIsFree=" + m_btIsFree +
                    '}';
        }
    }
}
