/*
 * Carries a heartbeat message whose body names a scene by type and ID and reports an error code,
 * inside an IMMessageBaseEntity.
 */
package com.solvotix.im.entity;

//IM心跳 for IM4 时延测试，保活等
public class IMMessageHeartEntity extends IMMessageBaseEntity<IMMessageHeartEntity.IMMessageHeartBodyEntity> {
    public static class IMMessageHeartBodyEntity{
        private int m_wSceneType; //EN_HEARTBEAT_SCENE *
        /**
         * Held as a long, although the type field is an int, so scene IDs above the int range fit.
         */
        private long m_dwSceneID; //场景id
        /**
         * A new body reads 0, so it counts as success before any value is set.
         */
        private int m_dwErrorCode; //错误码 0:成功 非0：失败

        public int getM_wSceneType() {
            return m_wSceneType;
        }

        public void setM_wSceneType(int m_wSceneType) {
            this.m_wSceneType = m_wSceneType;
        }

        public long getM_dwSceneID() {
            return m_dwSceneID;
        }

        public void setM_dwSceneID(long m_dwSceneID) {
            this.m_dwSceneID = m_dwSceneID;
        }

        public int getM_dwErrorCode() {
            return m_dwErrorCode;
        }

        public void setM_dwErrorCode(int m_dwErrorCode) {
            this.m_dwErrorCode = m_dwErrorCode;
        }

        @Override
        public String toString() {
            return "IMMessageHeartBodyEntity{" +
                    "m_wSceneType=" + m_wSceneType +
                    ", m_dwSceneID=" + m_dwSceneID +
                    ", m_dwErrorCode=" + m_dwErrorCode +
                    '}';
        }
    }
}
