/*
 * Answers a client/server message with the main and sub command it refers to, an error code and a
 * structured block of extra details, all in the body of an IMMessageBaseEntity. The body holds
 * four ints and one nested ErrCodeInfo object, which is a flat holder of user, limit and payment
 * values. Getters and setters store values as given, without checks. The body's toString embeds
 * the ErrCodeInfo's own toString, so one log line shows both levels.
 */
package com.solvotix.im.entity;

//C/S消息应答，带错误码及扩展信息
public class IMMessageANKEntity extends IMMessageBaseEntity<IMMessageANKEntity.NewMessageANKBodyEntity> {
    public static class NewMessageANKBodyEntity{
        private int wMainCmdID; //主类型，消息主CMD
        private int wSubCmdID;  // 子类型，消息从CMD
        /**
         * Set separately from m_jszExtInfo; nothing in this class computes it from that object or
         * keeps the two in step.
         */
        private int m_dwExp; //jszExtInfo的长度
        /**
         * The code does not define which values mean success here.
         */
        private int m_dwErrCode;
        /**
         * Null until set; toString then prints m_jszExtInfo=null instead of failing.
         */
        private ErrCodeInfo m_jszExtInfo;

        public int getwMainCmdID() {
            return wMainCmdID;
        }

        public void setwMainCmdID(int wMainCmdID) {
            this.wMainCmdID = wMainCmdID;
        }

        public int getwSubCmdID() {
            return wSubCmdID;
        }

        public void setwSubCmdID(int wSubCmdID) {
            this.wSubCmdID = wSubCmdID;
        }

        public int getM_dwExp() {
            return m_dwExp;
        }

        public void setM_dwExp(int m_dwExp) {
            this.m_dwExp = m_dwExp;
        }

        public int getM_dwErrCode() {
            return m_dwErrCode;
        }

        public void setM_dwErrCode(int m_dwErrCode) {
            this.m_dwErrCode = m_dwErrCode;
        }

        public ErrCodeInfo getM_jszExtInfo() {
            return m_jszExtInfo;
        }

        public void setM_jszExtInfo(ErrCodeInfo m_jszExtInfo) {
            this.m_jszExtInfo = m_jszExtInfo;
        }

        @Override
        public String toString() {
            return "NewMessageANKBodyEntity{" +
                    "wMainCmdID=" + wMainCmdID +
                    ", wSubCmdID=" + wSubCmdID +
                    ", m_dwExp=" + m_dwExp +
                    ", m_dwErrCode=" + m_dwErrCode +
                    ", m_jszExtInfo=" + m_jszExtInfo +
                    '}';
        }
        /**
         * Static and nested inside the body class, so from outside it is named
         * IMMessageANKEntity.NewMessageANKBodyEntity.ErrCodeInfo and can be built on its own. Each
         * field is independent: an unset int or long reads 0 and an unset String reads null.
         */
        public  static  class ErrCodeInfo{
            private int viplevel;
            private int charmlevel;
            /**
             * Kept as a String, while relateuserid is a long, so user IDs in this class come in
             * two forms and must be converted before they are compared.
             */
            private String uplimituserid;
            private int forbidlefttime;
            private String cityname;
            private long relateuserid;
            /**
             * A single String; the code does not split it into separate users.
             */
            private String users;
            /**
             * ticket and energy are longs, so amounts beyond the int range fit.
             */
            private long ticket;
            private long energy;
            private int paytype;
            private int  limitvalue;
            /**
             * A String even though limitvalue is an int, so a numeric comparison against it must
             * parse it first.
             */
            private String minvalue;

            public int getViplevel() {
                return viplevel;
            }

            public void setViplevel(int viplevel) {
                this.viplevel = viplevel;
            }

            public int getCharmlevel() {
                return charmlevel;
            }

            public void setCharmlevel(int charmlevel) {
                this.charmlevel = charmlevel;
            }

            public String getUplimituserid() {
                return uplimituserid;
            }

            public void setUplimituserid(String uplimituserid) {
                this.uplimituserid = uplimituserid;
            }

            public int getForbidlefttime() {
                return forbidlefttime;
            }

            public void setForbidlefttime(int forbidlefttime) {
                this.forbidlefttime = forbidlefttime;
            }

            public String getCityname() {
                return cityname;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public long getRelateuserid() {
                return relateuserid;
            }

            public void setRelateuserid(long relateuserid) {
                this.relateuserid = relateuserid;
            }

            public String getUsers() {
                return users;
            }

            public void setUsers(String users) {
                this.users = users;
            }

            public long getTicket() {
                return ticket;
            }

            public void setTicket(long ticket) {
                this.ticket = ticket;
            }

            public long getEnergy() {
                return energy;
            }

            public void setEnergy(long energy) {
                this.energy = energy;
            }

            public int getPaytype() {
                return paytype;
            }

            public void setPaytype(int paytype) {
                this.paytype = paytype;
            }

            public int getLimitvalue() {
                return limitvalue;
            }

            public void setLimitvalue(int limitvalue) {
                this.limitvalue = limitvalue;
            }

            public String getMinvalue() {
                return minvalue;
            }

            public void setMinvalue(String minvalue) {
                this.minvalue = minvalue;
            }

            @Override
            public String toString() {
                // String fields are printed inside single quotes, so an empty value shows as ''
                // and an unset one as 'null'.
                return "ErrCodeInfo{" +
                        "viplevel=" + viplevel +
                        ", charmlevel=" + charmlevel +
                        ", uplimituserid='" + uplimituserid + '\'' +
                        ", forbidlefttime=" + forbidlefttime +
                        ", cityname='" + cityname + '\'' +
                        ", relateuserid=" + relateuserid +
                        ", users='" + users + '\'' +
                        ", ticket=" + ticket +
                        ", energy=" + energy +
                        ", paytype=" + paytype +
                        ", limitvalue=" + limitvalue +
                        ", minvalue='" + minvalue + '\'' +
                        '}';
            }
        }
    }
}
