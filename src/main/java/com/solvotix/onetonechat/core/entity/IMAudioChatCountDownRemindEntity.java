/*
 * IMMessageBaseEntity subclass whose nested body, bound as the generic parameter, carries seven
 * values. These are the two uids m_dwCallerUID and m_dwCalledUID as longs, plus m_dwType,
 * m_dwDelaySec, m_llUnintEnergy, m_llUnintIntegral and m_dwCountDownLeftTime. The body only stores
 * them through getters and setters. Nothing here checks ranges or derives one value from another,
 * so any countdown arithmetic lives in callers.
 */
package com.solvotix.onetonechat.core.entity;

import com.solvotix.im.entity.IMMessageBaseEntity;

public class IMAudioChatCountDownRemindEntity extends IMMessageBaseEntity<IMAudioChatCountDownRemindEntity
        .IMAudioChatCountDownRemindBodyEntity> {
    /**
     * Static nested body class, so it can be created without an outer entity.
     */
    public static class IMAudioChatCountDownRemindBodyEntity {

        /**
         * These uids are long, unlike the int uids in IMAudioChatHangUpEntity and
         * IMAudioChatReceiveEntity, so moving a value from here into those bodies needs a
         * narrowing cast.
         */
        private long m_dwCallerUID;
        private long m_dwCalledUID;
        private int m_dwType;
        private int m_dwDelaySec;
        private long m_llUnintEnergy;
        /**
         * Declared int, so its getter and setter take and return int and cannot hold a value
         * beyond the int range.
         */
        private int m_llUnintIntegral;
        private int m_dwCountDownLeftTime;

        public long getM_dwCallerUID() {
            return m_dwCallerUID;
        }

        public void setM_dwCallerUID(long m_dwCallerUID) {
            this.m_dwCallerUID = m_dwCallerUID;
        }

        public long getM_dwCalledUID() {
            return m_dwCalledUID;
        }

        public void setM_dwCalledUID(long m_dwCalledUID) {
            this.m_dwCalledUID = m_dwCalledUID;
        }

        public int getM_dwType() {
            return m_dwType;
        }

        public void setM_dwType(int m_dwType) {
            this.m_dwType = m_dwType;
        }

        public int getM_dwDelaySec() {
            return m_dwDelaySec;
        }

        public void setM_dwDelaySec(int m_dwDelaySec) {
            this.m_dwDelaySec = m_dwDelaySec;
        }

        public long getM_llUnintEnergy() {
            return m_llUnintEnergy;
        }

        public void setM_llUnintEnergy(long m_llUnintEnergy) {
            this.m_llUnintEnergy = m_llUnintEnergy;
        }

        public int getM_llUnintIntegral() {
            return m_llUnintIntegral;
        }

        public void setM_llUnintIntegral(int m_llUnintIntegral) {
            this.m_llUnintIntegral = m_llUnintIntegral;
        }

        public int getM_dwCountDownLeftTime() {
            return m_dwCountDownLeftTime;
        }

        public void setM_dwCountDownLeftTime(int m_dwCountDownLeftTime) {
            this.m_dwCountDownLeftTime = m_dwCountDownLeftTime;
        }
    }
}
