/*
 * Holds what a client needs to enter a video chat room: the chat id and room id as longs, plus a
 * room token, an RTMP push URL and an app id as strings. Each field is set and read through plain
 * accessors with no validation.
 */
package com.solvotix.onetonechat.core.entity;

public class HttpVideoChatRoomInfoResponse {


        /**
         * videoChatId : 通话id
         * roomId : 房间id
         * roomToken : 房间token
         * pushRtmpUrl : rtmp推流地址
         * appId : appid
         */


        private long videoChatId;
        /**
         * The accessor pair is getRoomid and setRoomid, matching the lowercase field name.
         */
        private long roomid;
        private String roomToken;
        private String pushRtmpUrl;
        private String appId;


    public long getVideoChatId() {
        return videoChatId;
    }

    public void setVideoChatId(long videoChatId) {
        this.videoChatId = videoChatId;
    }

    public long getRoomid() {
        return roomid;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public String getPushRtmpUrl() {
        return pushRtmpUrl;
    }

    public void setPushRtmpUrl(String pushRtmpUrl) {
        this.pushRtmpUrl = pushRtmpUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Joins all five fields with no class-name prefix, and null strings appear as the text null.
     */
    @Override
    public String toString() {
        return "videoChatId=" + videoChatId +
                ", roomid=" + roomid +
                ", roomToken='" + roomToken + '\'' +
                ", pushRtmpUrl='" + pushRtmpUrl + '\'' +
                ", appId='" + appId ;
    }
}
