/*
 * Holds the payload of an audio chat response message. The outer class binds the base message to
 * the nested body, whose twenty-one private fields each have one getter and one setter and are all
 * printed by toString. No field has an initializer, so every number starts at 0 and every string
 * at null until it is set or filled from JSON. The fields overlap with the request body but are
 * fewer: chat type, dial type, card and token fields have no counterpart here, while m_dwCallerOld
 * exists only here.
 */
package com.solvotix.onetonechat.core.entity;

import com.solvotix.im.entity.IMMessageBaseEntity;

/**
 * Fixes the base message's body type parameter to IMAudioResponseBodyEntity and adds nothing else.
 */
public class IMAudioChatResponseEntity extends IMMessageBaseEntity<IMAudioChatResponseEntity.IMAudioResponseBodyEntity> {
    /**
     * Declared static, so reflective JSON mapping can create it without an outer instance.
     */
    public static class IMAudioResponseBodyEntity {
        /**
         * Identifiers and the rate are int here, matching the request body's types, so values
         * copied between the two bodies need no casts.
         */
        private int m_dwRoomID, m_dwCalledUID, m_dwCallerUID, m_dwConverRate;
        private long m_llCallPrice;
        private int m_dwStar;
        /**
         * These strings have no initializer, so they are null until set and toString prints
         * 'null'. In the request body the nicknames start as empty strings instead.
         */
        private String m_szCalledNickName, m_szCallerNickName;
        private int m_dwCalledOld, m_dwCalledSex;
        /**
         * m_dwCallerOld uses its own name as its JSON key, the same key under which the request
         * body writes its timestamp field.
         */
        private int m_dwCallerOld, m_dwCallerSex, m_dwPayerID, m_wCallerVip, m_wCallerMLev, m_btShowLev;
        private String m_szCalledCity, m_szCallerCity;
        private int m_dwPicsUploadPerMinu;

        /**
         * A long, as in the request body, so a scene ID can move between the two bodies without
         * narrowing.
         */
        private long m_dwSceneID;
        private long m_llIntegral;

        public int getM_dwRoomID() {
            return m_dwRoomID;
        }

        public void setM_dwRoomID(int m_dwRoomID) {
            this.m_dwRoomID = m_dwRoomID;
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

        public int getM_dwConverRate() {
            return m_dwConverRate;
        }

        public void setM_dwConverRate(int m_dwConverRate) {
            this.m_dwConverRate = m_dwConverRate;
        }

        public long getM_llCallPrice() {
            return m_llCallPrice;
        }

        public void setM_llCallPrice(long m_llCallPrice) {
            this.m_llCallPrice = m_llCallPrice;
        }

        public int getM_dwStar() {
            return m_dwStar;
        }

        public void setM_dwStar(int m_dwStar) {
            this.m_dwStar = m_dwStar;
        }

        public String getM_szCalledNickName() {
            return m_szCalledNickName;
        }

        public void setM_szCalledNickName(String m_szCalledNickName) {
            this.m_szCalledNickName = m_szCalledNickName;
        }

        public String getM_szCallerNickName() {
            return m_szCallerNickName;
        }

        public void setM_szCallerNickName(String m_szCallerNickName) {
            this.m_szCallerNickName = m_szCallerNickName;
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

        /**
         * Returns 0 when the response carried no m_dwCallerOld key, because the field has no
         * initializer.
         */
        public int getM_dwCallerOld() {
            return m_dwCallerOld;
        }

        public void setM_dwCallerOld(int m_dwCallerOld) {
            this.m_dwCallerOld = m_dwCallerOld;
        }

        public int getM_dwCallerSex() {
            return m_dwCallerSex;
        }

        public void setM_dwCallerSex(int m_dwCallerSex) {
            this.m_dwCallerSex = m_dwCallerSex;
        }

        public int getM_dwPayerID() {
            return m_dwPayerID;
        }

        public void setM_dwPayerID(int m_dwPayerID) {
            this.m_dwPayerID = m_dwPayerID;
        }

        public String getM_szCalledCity() {
            return m_szCalledCity;
        }

        public void setM_szCalledCity(String m_szCalledCity) {
            this.m_szCalledCity = m_szCalledCity;
        }

        public String getM_szCallerCity() {
            return m_szCallerCity;
        }

        public void setM_szCallerCity(String m_szCallerCity) {
            this.m_szCallerCity = m_szCallerCity;
        }

        public int getM_dwPicsUploadPerMinu() {
            return m_dwPicsUploadPerMinu;
        }

        public void setM_dwPicsUploadPerMinu(int m_dwPicsUploadPerMinu) {
            this.m_dwPicsUploadPerMinu = m_dwPicsUploadPerMinu;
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

        public int getM_btShowLev() {
            return m_btShowLev;
        }

        public void setM_btShowLev(int m_btShowLev) {
            this.m_btShowLev = m_btShowLev;
        }

        public long getM_dwSceneID() {
            return m_dwSceneID;
        }

        public void setM_dwSceneID(long m_dwSceneID) {
            this.m_dwSceneID = m_dwSceneID;
        }

        public long getM_llIntegral() {
            return m_llIntegral;
        }

        public void setM_llIntegral(long m_llIntegral) {
            this.m_llIntegral = m_llIntegral;
        }

        /**
         * Prints all twenty-one fields as name=value pairs with strings in single quotes. An unset
         * string shows as 'null', and an unset number shows as 0.
         */
        @Override
        public String toString() {
            return "IMAudioResponseBodyEntity{" +
                    "m_dwRoomID=" + m_dwRoomID +
                    ", m_dwCalledUID=" + m_dwCalledUID +
                    ", m_dwCallerUID=" + m_dwCallerUID +
                    ", m_dwConverRate=" + m_dwConverRate +
                    ", m_llCallPrice=" + m_llCallPrice +
                    ", m_dwStar=" + m_dwStar +
                    ", m_szCalledNickName='" + m_szCalledNickName + '\'' +
                    ", m_szCallerNickName='" + m_szCallerNickName + '\'' +
                    ", m_dwCalledOld=" + m_dwCalledOld +
                    ", m_dwCalledSex=" + m_dwCalledSex +
                    ", m_dwCallerOld=" + m_dwCallerOld +
                    ", m_dwCallerSex=" + m_dwCallerSex +
                    ", m_dwPayerID=" + m_dwPayerID +
                    ", m_szCalledCity='" + m_szCalledCity + '\'' +
                    ", m_szCallerCity='" + m_szCallerCity + '\'' +
                    ", m_dwPicsUploadPerMinu=" + m_dwPicsUploadPerMinu +
                    ", m_wCallerVip=" + m_wCallerVip +
                    ", m_wCallerMLev=" + m_wCallerMLev +
                    ", m_btShowLev=" + m_btShowLev +
                    ", m_dwSceneID=" + m_dwSceneID +
                    ", m_llIntegral=" + m_llIntegral +
                    '}';
        }
    }

}
