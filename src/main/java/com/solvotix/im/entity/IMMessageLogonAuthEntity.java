/*
 * Carries a client/server login request as the body of an IMMessageBaseEntity: the user, client
 * version, device type, device ID and session string. Values are stored as given; nothing here
 * checks that the session or device ID is present.
 */
package com.solvotix.im.entity;

//C/S登录鉴权
public class IMMessageLogonAuthEntity extends IMMessageBaseEntity<IMMessageLogonAuthEntity.NewMessageLogonAuthBodyEntity> {
    public static class NewMessageLogonAuthBodyEntity{
        /**
         * An int here, while the logon reply returns the user ID as a long.
         */
        private int m_dwUserId;
        private int m_dwVersion;
        private int m_enDeviceType;
        /**
         * Null until set; toString then prints 'null' in quotes.
         */
        private String m_szDeviceId;
        private String m_szSession;

        public int getM_dwUserId() {
            return m_dwUserId;
        }

        public void setM_dwUserId(int m_dwUserId) {
            this.m_dwUserId = m_dwUserId;
        }

        public int getM_dwVersion() {
            return m_dwVersion;
        }

        public void setM_dwVersion(int m_dwVersion) {
            this.m_dwVersion = m_dwVersion;
        }

        public int getM_enDeviceType() {
            return m_enDeviceType;
        }

        public void setM_enDeviceType(int m_enDeviceType) {
            this.m_enDeviceType = m_enDeviceType;
        }

        public String getM_szDeviceId() {
            return m_szDeviceId;
        }

        public void setM_szDeviceId(String m_szDeviceId) {
            this.m_szDeviceId = m_szDeviceId;
        }

        public String getM_szSession() {
            return m_szSession;
        }

        public void setM_szSession(String m_szSession) {
            this.m_szSession = m_szSession;
        }

        @Override
        public String toString() {
            // The session string is printed in full, so any log that records this body also
            // records the session value.
            return "NewMessageLogonAuthBodyEntity{" +
                    "m_dwUserId=" + m_dwUserId +
                    ", m_dwVersion=" + m_dwVersion +
                    ", m_enDeviceType=" + m_enDeviceType +
                    ", m_szDeviceId='" + m_szDeviceId + '\'' +
                    ", m_szSession='" + m_szSession + '\'' +
                    '}';
        }
    }
}
