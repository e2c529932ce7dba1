/*
 * IMMessageBaseEntity subclass whose nested body holds the caller uid, the called uid and
 * dwAodioMS as ints, with accessors and a toString that prints all three.
 */
package com.solvotix.onetonechat.core.entity;

import com.solvotix.im.entity.IMMessageBaseEntity;

public class IMAudioChatHangUpEntity extends IMMessageBaseEntity<IMAudioChatHangUpEntity.IMAudioChatHangUpBodyEntity> {
    public static class IMAudioChatHangUpBodyEntity {
        private int m_dwCallerUID;

        public int getM_dwCallerUID() {
            return m_dwCallerUID;
        }

        public void setM_dwCallerUID(int m_dwCallerUID) {
            this.m_dwCallerUID = m_dwCallerUID;
        }

        public int getM_dwCalledUID() {
            return m_dwCalledUID;
        }

        public void setM_dwCalledUID(int m_dwCalledUID) {
            this.m_dwCalledUID = m_dwCalledUID;
        }

        /**
         * Declared after the accessors that use it; Java allows this, so moving field declarations
         * does not change behaviour.
         */
        private int m_dwCalledUID;
        /**
         * The accessor names follow this spelling, getDwAodioMS and setDwAodioMS, so any lookup by
         * name must match it exactly.
         */
        private int dwAodioMS;

        public int getDwAodioMS() {
            return dwAodioMS;
        }

        public void setDwAodioMS(int dwAodioMS) {
            this.dwAodioMS = dwAodioMS;
        }

        @Override
        public String toString() {
            return "IMAudioChatHangUpBodyEntity{" +
                    "m_dwCallerUID=" + m_dwCallerUID +
                    ", m_dwCalledUID=" + m_dwCalledUID +
                    ", dwAodioMS=" + dwAodioMS +
                    '}';
        }
    }
}
