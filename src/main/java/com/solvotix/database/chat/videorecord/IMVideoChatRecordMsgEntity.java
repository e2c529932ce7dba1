/*
 * Defines the call record message entity, whose nested body is a plain holder for call data: user
 * ids, call time, an error code, a chat type and paired energy and integral amounts. Each field
 * has a getter and a setter that copy the value with no check, and toString prints all fields in
 * declaration order for logging.
 */
package com.solvotix.database.chat.videorecord;

import com.solvotix.im.entity.IMMessageBaseEntity;

public class IMVideoChatRecordMsgEntity extends IMMessageBaseEntity<IMVideoChatRecordMsgEntity.IMVideoChatRecordMsgBodyEntity> {
    /**
     * 语音视频的消息体
     */
    public static class IMVideoChatRecordMsgBodyEntity {
        /**
         * Like every field here, this starts at Java's default 0 until its setter runs, so a zero
         * in a log line can mean either unset or a real zero.
         */
        private int m_dwCallTime;
        /**
         * 被呼叫用户
         */
        private int m_dwCalledUID;
        /**
         * 主动呼叫的用户
         */
        private int m_dwCallerUID;
        /**
         * Stored as a plain int rather than an enum type, so any int is accepted and this class
         * maps it to no named codes.
         */
        private int m_enErrCode;
        /**
         * Amounts use long while the user id fields use int, so assigning one of these amounts to
         * an int needs a cast and can lose the high bits.
         */
        private long m_llFeeEnergy;
        private int m_dwOptUID;
        private long m_llGenIntergral;
        /**
         * Each amount has a plain variant and a Give variant, and the setters keep them
         * independent: setting one never changes the other.
         */
        private long m_llFeeEnergyGive;
        private long m_llGenIntergralGive;
        /**
         * Like m_enErrCode, this is an int whose setter checks no range.
         */
        private int  m_enChatType;
        private int m_dwStarAdded;
        /**
         * The bonus fields follow the same plain and Give pairing as the fee and generated amounts
         * above.
         */
        private long m_llBonusEnergy;
        private long m_llBonusEnergyGive;
        private long m_llBonusIntegral;
        private long m_llBonusIntegralGive;

        public int getM_dwCallTime() {
            return m_dwCallTime;
        }

        /**
         * Setters store the argument as given, with no validation and no side effects, so callers
         * own the meaning and the range of each value.
         */
        public void setM_dwCallTime(int m_dwCallTime) {
            this.m_dwCallTime = m_dwCallTime;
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

        public int getM_enErrCode() {
            return m_enErrCode;
        }

        public void setM_enErrCode(int m_enErrCode) {
            this.m_enErrCode = m_enErrCode;
        }

        public long getM_llFeeEnergy() {
            return m_llFeeEnergy;
        }

        public void setM_llFeeEnergy(long m_llFeeEnergy) {
            this.m_llFeeEnergy = m_llFeeEnergy;
        }

        public int getM_dwOptUID() {
            return m_dwOptUID;
        }

        public void setM_dwOptUID(int m_dwOptUID) {
            this.m_dwOptUID = m_dwOptUID;
        }

        public long getM_llGenIntergral() {
            return m_llGenIntergral;
        }

        public void setM_llGenIntergral(long m_llGenIntergral) {
            this.m_llGenIntergral = m_llGenIntergral;
        }

        public long getM_llFeeEnergyGive() {
            return m_llFeeEnergyGive;
        }

        public void setM_llFeeEnergyGive(long m_llFeeEnergyGive) {
            this.m_llFeeEnergyGive = m_llFeeEnergyGive;
        }

        public long getM_llGenIntergralGive() {
            return m_llGenIntergralGive;
        }

        public void setM_llGenIntergralGive(long m_llGenIntergralGive) {
            this.m_llGenIntergralGive = m_llGenIntergralGive;
        }

        public int getM_enChatType() {
            return m_enChatType;
        }

        public void setM_enChatType(int m_enChatType) {
            this.m_enChatType = m_enChatType;
        }

        public int getM_dwStarAdded() {
            return m_dwStarAdded;
        }

        public void setM_dwStarAdded(int m_dwStarAdded) {
            this.m_dwStarAdded = m_dwStarAdded;
        }

        public long getM_llBonusEnergy() {
            return m_llBonusEnergy;
        }

        public void setM_llBonusEnergy(long m_llBonusEnergy) {
            this.m_llBonusEnergy = m_llBonusEnergy;
        }

        public long getM_llBonusEnergyGive() {
            return m_llBonusEnergyGive;
        }

        public void setM_llBonusEnergyGive(long m_llBonusEnergyGive) {
            this.m_llBonusEnergyGive = m_llBonusEnergyGive;
        }

        public long getM_llBonusIntegral() {
            return m_llBonusIntegral;
        }

        public void setM_llBonusIntegral(long m_llBonusIntegral) {
            this.m_llBonusIntegral = m_llBonusIntegral;
        }

        public long getM_llBonusIntegralGive() {
            return m_llBonusIntegralGive;
        }

        public void setM_llBonusIntegralGive(long m_llBonusIntegralGive) {
            this.m_llBonusIntegralGive = m_llBonusIntegralGive;
        }

        @Override
        public String toString() {
            // The label at the start of this string is what logs show for this body, so search
            // logs for that label rather than for the class name.
            return "IMAudioChatoverBodyEntity{" +
                    "m_dwCallTime=" + m_dwCallTime +
                    ", m_dwCalledUID=" + m_dwCalledUID +
                    ", m_dwCallerUID=" + m_dwCallerUID +
                    ", m_enErrCode=" + m_enErrCode +
                    ", m_llFeeEnergy=" + m_llFeeEnergy +
                    ", m_dwOptUID=" + m_dwOptUID +
                    ", m_llGenIntergral=" + m_llGenIntergral +
                    ", m_llFeeEnergyGive=" + m_llFeeEnergyGive +
                    ", m_llGenIntergralGive=" + m_llGenIntergralGive +
                    ", m_enChatType=" + m_enChatType +
                    ", m_dwStarAdded=" + m_dwStarAdded +
                    ", m_llBonusEnergy=" + m_llBonusEnergy +
                    ", m_llBonusEnergyGive=" + m_llBonusEnergyGive +
                    ", m_llBonusIntegral=" + m_llBonusIntegral +
                    ", m_llBonusIntegralGive=" + m_llBonusIntegralGive +
                    '}';
        }
    }
}
