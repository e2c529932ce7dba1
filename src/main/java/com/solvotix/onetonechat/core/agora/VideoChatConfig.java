/*
 * Lazily creates one shared instance that holds a camera-facing flag, which is true until
 * switchCameraConfig changes it and which isFrontCam reads back.
 */
package com.solvotix.onetonechat.core.agora;

/**
 * 视频聊天的一些配置
 */
public class VideoChatConfig {

    private static VideoChatConfig INSTANCE;
    private VideoChatConfig() {
    }

    public static VideoChatConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (VideoChatConfig.class) {
                // The second check inside the lock stops a thread that was waiting on the lock
                // from creating another instance.
                if (INSTANCE == null) {
                    INSTANCE = new VideoChatConfig();
                }
            }
        }
        return INSTANCE;
    }

    //是不是前置摄像头
    private boolean isFrontCam = true;
    public void switchCameraConfig(boolean isFrontCam){
        this.isFrontCam = isFrontCam;
    }
    public boolean isFrontCam() {
        return isFrontCam;
    }



}
