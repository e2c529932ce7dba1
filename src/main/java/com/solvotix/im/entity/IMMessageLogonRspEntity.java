/*
 * Carries the reply to a login request as the body of an IMMessageBaseEntity: a result code, the
 * user ID, a last serial number and a reallot flag.
 */
package com.solvotix.im.entity;

//C/S登录鉴权应答
public class IMMessageLogonRspEntity extends IMMessageBaseEntity<IMMessageLogonRspEntity.NewMessageLogonRspBodyEntity> {
    public static class NewMessageLogonRspBodyEntity{
        private int m_dwResult;
        /**
         * A long, unlike the int user ID in the login request, so passing it back there needs
         * narrowing.
         */
        private long m_dwUserId;
        /**
         * Held as a long; it reads zero until set.
         */
        private long m_dwLastSn;
        /**
         * Stored as an int; the code gives its values no meaning.
         */
        private int m_btReallot;

        public int getM_dwResult() {
            return m_dwResult;
        }

        public void setM_dwResult(int m_dwResult) {
            this.m_dwResult = m_dwResult;
        }

        public long getM_dwUserId() {
            return m_dwUserId;
        }

        public void setM_dwUserId(long m_dwUserId) {
            this.m_dwUserId = m_dwUserId;
        }

        public long getM_dwLastSn() {
            return m_dwLastSn;
        }

        public void setM_dwLastSn(long m_dwLastSn) {
            this.m_dwLastSn = m_dwLastSn;
        }

        public int getM_btReallot() {
            return m_btReallot;
        }

        public void setM_btReallot(int m_btReallot) {
            this.m_btReallot = m_btReallot;
        }

        @Override
        public String toString() {
            return "NewMessageLogonRspBodyEntity{" +
                    "m_dwResult=" + m_dwResult +
                    ", m_dwUserId=" + m_dwUserId +
                    ", m_dwLastSn=" + m_dwLastSn +
                    ", m_btReallot=" + m_btReallot +
                    '}';
        }
    }
}
