package com.solvotix.onetonechat.core.agora;

import android.view.SurfaceView;

import com.blankj.utilcode.util.Utils;
import com.solvotix.onetonechat.R;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The one video engine of the app, shared by the call screens and the floating window. Engine
 * events reach every AGEventHandler added to {@link #eventHandler()}.
 */
public class WorkerThread {
    private static WorkerThread INSTANCE;

    private final EngineEventHandler mEngineEventHandler = new EngineEventHandler();
    private final EngineConfig mEngineConfig = new EngineConfig();
    private RtcEngine mRtcEngine;

    private WorkerThread() {
    }

    public static synchronized WorkerThread getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WorkerThread();
        }
        return INSTANCE;
    }

    public synchronized RtcEngine getRtcEngine() {
        if (mRtcEngine == null) {
            mRtcEngine = RtcEngine.create(Utils.getApp(), Utils.getApp().getString(R.string.agora_app_id), mEngineEventHandler.mRtcEventHandler);
            mRtcEngine.enableVideo();
        }
        return mRtcEngine;
    }

    public EngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }

    public EngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    /**
     * Sets the encoder's frame size. Encryption is not used by the callers, who pass null.
     */
    public void configEngine(VideoEncoderConfiguration.VideoDimensions videoDimension, String encryptionKey, String encryptionMode) {
        mEngineConfig.mVideoDimension = videoDimension;
        getRtcEngine().setVideoEncoderConfiguration(new VideoEncoderConfiguration(videoDimension));
    }

    /**
     * Starts the local preview on the view (the engine then reports its first local frame), or
     * stops it.
     */
    public void preview(boolean start, SurfaceView view, int uid) {
        if (start) {
            getRtcEngine().setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            getRtcEngine().startPreview();
        } else {
            getRtcEngine().stopPreview();
        }
    }

    public void joinChannel(String token, String channel, int uid) {
        getRtcEngine().joinChannel(token, channel, "", uid);
        mEngineConfig.mChannel = channel;
        mEngineConfig.mUid = uid;
    }

    public void leaveChannel() {
        getRtcEngine().leaveChannel();
        mEngineConfig.reset();
    }

    public void addPublishStreamUrl(String url) {
        getRtcEngine().addPublishStreamUrl(url, false);
    }
}
