/*
 * Pairs an HttpCheckIsVideoResponse with an HttpCreateVideoChatRoomResponse so both travel as one
 * object. Each half is set and read on its own through its accessors, and either may stay null.
 * toString embeds each half's own toString output.
 */
package com.solvotix.onetonechat.core.entity;

public class VideoChatResult {
    public HttpCheckIsVideoResponse getHttpCheckIsVideoResponse() {
        return httpCheckIsVideoResponse;
    }

    public void setHttpCheckIsVideoResponse(HttpCheckIsVideoResponse httpCheckIsVideoResponse) {
        this.httpCheckIsVideoResponse = httpCheckIsVideoResponse;
    }

    public HttpCreateVideoChatRoomResponse getHttpCreateVideoChatRoomResponse() {
        return httpCreateVideoChatRoomResponse;
    }

    public void setHttpCreateVideoChatRoomResponse(HttpCreateVideoChatRoomResponse httpCreateVideoChatRoomResponse) {
        this.httpCreateVideoChatRoomResponse = httpCreateVideoChatRoomResponse;
    }

    /**
     * Both fields start null until their setters run; the getters return null before then.
     */
    private HttpCheckIsVideoResponse httpCheckIsVideoResponse;
    private HttpCreateVideoChatRoomResponse httpCreateVideoChatRoomResponse;

    /**
     * Prints null for any half that was never set; otherwise it uses that object's own toString.
     */
    @Override
    public String toString() {
        return "VideoChatResult{" +
                "httpCheckIsVideoResponse=" + httpCheckIsVideoResponse +
                ", httpCreateVideoChatRoomResponse=" + httpCreateVideoChatRoomResponse +
                '}';
    }
}
