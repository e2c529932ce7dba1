/*
 * Gift chat message: the outer class binds IMMessageBaseEntity to the nested body type, and that
 * body adds gift fields on top of the fields inherited from AbsChatMsgBodyEntity.
 */
package com.solvotix.database.chat.gift;

import com.solvotix.database.chat.base.AbsChatMsgBodyEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;

public class IMChatGiftMsgEntity extends IMMessageBaseEntity<IMChatGiftMsgEntity.ChatGiftMsgBodyEntity>{

    /**
     * Static nested, so it can be created without an outer instance; it is the type argument of
     * the enclosing class.
     */
    public static class ChatGiftMsgBodyEntity extends AbsChatMsgBodyEntity{
        /**
         * 礼物ID
         */
        private int m_dwUserId;
        /**
         * 礼物图片URL
         */
        private String m_szContent;
        /**
         * 礼物数量
         */
        private int m_dwCount;
        /**
         * 预留
         */
        private int m_dwexp1;

        public int getM_dwUserId() {
            return m_dwUserId;
        }

        public void setM_dwUserId(int m_dwUserId) {
            this.m_dwUserId = m_dwUserId;
        }

        public int getM_dwCount() {
            return m_dwCount;
        }

        public void setM_dwCount(int m_dwCount) {
            this.m_dwCount = m_dwCount;
        }

        public int getM_dwexp1() {
            return m_dwexp1;
        }

        public void setM_dwexp1(int m_dwexp1) {
            this.m_dwexp1 = m_dwexp1;
        }

        public String getM_szContent() {
            return m_szContent;
        }

        public void setM_szContent(String m_szContent) {
            this.m_szContent = m_szContent;
        }

        @Override
        public String toString() {
            // Builds a debug string in a fixed field order, with String fields wrapped in single
            // quotes, so a null m_szContent prints as m_szContent='null'; the entries from
            // m_dwToUserId through m_btIsFree read fields inherited from AbsChatMsgBodyEntity.
            return "ChatGiftMsgBodyEntity{" +
                    "m_dwUserId=" + m_dwUserId +
                    ", m_szContent='" + m_szContent + '\'' +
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
