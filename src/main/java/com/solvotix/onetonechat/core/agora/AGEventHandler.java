package com.solvotix.onetonechat.core.agora;

/**
 * Callbacks for one video-call channel. Every implementor must provide all seven methods, and it
 * also inherits the int constants declared below.
 */
public interface AGEventHandler {

    /**
     * 加入房间回调
     * @param channel
     * @param uid
     * @param elapsed
     */
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    /**
     * 远端用户离开当前房间回调
     * @param uid
     * @param elapsed
     */
    void onUserOffline(int uid, int elapsed);

    /**
     * 有新的视频帧时的回调
     * @param width
     * @param height
     * @param elapsed
     */
    void onFirstLocalVideoFrame(int width,int height,int elapsed);

    /**
     * 有新的远端视频帧时的回调
     * @param uid
     * @param width
     * @param height
     * @param elapsed
     */
    void onFirstRemoteVideoDecoded(int uid,int width,int height,int elapsed);

    /**
     * @param url
     * @param uid
     */
    void onStreamPublished(String url, int uid);


    /**
     * @param evt
     * @param data
     */
    void onExtraCallback(int evt, Object... data);

    /**
     * Fields of an interface are implicitly static and final, so these event codes are constants
     * and cannot be reassigned at run time.
     */
    public static int EVENT_TYPE_ON_USER_AUDIO_MUTED = 0x7;
    public static int EVENT_TYPE_ON_USER_VIDEO_MUTED = 0x6;

    //远端关闭视频
    void onUserMuteVideo(int uid, boolean show);

    /**
     * 数据通道消息
     */
    public static int EVENT_TYPE_ON_DATA_CHANNEL_MSG = 0x3;

    /**
     * 媒体相关错误
     */
    public static int EVENT_TYPE_ON_AGORA_MEDIA_ERROR = 0x9;

    public static int EVENT_TYPE_ON_USER_VIDEO_STATS = 0xa;

    public static int EVENT_TYPE_ON_SPEAKER_STATS = 0x8;

    public static int EVENT_TYPE_ON_APP_ERROR = 0xd;

    /**
     * Callback when the audio route switched to loudspeaker or built-in receiver
     */
    public static int EVENT_TYPE_ON_AUDIO_ROUTE_CHANGED = 0x12;


}
