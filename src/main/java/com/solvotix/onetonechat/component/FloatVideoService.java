/*
 * Keeps the sit-waiting camera preview running in a small floating system window after the chat
 * screen closes, and reopens that screen on demand. onCreate parses the static pushUrl JSON, takes
 * the shared WorkerThread and RtcEngine, adds the overlay view and starts a local preview inside
 * it. Tapping the overlay, or an incoming CNetMsgAudioChatReq IM message, starts
 * AvVideoChatActivity in sit-waiting mode, removes the overlay and stops the service. pushUrl must
 * be assigned before the service starts, because onCreate and both exits read it.
 */
package com.solvotix.onetonechat.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.User;
import com.solvotix.im.core.IMMessageDispatcher;
import com.solvotix.im.core.ImManager;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.core.agora.AGEventHandler;
import com.solvotix.onetonechat.core.agora.VideoChatConfig;
import com.solvotix.onetonechat.core.agora.WorkerThread;
import com.solvotix.onetonechat.core.entity.SitWaiting;
import com.solvotix.onetonechat.databinding.FloatSitWaitingBinding;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class FloatVideoService extends Service implements IMMessageDispatcher.ImMessageListener {
    private FloatSitWaitingBinding mBinding;
    protected SurfaceView bigWindowSurface;
    protected WorkerThread mWorkerThread;
    protected RtcEngine mRtcEngine;
    private boolean isFrontCam;
    /**
     * Static hand-off of the sit-waiting JSON. onCreate parses it as SitWaiting, and both exits
     * pass it unparsed to AvVideoChatActivity.
     */
    public static String pushUrl;
    SitWaiting mSitWaiting;
    private MyAGEventHandler mMyAGEventHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        ImManager.registerImMessageCallBack(this);
        mSitWaiting = GsonUtils.fromJson(pushUrl, SitWaiting.class);
        isFrontCam = VideoChatConfig.getInstance().isFrontCam();
        mWorkerThread = WorkerThread.getInstance();
        mRtcEngine = mWorkerThread.getRtcEngine();
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.float_sit_waiting, null, false);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a Service context. onDestroy
        // does not remove the overlay view, so it is removed here before stopSelf.
        mBinding.getRoot().setOnClickListener(v -> {
            Intent intent = AvVideoChatActivity.getSitWaitingIntent(this, pushUrl, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(v);
            stopSelf();
        });
        // Order: the overlay is attached first, the preview surface then goes into its
        // bigVideoViewContainer, and the engine handler is registered last.
        overplayDialog();
        setBigVideo(mBinding.bigVideoViewContainer);
        mMyAGEventHandler = new MyAGEventHandler();
        mWorkerThread.eventHandler().addEventHandler(mMyAGEventHandler);
    }

    private void overplayDialog() {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window type depends on the API level: TYPE_APPLICATION_OVERLAY from Android 8.0,
        // TYPE_SYSTEM_ERROR on 6.0 to 7.1, and TYPE_PHONE below that. Each needs the
        // draw-over-apps permission, which SitWaitingFragment checks before it starts this
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = 1;
        // x and y are raw pixel offsets, while the size is converted from dp. On a 3x screen the
        // window is 300×540 px.
        layoutParams.x = 300;
        layoutParams.y = 150;
        layoutParams.gravity = Gravity.TOP;
        // Key focus stays with the app underneath, while taps on the overlay still reach its click
        // listener.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = SizeUtils.dp2px(100);
        layoutParams.height = SizeUtils.dp2px(180);
        windowManager.addView(mBinding.getRoot(), layoutParams);
    }

    /**
     * Rebuilds the local preview in container. It clears the container, aligns the camera with the
     * stored preference and sets a 640x360 encoder profile. It then creates a renderer surface
     * bound to the current user's uid, starts preview on it and keeps it in bigWindowSurface.
     */
    protected void setBigVideo(ViewGroup container) {
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (!isFrontCam) {
            switchCamera();
        }
        mWorkerThread.configEngine(VideoEncoderConfiguration.VD_640x360, null, null);
        bigWindowSurface = RtcEngine.CreateRendererView(this);
        bigWindowSurface.setZOrderMediaOverlay(false);
        bigWindowSurface.setZOrderOnTop(false);
        container.addView(bigWindowSurface);
        mRtcEngine.setupLocalVideo(new VideoCanvas(bigWindowSurface, VideoCanvas.RENDER_MODE_HIDDEN, User.get().getUserId()));
        mWorkerThread.preview(true, bigWindowSurface, User.get().getUserId());
    }

    /**
     * Returns -1 when there is no engine, otherwise the engine's result. isFrontCam flips only on
     * 0, but the preference is written on every call that reaches the engine, so after a failure
     * it stores the unchanged value.
     */
    protected int switchCamera() {
        int ret = -1;
        if (mRtcEngine == null) {
            return ret;
        }
        ret = mRtcEngine.switchCamera();
        if (ret == 0) {
            isFrontCam = !isFrontCam;
        }
        VideoChatConfig.getInstance().switchCameraConfig(isFrontCam);
        return ret;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the IM listener and the engine handler are removed here. Nothing stops the preview
        // or releases the shared engine.
        ImManager.unRegisterImMessageCallBack(this);
        if (mMyAGEventHandler != null) {
            mWorkerThread.eventHandler().removeEventHandler(mMyAGEventHandler);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public String[] getMessageType() {
        return new String[]{
                "CNetMsgAudioChatReq",
                "CNetMsgAudioChatStartNotify",
                "CNetMsgAudioChatChatOver"};
    }

    @Override
    public void onMessageArrived(String type, String message) {
        switch (type) {
            case "CNetMsgAudioChatReq":
                // An incoming call passes both the sit-waiting JSON and the raw request to the
                // activity. The listener is dropped before teardown, so no further messages are
                // handled while the service stops.
                Intent intent = AvVideoChatActivity.getSitWaitingIntent(this, pushUrl, message, true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                ImManager.unRegisterImMessageCallBack(this);
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeView(mBinding.getRoot());
                stopSelf();
                break;
        }
    }

    /**
     * Every callback is empty. The handler is added in onCreate and removed in onDestroy, but it
     * reacts to no engine event.
     */
    private class MyAGEventHandler implements AGEventHandler {

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {

        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

        }

        @Override
        public void onUserOffline(int uid, int reason) {

        }

        @Override
        public void onStreamPublished(String url, int error) {

        }

        @Override
        public void onExtraCallback(int type, Object... data) {

        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {

        }


    }
}
