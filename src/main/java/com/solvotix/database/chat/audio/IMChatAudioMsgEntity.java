/*
 * IM message type whose body carries audio details, a sound length and a sound file name. These
 * sit on top of the addressing and gift fields the body inherits from AbsChatMsgBodyEntity.
 */
package com.solvotix.database.chat.audio;

import com.solvotix.database.chat.base.AbsChatMsgBodyEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;

public class IMChatAudioMsgEntity extends IMMessageBaseEntity<IMChatAudioMsgEntity.ChatAudioMsgBodyEntity>{

    /**
     * Static nested class, so a body can be created without an outer message instance.
     */
    public static class ChatAudioMsgBodyEntity extends AbsChatMsgBodyEntity {
        //语音时间
        private int m_wSoundLenth;
        //语音存放路径
        private String m_szSoundFileName;

        /**
         * Returns 0 until setM_wSoundLenth is called; the setter accepts any int, negatives
         * included.
         */
        public int getM_wSoundLenth() {
            return m_wSoundLenth;
        }

        public void setM_wSoundLenth(int m_wSoundLenth) {
            this.m_wSoundLenth = m_wSoundLenth;
        }

        /**
         * Returns null until set, and toString then prints it as 'null' inside the quotes.
         */
        public String getM_szSoundFileName() {
            return m_szSoundFileName;
        }

        public void setM_szSoundFileName(String m_szSoundFileName) {
            this.m_szSoundFileName = m_szSoundFileName;
        }

        @Override
        public String toString() {
            // Reads the eight inherited protected fields directly after the two audio fields; a
            // field added to the base class shows up here only if it is also added to this method.
            return "ChatAudioMsgBodyEntity{" +
                    "m_wSoundLenth=" + m_wSoundLenth +
                    ", m_szSoundFileName='" + m_szSoundFileName + '\'' +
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
