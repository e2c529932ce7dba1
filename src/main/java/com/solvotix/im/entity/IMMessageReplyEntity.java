/*
 * Confirms a chat message by its serial number, carried as the body of an IMMessageBaseEntity.
 */
package com.solvotix.im.entity;

//IM消息确认 for IM4 聊天消息确认
public class IMMessageReplyEntity extends IMMessageBaseEntity<IMMessageReplyEntity.IMMessageReplyBodyEntity> {
    public static class IMMessageReplyBodyEntity{
        /**
         * A long that reads zero until set; no check stops a zero or negative serial.
         */
        private long m_fwMsgSN;

        public long getM_fwMsgSN() {
            return m_fwMsgSN;
        }

        public void setM_fwMsgSN(long m_fwMsgSN) {
            this.m_fwMsgSN = m_fwMsgSN;
        }

        @Override
        public String toString() {
            return "IMMessageReplyBodyEntity{" +
                    "m_fwMsgSN=" + m_fwMsgSN +
                    '}';
        }
    }
}
