/*
 * Holds the payload of an audio chat request message. The outer class binds the generic base
 * message to the nested body class. The body keeps thirty plain values, each with one getter and
 * one setter, and toString prints them all together. Values enter through the setters or through
 * reflective JSON mapping, and one field goes onto the wire under a different key through a Gson
 * annotation. A few fields have initial values, so an object built by its no-argument constructor
 * already holds them before any setter runs. No state is shared and no call order is required.
 */
package com.solvotix.onetonechat.core.entity;

import com.solvotix.im.entity.IMMessageBaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Fixes the base message's body type parameter to IMAudioReqBodyEntity; this class declares no
 * members of its own.
 */
public class IMAudioChatRequestEntity extends IMMessageBaseEntity<IMAudioChatRequestEntity.IMAudioReqBodyEntity> {
    /**
     * Declared static, so it can be built without an enclosing IMAudioChatRequestEntity, for
     * example when Gson creates the body from JSON.
     */
    public static class IMAudioReqBodyEntity {
        private int m_dwCallerUID;
        /**
         * Gson reads and writes this field under the JSON key m_dwCallerOld rather than its own
         * name. Setting the timestamp therefore sets that key on the wire. The accessors and
         * toString still call it m_dwTimeStamp, and the response body's own m_dwCallerOld field
         * maps to the same key.
         */
        @SerializedName("m_dwCallerOld")
        private int m_dwTimeStamp;
        private int m_dwCallerSex;
        private int m_wCallerVip;
        /**
         * Starts at 1, so a request whose chat type is never set still carries 1 rather than 0.
         */
        private int m_enChatType = 1;
        private int m_wCallerMLev, m_wCallerTotalVLevel;
        private int m_dwRoomID;
        /**
         * Nicknames and cities start as empty strings, so toString prints '' and serialization
         * writes empty values instead of nulls until a setter stores null.
         */
        private String m_szCallerNickName = "", m_szCallerCity = "";
        private int m_dwCalledUID, m_dwCalledOld, m_dwCalledSex;
        private String m_szCalledNickName = "", m_szCalledCity = "";
        /**
         * These are long, unlike the int identifiers around them, so values above 2147483647 fit
         * here without overflow.
         */
        private long m_dwSceneID, m_llCallPrice;
        private int m_dwConverRate;
        private int m_dwPayerID, m_dwPicsUploadPerMinu, m_btShowLev;
        /**
         * The dial type starts at 0 and m_btCallerPut starts at 1, so a request that never touches
         * them sends 0 and 1.
         */
        private int m_enDialType, m_btCallerPut = 1;
        private int m_dwStar, m_btCloserFriend, m_btUseChatCard, m_dwCardFreeMinute;
        private long m_llCardEnergyPerMinute;
        /**
         * Has no initializer, unlike the other strings, so it stays null until set. toString then
         * shows 'null' in quotes, and Gson under its default settings leaves a null field out of
         * the JSON.
         */
        private String m_szCalledToken;
        /**
         * A long, like the price fields, so it can hold values beyond the int range.
         */
        private long m_llIntegral;


        public int getM_dwCallerUID() {
            return m_dwCallerUID;
        }

        /**
         * The setters store what they are given without checks, so 0, negatives or any other int
         * are kept as passed.
         */
        public void setM_dwCallerUID(int m_dwCallerUID) {
            this.m_dwCallerUID = m_dwCallerUID;
        }

        /**
         * Returns the value that travels under the JSON key m_dwCallerOld, because of the
         * annotation on the field.
         */
        public int getM_dwTimeStamp() {
            return m_dwTimeStamp;
        }

        public void setM_dwTimeStamp(int m_dwTimeStamp) {
            this.m_dwTimeStamp = m_dwTimeStamp;
        }

        public int getM_dwCallerSex() {
            return m_dwCallerSex;
        }

        public void setM_dwCallerSex(int m_dwCallerSex) {
            this.m_dwCallerSex = m_dwCallerSex;
        }

        public int getM_wCallerVip() {
            return m_wCallerVip;
        }

        public void setM_wCallerVip(int m_wCallerVip) {
            this.m_wCallerVip = m_wCallerVip;
        }

        public int getM_wCallerMLev() {
            return m_wCallerMLev;
        }

        public void setM_wCallerMLev(int m_wCallerMLev) {
            this.m_wCallerMLev = m_wCallerMLev;
        }

        public int getM_wCallerTotalVLevel() {
            return m_wCallerTotalVLevel;
        }

        public void setM_wCallerTotalVLevel(int m_wCallerTotalVLevel) {
            this.m_wCallerTotalVLevel = m_wCallerTotalVLevel;
        }

        public String getM_szCallerNickName() {
            return m_szCallerNickName;
        }

        /**
         * Accepts null, which replaces the empty-string default; the getter then returns null.
         */
        public void setM_szCallerNickName(String m_szCallerNickName) {
            this.m_szCallerNickName = m_szCallerNickName;
        }

        public String getM_szCallerCity() {
            return m_szCallerCity;
        }

        public void setM_szCallerCity(String m_szCallerCity) {
            this.m_szCallerCity = m_szCallerCity;
        }

        public int getM_dwCalledUID() {
            return m_dwCalledUID;
        }

        public void setM_dwCalledUID(int m_dwCalledUID) {
            this.m_dwCalledUID = m_dwCalledUID;
        }

        public int getM_dwCalledOld() {
            return m_dwCalledOld;
        }

        public void setM_dwCalledOld(int m_dwCalledOld) {
            this.m_dwCalledOld = m_dwCalledOld;
        }

        public int getM_dwCalledSex() {
            return m_dwCalledSex;
        }

        public void setM_dwCalledSex(int m_dwCalledSex) {
            this.m_dwCalledSex = m_dwCalledSex;
        }

        public String getM_szCalledNickName() {
            return m_szCalledNickName;
        }

        public void setM_szCalledNickName(String m_szCalledNickName) {
            this.m_szCalledNickName = m_szCalledNickName;
        }

        public String getM_szCalledCity() {
            return m_szCalledCity;
        }

        public void setM_szCalledCity(String m_szCalledCity) {
            this.m_szCalledCity = m_szCalledCity;
        }

        public int getM_dwRoomID() {
            return m_dwRoomID;
        }

        public void setM_dwRoomID(int m_dwRoomID) {
            this.m_dwRoomID = m_dwRoomID;
        }

        public long getM_dwSceneID() {
            return m_dwSceneID;
        }

        /**
         * Takes a long, so an int argument widens without loss.
         */
        public void setM_dwSceneID(long m_dwSceneID) {
            this.m_dwSceneID = m_dwSceneID;
        }

        public long getM_llCallPrice() {
            return m_llCallPrice;
        }

        public void setM_llCallPrice(long m_llCallPrice) {
            this.m_llCallPrice = m_llCallPrice;
        }

        public int getM_dwConverRate() {
            return m_dwConverRate;
        }

        public void setM_dwConverRate(int m_dwConverRate) {
            this.m_dwConverRate = m_dwConverRate;
        }

        public int getM_dwPayerID() {
            return m_dwPayerID;
        }

        public void setM_dwPayerID(int m_dwPayerID) {
            this.m_dwPayerID = m_dwPayerID;
        }

        public int getM_dwPicsUploadPerMinu() {
            return m_dwPicsUploadPerMinu;
        }

        public void setM_dwPicsUploadPerMinu(int m_dwPicsUploadPerMinu) {
            this.m_dwPicsUploadPerMinu = m_dwPicsUploadPerMinu;
        }

        public int getM_btShowLev() {
            return m_btShowLev;
        }

        public void setM_btShowLev(int m_btShowLev) {
            this.m_btShowLev = m_btShowLev;
        }

        public int getM_enDialType() {
            return m_enDialType;
        }

        public void setM_enDialType(int m_enDialType) {
            this.m_enDialType = m_enDialType;
        }

        /**
         * Returns 1 until setM_btCallerPut is called, because of the field's initializer.
         */
        public int getM_btCallerPut() {

            return m_btCallerPut;
        }

        public void setM_btCallerPut(int m_btCallerPut) {
            this.m_btCallerPut = m_btCallerPut;
        }

        public int getM_dwStar() {
            return m_dwStar;
        }

        public void setM_dwStar(int m_dwStar) {
            this.m_dwStar = m_dwStar;
        }

        public int getM_btCloserFriend() {
            return m_btCloserFriend;
        }

        public void setM_btCloserFriend(int m_btCloserFriend) {
            this.m_btCloserFriend = m_btCloserFriend;
        }

        public int getM_btUseChatCard() {
            return m_btUseChatCard;
        }

        public void setM_btUseChatCard(int m_btUseChatCard) {
            this.m_btUseChatCard = m_btUseChatCard;
        }

        public int getM_dwCardFreeMinute() {
            return m_dwCardFreeMinute;
        }

        public void setM_dwCardFreeMinute(int m_dwCardFreeMinute) {
            this.m_dwCardFreeMinute = m_dwCardFreeMinute;
        }

        public long getM_llCardEnergyPerMinute() {
            return m_llCardEnergyPerMinute;
        }

        public void setM_llCardEnergyPerMinute(long m_llCardEnergyPerMinute) {
            this.m_llCardEnergyPerMinute = m_llCardEnergyPerMinute;
        }

        public String getM_szCalledToken() {
            return m_szCalledToken;
        }

        public void setM_szCalledToken(String m_szCalledToken) {
            this.m_szCalledToken = m_szCalledToken;
        }

        /**
         * Returns 1 for a fresh object, because of the initializer on m_enChatType.
         */
        public int getM_enChatType() {
            return m_enChatType;
        }

        public void setM_enChatType(int m_enChatType) {
            this.m_enChatType = m_enChatType;
        }

        public long getM_llIntegral() {
            return m_llIntegral;
        }

        public void setM_llIntegral(long m_llIntegral) {
            this.m_llIntegral = m_llIntegral;
        }

        /**
         * Lists all thirty body fields as name=value pairs, with strings in single quotes. A fresh
         * object prints m_enChatType=1, m_btCallerPut=1, m_szCallerNickName='' and
         * m_szCalledToken='null'. The timestamp is labeled m_dwTimeStamp here even though its JSON
         * key is m_dwCallerOld.
         */
        @Override
        public String toString() {
            return "IMAudioReqBodyEntity{" +
                    "m_dwCallerUID=" + m_dwCallerUID +
                    ", m_dwTimeStamp=" + m_dwTimeStamp +
                    ", m_dwCallerSex=" + m_dwCallerSex +
                    ", m_wCallerVip=" + m_wCallerVip +
                    ", m_enChatType=" + m_enChatType +
                    ", m_wCallerMLev=" + m_wCallerMLev +
                    ", m_wCallerTotalVLevel=" + m_wCallerTotalVLevel +
                    ", m_szCallerNickName='" + m_szCallerNickName + '\'' +
                    ", m_szCallerCity='" + m_szCallerCity + '\'' +
                    ", m_dwCalledUID=" + m_dwCalledUID +
                    ", m_dwCalledOld=" + m_dwCalledOld +
                    ", m_dwCalledSex=" + m_dwCalledSex +
                    ", m_szCalledNickName='" + m_szCalledNickName + '\'' +
                    ", m_szCalledCity='" + m_szCalledCity + '\'' +
                    ", m_dwRoomID=" + m_dwRoomID +
                    ", m_dwSceneID=" + m_dwSceneID +
                    ", m_llCallPrice=" + m_llCallPrice +
                    ", m_dwConverRate=" + m_dwConverRate +
                    ", m_dwPayerID=" + m_dwPayerID +
                    ", m_dwPicsUploadPerMinu=" + m_dwPicsUploadPerMinu +
                    ", m_btShowLev=" + m_btShowLev +
                    ", m_enDialType=" + m_enDialType +
                    ", m_btCallerPut=" + m_btCallerPut +
                    ", m_dwStar=" + m_dwStar +
                    ", m_btCloserFriend=" + m_btCloserFriend +
                    ", m_btUseChatCard=" + m_btUseChatCard +
                    ", m_dwCardFreeMinute=" + m_dwCardFreeMinute +
                    ", m_llCardEnergyPerMinute=" + m_llCardEnergyPerMinute +
                    ", m_szCalledToken='" + m_szCalledToken + '\'' +
                    ", m_llIntegral=" + m_llIntegral +
                    '}';
        }
    }
}
