/*
 * Picture chat message: IMMessageBaseEntity is bound to the nested ChatPictureMsgBodyEntity, which
 * adds photo source, size, id, name and local cache path to the fields inherited from
 * AbsChatMsgBodyEntity. The body is a plain holder whose getters and setters store and return
 * values with no checks, so none of the documented source codes or sizes are enforced here.
 */
package com.solvotix.database.chat.picture;

import com.solvotix.database.chat.base.AbsChatMsgBodyEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;

public class IMChatPictureMsgEntity extends IMMessageBaseEntity<IMChatPictureMsgEntity.ChatPictureMsgBodyEntity>{
    public static class ChatPictureMsgBodyEntity extends AbsChatMsgBodyEntity{
        /**
         * 图片来源(0:用户自己的相册 1:用户自己的相机(自己拍摄) 2:联网)
         */
        private int m_wPhotoSource;
        /**
         * 图片宽度
         */
        private int m_wPhotoWidth;
        /**
         * 图片高度
         */
        private int m_wPhotoHeight;
        /**
         * 照片ID
         */
        private int m_wPhotoId;
        /**
         * 照片名称，若为联网的照片，则为联网地址。若为本机的，则为原始路径。
         */
        private String m_szPhotoName;
        /**
         * 照片的本地缓存路径
         */
        private String m_szPhotoLocalPath;
        public int getM_wPhotoSource() {
            return m_wPhotoSource;
        }

        public void setM_wPhotoSource(int m_wPhotoSource) {
            this.m_wPhotoSource = m_wPhotoSource;
        }

        public int getM_wPhotoWidth() {
            return m_wPhotoWidth;
        }

        public void setM_wPhotoWidth(int m_wPhotoWidth) {
            this.m_wPhotoWidth = m_wPhotoWidth;
        }

        public int getM_wPhotoHeight() {
            return m_wPhotoHeight;
        }

        public void setM_wPhotoHeight(int m_wPhotoHeight) {
            this.m_wPhotoHeight = m_wPhotoHeight;
        }

        public int getM_wPhotoId() {
            return m_wPhotoId;
        }

        public void setM_wPhotoId(int m_wPhotoId) {
            this.m_wPhotoId = m_wPhotoId;
        }

        public String getM_szPhotoName() {
            return m_szPhotoName;
        }

        /**
         * Stores whatever string is given, network address or local original path alike; nothing
         * in this class tells the two forms apart besides m_wPhotoSource.
         */
        public void setM_szPhotoName(String m_szPhotoName) {
            this.m_szPhotoName = m_szPhotoName;
        }

        public String getM_szPhotoLocalPath() {
            return m_szPhotoLocalPath;
        }

        public void setM_szPhotoLocalPath(String m_szPhotoLocalPath) {
            this.m_szPhotoLocalPath = m_szPhotoLocalPath;
        }

        @Override
        public String toString() {
            // Lists the six picture fields, then eight inherited ones; strings are single-quoted,
            // so an unset m_szPhotoLocalPath appears as m_szPhotoLocalPath='null'.
            return "ChatPictureMsgBodyEntity{" +
                    "m_wPhotoSource=" + m_wPhotoSource +
                    ", m_wPhotoWidth=" + m_wPhotoWidth +
                    ", m_wPhotoHeight=" + m_wPhotoHeight +
                    ", m_wPhotoId=" + m_wPhotoId +
                    ", m_szPhotoName='" + m_szPhotoName + '\'' +
                    ", m_szPhotoLocalPath='" + m_szPhotoLocalPath + '\'' +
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
