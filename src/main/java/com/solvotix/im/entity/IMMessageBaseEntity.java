/*
 * Holds one IM message as a head plus a body whose type each caller picks, and turns the whole
 * object into JSON through GsonUtils. toString gives the same text, so logging a message prints
 * its wire form. Gson writes every field under its own name, so renaming a field here changes the
 * JSON the server reads.
 */
package com.solvotix.im.entity;

import com.blankj.utilcode.util.GsonUtils;

/**
 * One IM message as it goes over the wire: {"head":{...},"body":{...}}.
 */
public class IMMessageBaseEntity<T> {
    /**
     * Routing and numbering data; it is written as the "head" object.
     */
    private IMMessageHeadEntity head;
    /**
     * Payload of the caller's type, written as the "body" object; a null body is left out under
     * Gson's default settings.
     */
    private T body;

    public IMMessageHeadEntity getHead() {
        return head;
    }

    public void setHead(IMMessageHeadEntity head) {
        this.head = head;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    /**
     * Compact JSON, so routing by "name":"X" on the raw text matches.
     */
    public String toJson() {
        // The JSON is built from the fields at call time, so any setter called before this shows
        // in the text.
        return GsonUtils.toJson(this);
    }

    @Override
    public String toString() {
        return toJson();
    }

    /**
     * Message head: type name, sequence numbers, sender, receiver and group.
     */
    public static class IMMessageHeadEntity {
        /**
         * Message type; it is written as "name", which is what routing on the raw text matches
         * against.
         */
        private String name;
        private long sn;
        private int version;
        // spelled as the server and needReplyCheck read it
        private long SerailNumber;
        /**
         * Sender, receiver and group ids keep their underscored names because those names are the
         * JSON keys.
         */
        private long uid;
        private long aim_id;
        private long group_id;
        private long time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getSn() {
            return sn;
        }

        public void setSn(long sn) {
            this.sn = sn;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public long getSerailNumber() {
            return SerailNumber;
        }

        public void setSerailNumber(long serailNumber) {
            SerailNumber = serailNumber;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public long getAim_id() {
            return aim_id;
        }

        public void setAim_id(long aim_id) {
            this.aim_id = aim_id;
        }

        public long getGroup_id() {
            return group_id;
        }

        public void setGroup_id(long group_id) {
            this.group_id = group_id;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
