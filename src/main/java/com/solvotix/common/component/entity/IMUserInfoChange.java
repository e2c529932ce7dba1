/*
 * Plain mutable record carrying two user ids, a change type, a reason code and eight long amounts.
 * The amounts split into change values and running counts, and each has a Give counterpart. It
 * does no validation or computation: every field has a getter and setter, and toString prints all
 * twelve fields for logging.
 */
package com.solvotix.common.component.entity;

public class IMUserInfoChange{

    /**
     * Both ids are int while all amounts are long, so ids beyond the int range cannot be held
     * here.
     */
    private int m_dwRelativeUserId;
    private int m_dwUserId;
    /**
     * Change type and reason are raw int codes, and nothing here maps them to meanings, so callers
     * compare the numbers directly.
     */
    private int m_iChangeType;
    private int m_iReason;
    /**
     * Change values and their Give counterparts are independent fields, and nothing keeps them
     * consistent with the matching count fields.
     */
    private long m_llChangeEnergyValue;
    private long m_llChangeIntegralValue;
    /**
     * Spelled EneryCounts in the field, getter and setter alike, so a rename must change all three
     * together.
     */
    private long m_llEneryCounts;
    private long m_llGiveChangeEnValue;
    private long m_llGiveChangeInValue;
    /**
     * The Give counts sit beside m_llEneryCounts and m_llIntegralCounts, giving each energy and
     * integral total two parallel values.
     */
    private long m_llGiveEnergyCounts;
    private long m_llGiveIntegralCounts;
    private long m_llIntegralCounts;

    public int getM_dwRelativeUserId() {
        return m_dwRelativeUserId;
    }

    public void setM_dwRelativeUserId(int m_dwRelativeUserId) {
        this.m_dwRelativeUserId = m_dwRelativeUserId;
    }

    public int getM_dwUserId() {
        return m_dwUserId;
    }

    public void setM_dwUserId(int m_dwUserId) {
        this.m_dwUserId = m_dwUserId;
    }

    public int getM_iChangeType() {
        return m_iChangeType;
    }

    public void setM_iChangeType(int m_iChangeType) {
        this.m_iChangeType = m_iChangeType;
    }

    public int getM_iReason() {
        return m_iReason;
    }

    public void setM_iReason(int m_iReason) {
        this.m_iReason = m_iReason;
    }

    public long getM_llChangeEnergyValue() {
        return m_llChangeEnergyValue;
    }

    public void setM_llChangeEnergyValue(long m_llChangeEnergyValue) {
        this.m_llChangeEnergyValue = m_llChangeEnergyValue;
    }

    public long getM_llChangeIntegralValue() {
        return m_llChangeIntegralValue;
    }

    public void setM_llChangeIntegralValue(long m_llChangeIntegralValue) {
        this.m_llChangeIntegralValue = m_llChangeIntegralValue;
    }

    public long getM_llEneryCounts() {
        return m_llEneryCounts;
    }

    public void setM_llEneryCounts(long m_llEneryCounts) {
        this.m_llEneryCounts = m_llEneryCounts;
    }

    public long getM_llGiveChangeEnValue() {
        return m_llGiveChangeEnValue;
    }

    public void setM_llGiveChangeEnValue(long m_llGiveChangeEnValue) {
        this.m_llGiveChangeEnValue = m_llGiveChangeEnValue;
    }

    public long getM_llGiveChangeInValue() {
        return m_llGiveChangeInValue;
    }

    public void setM_llGiveChangeInValue(long m_llGiveChangeInValue) {
        this.m_llGiveChangeInValue = m_llGiveChangeInValue;
    }

    public long getM_llGiveEnergyCounts() {
        return m_llGiveEnergyCounts;
    }

    public void setM_llGiveEnergyCounts(long m_llGiveEnergyCounts) {
        this.m_llGiveEnergyCounts = m_llGiveEnergyCounts;
    }

    public long getM_llGiveIntegralCounts() {
        return m_llGiveIntegralCounts;
    }

    public void setM_llGiveIntegralCounts(long m_llGiveIntegralCounts) {
        this.m_llGiveIntegralCounts = m_llGiveIntegralCounts;
    }

    public long getM_llIntegralCounts() {
        return m_llIntegralCounts;
    }

    public void setM_llIntegralCounts(long m_llIntegralCounts) {
        this.m_llIntegralCounts = m_llIntegralCounts;
    }

    /**
     * Fields print in declaration order, for example "IMUserInfoChange{m_dwRelativeUserId=3,
     * m_dwUserId=7, ...}". With no String fields, no quoting is needed.
     */
    @Override
    public String toString() {
        return "IMUserInfoChange{" +
                "m_dwRelativeUserId=" + m_dwRelativeUserId +
                ", m_dwUserId=" + m_dwUserId +
                ", m_iChangeType=" + m_iChangeType +
                ", m_iReason=" + m_iReason +
                ", m_llChangeEnergyValue=" + m_llChangeEnergyValue +
                ", m_llChangeIntegralValue=" + m_llChangeIntegralValue +
                ", m_llEneryCounts=" + m_llEneryCounts +
                ", m_llGiveChangeEnValue=" + m_llGiveChangeEnValue +
                ", m_llGiveChangeInValue=" + m_llGiveChangeInValue +
                ", m_llGiveEnergyCounts=" + m_llGiveEnergyCounts +
                ", m_llGiveIntegralCounts=" + m_llGiveIntegralCounts +
                ", m_llIntegralCounts=" + m_llIntegralCounts +
                '}';
    }
}
