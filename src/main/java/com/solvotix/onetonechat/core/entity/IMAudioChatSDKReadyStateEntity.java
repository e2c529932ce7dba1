/*
 * Carries a readiness report as a message body of three int fields: state, error and time. Each
 * field has a getter and a setter, and toString prints all three. All start at 0, so a key missing
 * from the JSON leaves 0 in place.
 */
package com.solvotix.onetonechat.core.entity;

import com.solvotix.im.entity.IMMessageBaseEntity;

/**
 * Fixes the base message's body type to the nested state body.
 */
public class IMAudioChatSDKReadyStateEntity extends IMMessageBaseEntity<IMAudioChatSDKReadyStateEntity.IMAudioSDKReadyStateBodyEntity> {
    public static class IMAudioSDKReadyStateBodyEntity {
        private int m_btState;
        private int m_dwError;
        private int m_dwTime;

        public int getM_btState() {
            return m_btState;
        }

        public void setM_btState(int m_btState) {
            this.m_btState = m_btState;
        }

        public int getM_dwError() {
            return m_dwError;
        }

        public void setM_dwError(int m_dwError) {
            this.m_dwError = m_dwError;
        }

        public int getM_dwTime() {
            return m_dwTime;
        }

        public void setM_dwTime(int m_dwTime) {
            this.m_dwTime = m_dwTime;
        }

        @Override
        public String toString() {
            return "IMAudioSDKReadyStateBodyEntity{" +
                    "m_btState=" + m_btState +
                    ", m_dwError=" + m_dwError +
                    ", m_dwTime=" + m_dwTime +
                    '}';
        }
    }
}
