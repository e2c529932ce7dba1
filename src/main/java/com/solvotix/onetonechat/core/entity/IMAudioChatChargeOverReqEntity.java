/*
 * IMMessageBaseEntity subclass whose body type, bound through the generic parameter, carries one
 * int, m_iResult, with a getter and setter.
 */
package com.solvotix.onetonechat.core.entity;

import com.solvotix.im.entity.IMMessageBaseEntity;

public class IMAudioChatChargeOverReqEntity extends IMMessageBaseEntity<IMAudioChatChargeOverReqEntity
        .IMAudioChatChargeOverReqBodyEntity> {
    /**
     * Static nested, so a body can be created without an outer entity.
     */
    public static class IMAudioChatChargeOverReqBodyEntity {
    /**
     * 信用点不足时提示
     */
        private int m_iResult;

        public int getM_iResult() {
            return m_iResult;
        }

        public void setM_iResult(int m_iResult) {
            this.m_iResult = m_iResult;
        }
    }
}
