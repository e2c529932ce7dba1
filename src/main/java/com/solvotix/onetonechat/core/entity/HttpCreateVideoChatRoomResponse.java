/*
 * Carries the long videoChatId of a newly created chat room and the int islayer, each with plain
 * accessors, and prints both in toString.
 */
package com.solvotix.onetonechat.core.entity;

public class HttpCreateVideoChatRoomResponse {


    /**
     * videoChatId : 3
     */

    private long videoChatId;

    public long getVideoChatId() {
        return videoChatId;
    }

    public void setVideoChatId(long videoChatId) {
        this.videoChatId = videoChatId;
    }

    /**
     * toString reads islayer although it is declared further down; field order in the class does
     * not affect this.
     */
    @Override
    public String toString() {
        return "HttpCreateVideoChatRoomResponse{" +
                "videoChatId=" + videoChatId +
                ", islayer=" + islayer +
                '}';
    }

    /**
     * 是否是赠送玩法 1是 0不是
     */

    private int islayer;

    public int getIslayer() {
        return islayer;
    }

    public void setIslayer(int islayer) {
        this.islayer = islayer;
    }
}
