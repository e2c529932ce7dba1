/*
 * Drives one side of a one-to-one video call on top of a shared worker thread and its RTC engine,
 * fetched in onCreate and cleared in onDestroy. setBigVideo attaches the local camera to the big
 * container, and setSmallVideo prepares the remote view and then swaps the two surfaces. Call
 * timing, heartbeats and camera or microphone toggles are started and stopped by subclasses.
 * RxJava intervals drive the call timer and a 10-second heartbeat, which ends the activity once no
 * reply time has been recorded for 30 seconds.
 */
package com.solvotix.onetonechat.component;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.media.MediaPlayerManager;
import com.solvotix.common.component.media.VibratorManager;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.echat.activity.main.livevideo.faceunity.FUManager;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.core.IMErrorCodeUtil;
import com.solvotix.im.core.ImManager;
import com.solvotix.im.entity.IMMessageBaseEntity;
import com.solvotix.im.entity.IMMessageHeartEntity;
import com.solvotix.message.config.ChatConfigInfo;
import com.solvotix.onetonechat.component.chat.ChatManager;
import com.solvotix.onetonechat.core.agora.AGEventHandler;
import com.solvotix.onetonechat.core.agora.VideoChatConfig;
import com.solvotix.onetonechat.core.agora.WorkerThread;
import com.solvotix.onetonechat.core.entity.HttpVideoChatRoomInfoResponse;
import com.solvotix.onetonechat.core.entity.IMAudioChatHeartEntity;
import com.rxjava.rxlife.RxLife;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

/**
 * Base for video chat screens. Subclasses call the protected helpers in order: setBigVideo, then
 * setSmallVideo, then startTime and startSendHeartMsg.
 */
public class BaseVideoChatFragment extends BaseFragment {

    /**
     * Heartbeat period in seconds. It also sets the timeout, which is three periods: 3 * 10 * 1000
     * = 30000 ms without a reply ends the page.
     */
    private static final int mHeartTime = 10;
    protected static final String[] waiting_points = new String[]{"", ".", "..", "..."};
    protected WorkerThread mWorkerThread;
    protected RtcEngine mRtcEngine;
    protected ChatManager chatManager;
    protected Disposable waitingDisposable;
    protected Disposable heartDisposable;
    protected Disposable callTimeDisposable;//通话计时
    /**
     * Elapsed call time in milliseconds, as last shown by the timer.
     */
    protected long currentCallTime;
    /**
     * Total saved by stopTime so that a restarted timer continues from it instead of from zero.
     */
    protected long lastCallTime;
    protected boolean isOnFirstLocalVideoFrame;
    protected String pushRtmpUrl;//流地址
    protected long mRoomId;//心跳使用的房间id
    /**
     * 大窗口surface
     */
    protected SurfaceView bigWindowSurface;
    /**
     * 小窗口surface
     */
    protected SurfaceView smallWindowSurface;
    /**
     * True while the local camera sits in the big container. Each call to switchBigSmallWindow
     * flips it.
     */
    protected boolean myselfIsBigWindow = true;
    /**
     * 上次收到心跳回应的时间，超时则结束页面
     */
    protected volatile long lastTime = 0L;
    /**
     * 大窗口容器
     */
    private ViewGroup bigWindowSurfaceContainer;
    /**
     * 小窗口容器
     */
    private ViewGroup smallWindowSurfaceContainer;
    /**
     * 是否已释放摄像头
     */
    protected boolean isReleaseCamera;
    /**
     * 前后置摄像头
     */
    private boolean isFrontCam;//是否前置
    protected AGEventHandler agEventHandler;//声网事件回调

    protected MenuDialog.MenuStatus menuStatus;//菜单状态
    protected UserInfo otherUserInfo;//对方用户信息
    protected long videoChatId;//视频聊天标识id
    protected long agoraRoomId;//房间标识id

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The worker and engine are shared instances. onDestroy drops only this fragment's engine
        // reference and its handler.
        mWorkerThread = WorkerThread.getInstance();
        mRtcEngine =mWorkerThread.getRtcEngine();
        // Seeded from the stored camera choice, so that setBigVideo can switch the camera to match
        // it.
        isFrontCam = VideoChatConfig.getInstance().isFrontCam();
        menuStatus = new MenuDialog.MenuStatus();
    }

    /**
     * 开启本地预览视频（SDK渲染）
     */
    protected void setBigVideo(ViewGroup bigWindowSurfaceContainer) {
        this.bigWindowSurfaceContainer = bigWindowSurfaceContainer;
        if (bigWindowSurfaceContainer.getChildCount() > 0) bigWindowSurfaceContainer.removeAllViews();
        // When the stored choice is the rear camera, the camera is switched once. swithCamera
        // flips isFrontCam only on success and writes the result back to the config.
        if(!isFrontCam) swithCamera();
        mWorkerThread.configEngine(VideoEncoderConfiguration.VD_640x360, null, null);
        bigWindowSurface = RtcEngine.CreateRendererView(mActivity);
        bigWindowSurface.setZOrderMediaOverlay(false);
        bigWindowSurfaceContainer.addView(bigWindowSurface);
        // The local canvas is keyed by the current user's id, which is the same id passed to
        // preview below.
        mRtcEngine.setupLocalVideo(new VideoCanvas(bigWindowSurface, VideoCanvas.RENDER_MODE_HIDDEN, User.get().getUserId()));
        mWorkerThread.preview(true, bigWindowSurface, User.get().getUserId());
    }

    /**
     * 使用指定的surface显示本地视频
     */
    protected void setBigVideo(SurfaceView surfaceView,ViewGroup bigWindowSurfaceContainer){
        this.bigWindowSurfaceContainer = bigWindowSurfaceContainer;
        if (bigWindowSurfaceContainer.getChildCount() > 0) bigWindowSurfaceContainer.removeAllViews();
        if(!isFrontCam) swithCamera();
        mWorkerThread.configEngine(VideoEncoderConfiguration.VD_640x360, null, null);
        bigWindowSurface = surfaceView;
        bigWindowSurface.setZOrderMediaOverlay(false);
        bigWindowSurfaceContainer.addView(bigWindowSurface);
        mRtcEngine.setupLocalVideo(new VideoCanvas(bigWindowSurface, VideoCanvas.RENDER_MODE_HIDDEN, User.get().getUserId()));
    }

    /**
     * 开启对方视频（SDK渲染）
     */
    protected void setSmallVideo(ViewGroup smallWindowSurfaceContainer, int otherId) {
        this.smallWindowSurfaceContainer = smallWindowSurfaceContainer;
        if (smallWindowSurfaceContainer.getChildCount() > 0)
            smallWindowSurfaceContainer.removeAllViews();
        mWorkerThread.configEngine(VideoEncoderConfiguration.VD_640x360, null, null);
        // The remote surface is not added to any container here. The delayed swap below attaches
        // it.
        smallWindowSurface = RtcEngine.CreateRendererView(mActivity);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(smallWindowSurface, VideoCanvas.RENDER_MODE_HIDDEN, otherId));
        // After 300 ms, the first swap (myselfIsBigWindow is still true) moves the remote view
        // into the big container and the local view into the small one. setBigVideo must have run
        // first, otherwise the null guard in switchBigSmallWindow returns and the remote view is
        // never attached.
        smallWindowSurfaceContainer.postDelayed(() -> {
            switchBigSmallWindow(true);
            smallWindowSurfaceContainer.setVisibility(View.VISIBLE);
        }, 300);
    }

    /**
     * 开关麦克风
     *
     * @param isMute 是否静音
     * @return 0为成功
     */
    protected int setMute(boolean isMute) {
        if (mRtcEngine == null) return -1;
        // The SDK takes 0 to 400, where 100 leaves the level unchanged. Unmuting restores 100.
        return mRtcEngine.adjustRecordingSignalVolume(isMute ? 0 : 100);
    }

    /**
     * 开关摄像头是否采集视频流
     *
     * @param enable 是否采集视频流
     * @return 0表示调用成功，-1表示调用失败。
     */
    protected int enableLocalVideo(boolean enable) {
        if (mRtcEngine == null) return -1;
        int i = mRtcEngine.enableLocalVideo(enable);
        // Besides stopping capture, this also stops publishing the local stream, so the peer stops
        // receiving video.
        mRtcEngine.muteLocalVideoStream(!enable);
        return i;
    }

    /**
     * 加入视频房间
     */
    protected void joinChannel(String channelID, String channelName, int deviceId) {
        mWorkerThread.joinChannel(channelID, channelName, deviceId);
    }

    /**
     * 添加事件回调
     */
    protected void addEventHandler(AGEventHandler agEventHandler) {
        this.agEventHandler = agEventHandler;
        if (agEventHandler != null)
            mWorkerThread.eventHandler().addEventHandler(agEventHandler);
    }

    /**
     * 关闭本地预览，释放摄像头（只执行一次）
     */
    protected void clearPre() {
        // Preview is stopped at most once. The flag is set only when a worker exists, so a call
        // without one can be retried later.
        if (!isReleaseCamera) {
            if (mWorkerThread != null) {
                mWorkerThread.preview(false, null, User.get().getUserId());
                isReleaseCamera = true;
            }
        }
    }

    /**
     * 开始计时
     */
    protected void startTime(final TextView callTime) {
        // The first tick (0) fires at once. For example, with lastCallTime 65000 and tick 5, the
        // display shows 70000 ms, which is 1:10 past the saved total.
        callTimeDisposable = interval(aLong -> {
            currentCallTime = aLong * 1000 + lastCallTime;
            callTime.setText(TimeHelper.getTimeStrHaveHour(currentCallTime));
        }, 0, 1000);
    }

    /**
     * 停止计时
     */
    protected void stopTime() {
        if (callTimeDisposable != null && !callTimeDisposable.isDisposed()) {
            // The shown time is saved before disposing, so the next startTime resumes from it.
            lastCallTime = currentCallTime;
            callTimeDisposable.dispose();
            callTimeDisposable = null;
        }
    }

    /**
     * 切换前置、后置摄像头
     *
     * @return 0为成功，-1为失败
     */
    protected int swithCamera() {
        if (mRtcEngine == null) return -1;
        int i = mRtcEngine.switchCamera();
        // The flag toggles only when the engine reports 0. The config is written either way, with
        // the unchanged value on failure.
        if (i == 0)
            isFrontCam = !isFrontCam;
        VideoChatConfig.getInstance()
                .switchCameraConfig(isFrontCam);
        // Switching is reported to the face-effects manager on every call, including failed ones.
        FUManager.getInstance().setStartSwitchCamera(true);
        return i;
    }

    /**
     * 开始状态维护心跳（发送1V1的心跳和好友聊天的心跳）
     */
    protected void startSendHeartMsg(long roomId,boolean is1v1) {
        mRoomId=roomId;
        // The last-reply time is reset to now, so the immediate first tick (delay 0) falls inside
        // the window.
        lastTime = System.currentTimeMillis();
        heartDisposable = Observable.interval(0, mHeartTime, TimeUnit.SECONDS).as(RxLife.asOnMain(this)).subscribe(aLong -> {
            // A heartbeat is sent while less than 30000 ms have passed since lastTime. For
            // example, if 31000 ms have passed, the activity is finished instead. Math.abs also
            // makes a clock moved backwards count as elapsed time.
            if (Math.abs(System.currentTimeMillis() - lastTime) < 3 * mHeartTime * 1000) {
                if (is1v1) sendHeartMessage(mRoomId);
                else sendSitWaitingHeartMessage(roomId);
                FxLog.printLogD("VideoChatFragment", "sendHeartMessage");
            } else {
                mActivity.finish();
            }
        });
    }

    protected void stopSendHeartMsg() {
        if (heartDisposable != null && !heartDisposable.isDisposed())
            heartDisposable.dispose();
    }

    /**
     * 交换大小屏显示
     *
     * @param isAuto 手动还是自动（显示关闭摄像头按钮）
     */
    protected void switchBigSmallWindow(boolean isAuto) {
        if (bigWindowSurface == null || smallWindowSurface == null || bigWindowSurfaceContainer == null || smallWindowSurfaceContainer == null)
            return;
        // -1 for both sides is MATCH_PARENT, so each surface fills the container it is moved into.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        if (myselfIsBigWindow) {
            // Both containers are emptied first, because a view cannot be added while it still has
            // a parent.
            bigWindowSurfaceContainer.removeAllViews();
            smallWindowSurfaceContainer.removeAllViews();
            // The media-overlay flag goes to whichever surface lands in the small container, so
            // that it draws above the big one.
            bigWindowSurface.setZOrderMediaOverlay(true);
            smallWindowSurface.setZOrderMediaOverlay(false);
            bigWindowSurfaceContainer.addView(smallWindowSurface, params);
            smallWindowSurfaceContainer.addView(bigWindowSurface, params);
        } else {
            bigWindowSurfaceContainer.removeAllViews();
            smallWindowSurfaceContainer.removeAllViews();
            bigWindowSurface.setZOrderMediaOverlay(false);
            smallWindowSurface.setZOrderMediaOverlay(true);
            bigWindowSurfaceContainer.addView(bigWindowSurface, params);
            smallWindowSurfaceContainer.addView(smallWindowSurface, params);
        }
        myselfIsBigWindow = !myselfIsBigWindow;
        // Only manual swaps refresh the camera-closed layer, using the menu's current camera
        // state.
        if (!isAuto)
            changeShowCloseCameraLayer(menuStatus.isCameraClosed());
    }

    protected Observable<HttpVideoChatRoomInfoResponse> getVideoChatRoomInfo(long vid, long roomid) {
        // Posts an encrypted form. roomid is sent only when it is positive, while videoChatId is
        // always sent.
        return RxHttp.postEncryptForm("/videoChat/getVideoChatRoomInfo")
                .add("videoChatId", vid)
                .add("roomid", roomid, roomid > 0)
                .asResponse(HttpVideoChatRoomInfoResponse.class);
    }

    protected void changeShowCloseCameraLayer(boolean isMute) {
        //交给自己的Fragment实现
    }

    /**
     * 获取视频结束的原因
     */
    protected String getVideoChatOverReason(int reason) {
        String s = "通话结束";
        // A non-zero reason is looked up in the map by its decimal string, for example 1005
        // becomes "1005". A zero reason or a missing map keeps the default text.
        if (IMErrorCodeUtil.getImErrorCodeMap() != null && reason != 0) {
            return IMErrorCodeUtil.getImErrorCodeMap().get(reason + "");
        }
        return s;
    }

    private void sendHeartMessage(long videoChatId) {
        IMAudioChatHeartEntity imAudioChatHeartEntity = new IMAudioChatHeartEntity();
        IMMessageBaseEntity.IMMessageHeadEntity headEntity = new IMMessageBaseEntity.IMMessageHeadEntity();
        headEntity.setName("CNetMsgAudioChatHeatBeat");
        headEntity.setUid(User.get().getUserId());
        // The sequence number is taken first, because the serial number below is built from the
        // uid and that sn.
        headEntity.setSn(ImManager.getImConfigManager().getCurrNowSn());
        headEntity.setSerailNumber(ImManager.getMsgId(headEntity.getUid(), headEntity.getSn()));
        headEntity.setAim_id(headEntity.getUid());
        // The room id passed in by startSendHeartMsg travels as the group id. The aim id is the
        // sender itself.
        headEntity.setGroup_id(videoChatId);
        imAudioChatHeartEntity.setHead(headEntity);
        ImManager.sendMessage(imAudioChatHeartEntity);
    }

    /**
     * 发送候诊室心跳
     */
    private void sendSitWaitingHeartMessage(long currentSitUid) {
        IMMessageHeartEntity headBody = new IMMessageHeartEntity();
        IMMessageBaseEntity.IMMessageHeadEntity headEntity = new IMMessageBaseEntity.IMMessageHeadEntity();
        headEntity.setName("CNetMsgCommUserHeartBeat");
        headEntity.setUid(User.get().getUserId());
        IMMessageHeartEntity.IMMessageHeartBodyEntity bodyEntity = new IMMessageHeartEntity.IMMessageHeartBodyEntity();
        bodyEntity.setM_wSceneType(5);
        bodyEntity.setM_dwSceneID(currentSitUid);
        headBody.setHead(headEntity);
        headBody.setBody(bodyEntity);
        ImManager.sendMessage(headBody);
    }


    /**
     * 结束视频、释放资源、清理缓存数据
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the current chat and the video flag in the shared chat config, then stops the
        // ringtone and the vibration.
        ChatConfigInfo.getInstance().setCurrentChat(null).setVideoChat(false);
        MediaPlayerManager.getInstance().stop();
        VibratorManager.getInstance().cancel();
        if (chatManager != null)
            chatManager.destory();
        // The handler is removed from the shared dispatcher, so that it does not outlive this
        // fragment.
        if (agEventHandler != null)
            mWorkerThread.eventHandler().removeEventHandler(agEventHandler);
        clearPre();
        FUManager.getInstance().destroyItems();
        // After this, setMute, enableLocalVideo and swithCamera return -1.
        mRtcEngine = null;
    }
}
