/*
 * Holds the channel, uid and video dimensions for the engine; reset clears only the channel.
 */
package com.solvotix.onetonechat.core.agora;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class EngineConfig {
    public String mChannel;
    public int mUid;
    VideoEncoderConfiguration.VideoDimensions mVideoDimension;


    public void reset() {
        mChannel = null;
    }

    EngineConfig() {
    }
}
