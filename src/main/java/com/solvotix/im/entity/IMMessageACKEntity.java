/*
 * Acknowledges a client/server message by naming the main and sub command it answers, carried as
 * the body of an IMMessageBaseEntity. Both IDs are plain ints that default to 0.
 */
package com.solvotix.im.entity;

//C/S消息ACK
public class IMMessageACKEntity extends IMMessageBaseEntity<IMMessageACKEntity.NewMessageACKBodyEntity> {
    public static class NewMessageACKBodyEntity{
        /**
         * Together with wSubCmdID, it identifies which command is being acknowledged.
         */
        private int wMainCmdID; //主类型，消息主CMD
        private int wSubCmdID;  // 子类型，消息从CMD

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

        @Override
        public String toString() {
            return "NewMessageACKBodyEntity{" +
                    "wMainCmdID=" + wMainCmdID +
                    ", wSubCmdID=" + wSubCmdID +
                    '}';
        }
    }
}
