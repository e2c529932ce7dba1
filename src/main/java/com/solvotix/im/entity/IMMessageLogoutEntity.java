/*
 * Carries a logout message as the body of an IMMessageBaseEntity: the user, version, device type,
 * device ID and an action code. The fields match the login request, except that the action takes
 * the place of the session.
 */
package com.solvotix.im.entity;

//IM登出 for IM4 IM登出
public class IMMessageLogoutEntity extends IMMessageBaseEntity<IMMessageLogoutEntity.IMMessageLogoutBodyEntity> {
    /**
     * Unlike the other bodies, it does not override toString, so printing it shows only the class
     * name and hash code.
     */
    public static class IMMessageLogoutBodyEntity{
        private int m_dwUserId;
        private int m_dwVersion;
        private int m_enDeviceType;
        private String m_szDeviceId;
        /**
         * A new body reads 0, which selects logout until another action is set.
         */
        private int m_btAction;     //0=登出,1=切后台,2=切前台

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

        public int getM_btAction() {
            return m_btAction;
        }

        public void setM_btAction(int m_btAction) {
            this.m_btAction = m_btAction;
        }
    }
}
