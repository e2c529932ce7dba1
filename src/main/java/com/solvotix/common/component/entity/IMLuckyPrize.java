/*
 * Parcelable record holding a user id, a gift count and name, a win count, two energy amounts, a
 * gift type and a detail string. The Parcel constructor and writeToParcel must read and write the
 * same eight fields in the same order and with the same types. CREATOR is the entry point Android
 * uses to rebuild instances from a Parcel.
 */
package com.solvotix.common.component.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IMLuckyPrize implements Parcelable {
    private long m_dwUID;
    private int m_dwGiftCount;
    private String m_szGiftName;
    private int m_dwWinCount;
    private long m_llWinEnergy;
    private long m_llWinEnergyGive;
    private int m_dwGiftType;
    private String m_szWinDetail;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel holds no field names,
     * so reordering either side would shift every later value, for example reading a long where an
     * int was written.
     */
    protected IMLuckyPrize(Parcel in) {
        m_dwUID = in.readLong();
        m_dwGiftCount = in.readInt();
        m_szGiftName = in.readString();
        m_dwWinCount = in.readInt();
        m_llWinEnergy = in.readLong();
        m_llWinEnergyGive = in.readLong();
        m_dwGiftType = in.readInt();
        m_szWinDetail = in.readString();
    }

    /**
     * newArray only allocates an empty typed array of the given size for Parcel's array helpers.
     */
    public static final Creator<IMLuckyPrize> CREATOR = new Creator<IMLuckyPrize>() {
        @Override
        public IMLuckyPrize createFromParcel(Parcel in) {
            return new IMLuckyPrize(in);
        }

        @Override
        public IMLuckyPrize[] newArray(int size) {
            return new IMLuckyPrize[size];
        }
    };

    public long getM_dwUID() {
        return m_dwUID;
    }

    public void setM_dwUID(long m_dwUID) {
        this.m_dwUID = m_dwUID;
    }

    public int getM_dwGiftCount() {
        return m_dwGiftCount;
    }

    public void setM_dwGiftCount(int m_dwGiftCount) {
        this.m_dwGiftCount = m_dwGiftCount;
    }

    public String getM_szGiftName() {
        return m_szGiftName;
    }

    public void setM_szGiftName(String m_szGiftName) {
        this.m_szGiftName = m_szGiftName;
    }

    public int getM_dwWinCount() {
        return m_dwWinCount;
    }

    public void setM_dwWinCount(int m_dwWinCount) {
        this.m_dwWinCount = m_dwWinCount;
    }

    public long getM_llWinEnergy() {
        return m_llWinEnergy;
    }

    public void setM_llWinEnergy(long m_llWinEnergy) {
        this.m_llWinEnergy = m_llWinEnergy;
    }

    public long getM_llWinEnergyGive() {
        return m_llWinEnergyGive;
    }

    public void setM_llWinEnergyGive(long m_llWinEnergyGive) {
        this.m_llWinEnergyGive = m_llWinEnergyGive;
    }

    public int getM_dwGiftType() {
        return m_dwGiftType;
    }

    public void setM_dwGiftType(int m_dwGiftType) {
        this.m_dwGiftType = m_dwGiftType;
    }

    public String getM_szWinDetail() {
        return m_szWinDetail;
    }

    public void setM_szWinDetail(String m_szWinDetail) {
        this.m_szWinDetail = m_szWinDetail;
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Both String fields may be null, which Parcel writes and later reads back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(m_dwUID);
        dest.writeInt(m_dwGiftCount);
        dest.writeString(m_szGiftName);
        dest.writeInt(m_dwWinCount);
        dest.writeLong(m_llWinEnergy);
        dest.writeLong(m_llWinEnergyGive);
        dest.writeInt(m_dwGiftType);
        dest.writeString(m_szWinDetail);
    }
}
