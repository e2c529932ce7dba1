/*
 * Holds the end-of-call report for a voice chat as a message whose body is the nested
 * IMAudioChatOverBodyEntity, passed to IMMessageBaseEntity as its type argument. The body is a
 * plain mutable holder. Each field has a getter and setter that store and return the value
 * unchanged, with no checks, so any int or long, including zero or a negative number, is kept as
 * given. A field that is never set keeps Java's default of 0, and toString prints every field in
 * declaration order for logging.
 */
package com.solvotix.im.entity;

//IMChat4 语音聊天结束
public class IMAudioChatOverEntity extends IMMessageBaseEntity<IMAudioChatOverEntity.IMAudioChatOverBodyEntity> {
    /**
     * Static nested, so it can be created without an outer message instance and set on one
     * afterwards.
     */
    public static class IMAudioChatOverBodyEntity{

        /**
         * Held as an int; the code attaches no unit to it.
         */
        private int m_dwCallTime;//聊天时长
        /**
         * The caller and called IDs are ints, so they reach only 2147483647, while the logon reply
         * stores its user ID as a long; a value taken from there must be narrowed to fit here.
         */
        private int m_dwCalledUID;//被叫方ID
        private int m_dwCallerUID;//主叫方ID
        /**
         * Error code as an int; no code here checks it or ties it to the other fields.
         */
        private int m_enErrCode;//错误码
        /**
         * The energy and integral amounts are longs, so totals beyond the int range are kept
         * whole.
         */
        private long m_llFeeEnergy;//费用能量值
        private int m_dwOptUID;//操作者用户ID

        private long m_llGenIntergral;//获得积分值

        private long m_llFeeEnergyGive;//消费的赠送能量值
        private long m_llGenIntergralGive;//换回的赠送积分值
        /**
         * A raw int code; nothing here limits it to known values.
         */
        private int m_enChatType; //见枚举值
        /**
         * The class gives this value no meaning; it is only stored and printed.
         */
        private int m_dwStarAdded;
        private long m_llBonusEnergy;//被叫方收益感情值
        private long m_llBonusEnergyGive;//被叫方消费收益赠送感情值
        private long m_llBonusIntegral;//被叫方消费收益积分值
        private long m_llBonusIntegralGive;//被叫方消费收益赠送积分值

        public int getM_dwCallTime() {
            return m_dwCallTime;
        }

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
            // Fields appear in declaration order, so a new field has to be added both to the
            // declarations and here before it shows up in logs.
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
