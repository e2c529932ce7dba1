package com.solvotix.database.chat.contact;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.solvotix.common.component.entity.UserInfo;

/**
 * Parcelable contact entry for the chat list. Identity is contactId alone, so the other fields can
 * change without affecting equality or hashing.
 */
public class ContactPersonInfoBean implements Parcelable{
    private long contactId;
    private long topTime;//置顶时间
    private Setting setting;//私人设置
    private UserInfo userInfo;
    private int relation;//0 陌生人 1朋友
    private String lastMessage;
    private int unReadMessageNumber;
    private long timeStamp;

public ContactPersonInfoBean(){

}


    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field must be done in both places, or later values are read from the wrong positions.
     */
    protected ContactPersonInfoBean(Parcel in) {
        contactId = in.readLong();
        topTime = in.readLong();
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        relation = in.readInt();
        lastMessage = in.readString();
        unReadMessageNumber = in.readInt();
        timeStamp = in.readLong();
    }

    public long getContactId() {
        return contactId;
    }

    public ContactPersonInfoBean setContactId(long contactId) {
        this.contactId = contactId;
        return this;
    }

    public long getTopTime() {
        return topTime;
    }

    public ContactPersonInfoBean setTopTime(long topTime) {
        this.topTime = topTime;
        return this;
    }

    public Setting getSetting() {
        return setting;
    }

    public ContactPersonInfoBean setSetting(Setting setting) {
        this.setting = setting;
        return this;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ContactPersonInfoBean setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public int getRelation() {
        return relation;
    }

    public ContactPersonInfoBean setRelation(int relation) {
        this.relation = relation;
        return this;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public ContactPersonInfoBean setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
        return this;
    }

    public int getUnReadMessageNumber() {
        return unReadMessageNumber;
    }

    public ContactPersonInfoBean setUnReadMessageNumber(int unReadMessageNumber) {
        this.unReadMessageNumber = unReadMessageNumber;
        return this;
    }

    /**
     * A zero timestamp counts as unset. The first read replaces it with the current time and
     * stores it, so later reads return that same value rather than a fresh clock reading.
     */
    public long getTimeStamp() {
        if(timeStamp == 0){
            timeStamp = System.currentTimeMillis();
        }
        return timeStamp;
    }

    public ContactPersonInfoBean setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // This check comes before the identity test, so a null argument returns false.
        if(!(obj instanceof ContactPersonInfoBean)) return false;
        if(obj == this)return true;
        ContactPersonInfoBean bean = ((ContactPersonInfoBean) obj);
        // Only contactId is compared. Two beans for one contact with different messages or unread
        // counts are equal, so collections treat them as one entry.
        if(bean.getContactId()!=getContactId())return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Narrows the long id to its low 32 bits. For example, contactId 4294967297 hashes to 1.
        // Equal ids still give equal hashes, which keeps this consistent with equals.
        return (int) getContactId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(contactId);
        dest.writeLong(topTime);
        dest.writeParcelable(userInfo, flags);
        dest.writeInt(relation);
        dest.writeString(lastMessage);
        dest.writeInt(unReadMessageNumber);
        dest.writeLong(timeStamp);
    }



    @Override
    public String toString() {
        return "ContactPersonInfoBean{" +
                "contactId=" + contactId +
                ", topTime=" + topTime +
                ", setting=" + setting +
                ", userInfo=" + userInfo +
                ", relation=" + relation +
                ", lastMessage='" + lastMessage + '\'' +
                ", unReadMessageNumber=" + unReadMessageNumber +
                ", timeStamp=" + timeStamp +
                '}';
    }

    /**
     * Per-contact private settings, parceled as a single int.
     */
    public static class Setting implements Parcelable {
        private int isDndisturb;

        protected Setting(Parcel in) {
            isDndisturb = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(isDndisturb);
        }

        public int getIsDndisturb() {
            return isDndisturb;
        }

        public void setIsDndisturb(int isDndisturb) {
            this.isDndisturb = isDndisturb;
        }

        public static final Creator<Setting> CREATOR = new Creator<Setting>() {
            @Override
            public Setting createFromParcel(Parcel in) {
                return new Setting(in);
            }

            @Override
            public Setting[] newArray(int size) {
                return new Setting[size];
            }
        };
    }

    /**
     * Android uses this to rebuild instances from a Parcel.
     */
    public static final Creator<ContactPersonInfoBean> CREATOR = new Creator<ContactPersonInfoBean>() {
        @Override
        public ContactPersonInfoBean createFromParcel(Parcel in) {
            return new ContactPersonInfoBean(in);
        }

        @Override
        public ContactPersonInfoBean[] newArray(int size) {
            return new ContactPersonInfoBean[size];
        }
    };
}
