/*
 * IMMessageBaseEntity subclass whose nested body carries m_iErrorCode, the called side's
 * m_dwCalledOld, m_dwCalledSex and m_dwCalledUID, the caller's m_dwCallerUID, two called-side
 * strings for city and nickname, and a long room id. The body stores each value through a plain
 * getter and setter and shows all eight in toString. No field is validated here or derived from
 * another.
 */
package com.solvotix.onetonechat.core.entity;

import com.solvotix.im.entity.IMMessageBaseEntity;

    public class IMAudioChatReceiveEntity extends IMMessageBaseEntity<IMAudioChatReceiveEntity.IMAudioReceiveBodyEntity> {
        public static class IMAudioReceiveBodyEntity {
            /**
             * The error code is held as given and this class does not interpret it, so callers
             * must decide what counts as success or failure.
             */
            private int m_iErrorCode;
            private int m_dwCalledOld;
            private int m_dwCalledSex;
            private int m_dwCalledUID;
            private int m_dwCallerUID;
            /**
             * City and nickname are stored unchanged, null included.
             */
            private String m_szCalledCity;
            private String m_szCalledNickName;
            /**
             * The room id is a long while every uid here is an int, so keep the long width when
             * copying it into other room-id fields such as roomid in
             * HttpVideoChatRoomInfoResponse.
             */
            private long m_dwRoomID;

            public int getM_iErrorCode() {
                return m_iErrorCode;
            }

            public void setM_iErrorCode(int m_iErrorCode) {
                this.m_iErrorCode = m_iErrorCode;
            }

            public int getM_dwCalledOld() {
                return m_dwCalledOld;
            }

            public void setM_dwCalledOld(int m_dwCalledOld) {
                this.m_dwCalledOld = m_dwCalledOld;
            }

            public int getM_dwCalledSex() {
                return m_dwCalledSex;
            }

            public void setM_dwCalledSex(int m_dwCalledSex) {
                this.m_dwCalledSex = m_dwCalledSex;
            }

            public int getM_dwCalledUID() {
                return m_dwCalledUID;
            }

            public void setM_dwCalledUID(int m_dwCalledUID) {
                this.m_dwCalledUID = m_dwCalledUID;
            }

            public int getM_dwCallerUID() {
                return m_dwCallerUID;
            }

            public void setM_dwCallerUID(int m_dwCallerUID) {
                this.m_dwCallerUID = m_dwCallerUID;
            }

            public String getM_szCalledCity() {
                return m_szCalledCity;
            }

            public void setM_szCalledCity(String m_szCalledCity) {
                this.m_szCalledCity = m_szCalledCity;
            }

            public String getM_szCalledNickName() {
                return m_szCalledNickName;
            }

            public void setM_szCalledNickName(String m_szCalledNickName) {
                this.m_szCalledNickName = m_szCalledNickName;
            }

            public long getM_dwRoomID() {
                return m_dwRoomID;
            }

            public void setM_dwRoomID(long m_dwRoomID) {
                this.m_dwRoomID = m_dwRoomID;
            }

            /**
             * String fields are wrapped in single quotes, so a null city prints as
             * m_szCalledCity='null'.
             */
            @Override
            public String toString() {
                return "IMAudioReceiveBodyEntity{" +
                        "m_iErrorCode=" + m_iErrorCode +
                        ", m_dwCalledOld=" + m_dwCalledOld +
                        ", m_dwCalledSex=" + m_dwCalledSex +
                        ", m_dwCalledUID=" + m_dwCalledUID +
                        ", m_dwCallerUID=" + m_dwCallerUID +
                        ", m_szCalledCity='" + m_szCalledCity + '\'' +
                        ", m_szCalledNickName='" + m_szCalledNickName + '\'' +
                        ", m_dwRoomID=" + m_dwRoomID +
                        '}';
            }
        }
    }
