/*
 * Read-only holder for a room ID, a room token and two push URLs. The fields are private, with no
 * setters or assigning constructor, so only reflection such as JSON deserialization can fill them.
 */
package com.solvotix.onetonechat.core.entity;

public class SitWaiting {

    /**
     * getRoomId reads this field, but the field itself is spelled roomid, which is the name a
     * reflective JSON mapper matches.
     */
    private long roomid;
    private String pushRtmpUrl;
    private String hqPushRtmpUrl;
    private String roomToken;


    public long getRoomId() {
        return roomid;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public String getPushRtmpUrl() {
        return pushRtmpUrl;
    }

    public String getHqPushRtmpUrl() {
        return hqPushRtmpUrl;
    }


}
