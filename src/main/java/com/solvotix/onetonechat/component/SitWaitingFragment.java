/*
 * Drives the sit-waiting screen: it shows a muted local camera preview, joins the waiting room's
 * channel, tells the server pairing has started, and hands off to AskedVideoChatFragment when a
 * call request arrives. Arguments carry the SitWaiting JSON, an optional IM call request and
 * whether the channel is already joined. The first local frame triggers the join, and a successful
 * join triggers startVideoPair, stream publishing and heartbeats. A CNetMsgAudioChatReq message
 * ends waiting and swaps fragments.
 */
package com.solvotix.onetonechat.component;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.VideoChatLogInfo;
import com.solvotix.common.component.User;
import com.solvotix.common.component.permissions.PermissionTipDF;
import com.solvotix.common.component.permissions.PermissionUtils;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.core.IMMessageDispatcher;
import com.solvotix.im.core.ImManager;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.core.LoggerUtils;
import com.solvotix.onetonechat.core.agora.AGEventHandler;
import com.solvotix.onetonechat.core.entity.IMAudioChatRequestEntity;
import com.solvotix.onetonechat.core.entity.SitWaiting;
import com.solvotix.onetonechat.databinding.SitWaitingFragmentBinding;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class SitWaitingFragment extends BaseVideoChatFragment implements AGEventHandler, View.OnClickListener, IMMessageDispatcher.ImMessageListener {
    private SitWaitingFragmentBinding mBinding;
    private SitWaiting mSitWaiting;
    /**
     * Global flag raised in onCreate. onDestroy clears it only when the preview is not moved to
     * FloatVideoService.
     */
    public static boolean isSitWaiting;
    private IMAudioChatRequestEntity.IMAudioReqBodyEntity imAudioReqBodyEntity;
    /**
     * Set once the float window takes over. onDestroy then keeps the channel open and does not end
     * pairing.
     */
    private boolean isOpenFloatWaiting;
    /**
     * True means the channel is already joined, so the first local frame does not join again.
     */
    private boolean isJoinChannel;

    public static SitWaitingFragment getInstance(String sitWaiting, boolean isJoinChannel) {
        return getInstance(sitWaiting, null, isJoinChannel);
    }

    /**
     * imMessage may be null, and the two-argument overload passes null. onCreate then leaves
     * imAudioReqBodyEntity unset, so start1V1 does nothing.
     */
    public static SitWaitingFragment getInstance(String sitWaiting, String imMessage, boolean isJoinChannel) {
        SitWaitingFragment fragment = new SitWaitingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imMessage", imMessage);
        bundle.putString("sitWaiting", sitWaiting);
        bundle.putBoolean("isJoinChannel", isJoinChannel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sitWaiting = getArguments().getString("sitWaiting");
        String imMessage = getArguments().getString("imMessage");
        isJoinChannel = getArguments().getBoolean("isJoinChannel");
        mSitWaiting = GsonUtils.fromJson(sitWaiting, SitWaiting.class);
        ImManager.registerImMessageCallBack(this);
        isSitWaiting = true;
        // When a request comes in the arguments, its scene id becomes videoChatId, and
        // onViewCreated goes straight to the 1-to-1 hand-off.
        IMAudioChatRequestEntity imAudioChatRequestEntity = GsonUtils.fromJson(imMessage, IMAudioChatRequestEntity.class);
        if (imAudioChatRequestEntity != null) {
            imAudioReqBodyEntity = imAudioChatRequestEntity.getBody();
            videoChatId = imAudioReqBodyEntity.getM_dwSceneID();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sit_waiting_fragment, container, false);
        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order: the fragment registers for engine events, then setBigVideo starts the preview,
        // then start1V1 runs last because it hands over the bigWindowSurface created just before.
        addEventHandler(this);
        setBigVideo(mBinding.bigVideoViewContainer);
        start1V1(imAudioReqBodyEntity);
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        // The base-class flag lets only the first frame act. Muting and joining are posted to the
        // UI thread, joining is skipped when the channel is already joined, and the room id is
        // sent as text.
        if (!isOnFirstLocalVideoFrame) {
            isOnFirstLocalVideoFrame = true;
            runOnUiThread(() -> {
                setMute(true);
                if (isJoinChannel) {
                    return;
                }
                joinChannel(mSitWaiting.getRoomToken(), String.valueOf(mSitWaiting.getRoomId()), User.get().getUserId());
            });
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // The joined channel name is sent as roomid. Only after the server accepts does the
        // fragment publish to both RTMP URLs and start heartbeats for videoChatId. Failures are
        // swallowed, which leaves the channel joined without publishing. RxLife disposes the
        // request together with the fragment.
        RxHttp.postEncryptForm("/videoPair/startVideoPair")
                .add("roomid", channel)
                .asString()
                .as(RxLife.as(this))
                .subscribe(s -> {
                    mWorkerThread.addPublishStreamUrl(mSitWaiting.getPushRtmpUrl());
                    mWorkerThread.addPublishStreamUrl(mSitWaiting.getHqPushRtmpUrl());
                    startSendHeartMsg(videoChatId,false);
                }, throwable -> {
                });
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The float icon moves waiting to the overlay service. Close only finishes the activity,
        // and onDestroy then does the cleanup.
        if (id == R.id.iv_float_window) {
            openFloatWindow();
        } else if (id == R.id.iv_close) {
            requireActivity().finish();
        }
    }

    private void openFloatWindow() {
        // Without the draw-over-apps permission the user only sees a tip that opens settings. The
        // service starts on a later tap, once the permission is granted.
        boolean havePermission = PermissionUtils.checkFloatWindowPermission(requireContext());
        if (!havePermission) {
            PermissionTipDF.showSitFloatWindow(getChildFragmentManager(), (dialog, which) -> {
                PermissionUtils.toPermissionSetting(getActivity());
            });
        } else {
            // The flag is set before finish so that onDestroy skips leaving the channel, which
            // FloatVideoService goes on using.
            isOpenFloatWaiting = true;
            requireActivity().startService(new Intent(requireContext(), FloatVideoService.class));
            requireActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImManager.unRegisterImMessageCallBack(this);
        // With the overlay active, the channel, heartbeats and pairing are all kept, and
        // isSitWaiting stays true.
        if (isOpenFloatWaiting) {
            return;
        }
        mWorkerThread.leaveChannel();
        isSitWaiting = false;
        endSitWaiting();
    }


    @SuppressLint("CheckResult")
    private void endSitWaiting() {
        // This request has no lifecycle binding, so it still completes when called from onDestroy.
        // The success log uses caller uid 0 when no request was received. Heartbeats stop at once,
        // without waiting for the response.
        RxHttp.postEncryptForm("/videoPair/endVideoPair")
                .add("roomid", mSitWaiting.getRoomId())
                .asString()
                .subscribe(s ->
                        LoggerUtils.writeLog(new VideoChatLogInfo()
                                .setTime(System.currentTimeMillis())
                                .setCallUid(imAudioReqBodyEntity != null ? imAudioReqBodyEntity.getM_dwCallerUID() : 0)
                                .setAnswerUid(User.get().getUserId())
                                .setSessionID(videoChatId)
                                .setProcess("stop waiting")
                                .setInfo("停止坐等")), throwable -> {
                        });
        stopSendHeartMsg();
    }


    @Override
    public String[] getMessageType() {
        return new String[]{
                "CNetMsgAudioChatReq",
                "CNetMsgCommUserHeartBeat"
        };
    }

    @Override
    public void onMessageArrived(String type, String message) {
        if ("CNetMsgAudioChatReq".equals(type)) {
            IMAudioChatRequestEntity imAudioChatRequestEntity = GsonUtils.fromJson(message, IMAudioChatRequestEntity.class);
            imAudioReqBodyEntity = imAudioChatRequestEntity.getBody();
            videoChatId = imAudioReqBodyEntity.getM_dwSceneID();
            LoggerUtils.writeLog(new VideoChatLogInfo()
                    .setTime(System.currentTimeMillis())
                    .setCallUid(imAudioReqBodyEntity.getM_dwCallerUID())
                    .setAnswerUid(User.get().getUserId())
                    .setSessionID(videoChatId)
                    .setProcess("audiochat req")
                    .setInfo("坐等收到req"));
            start1V1(imAudioChatRequestEntity.getBody());
        } else if ("CNetMsgCommUserHeartBeat".equals(type)) {
            FxLog.printLogD("AUDIOCHAT_SIT_HEART", "message:" + message);
            if (message.contains("\"m_wSceneType\":5")) {
                lastTime = System.currentTimeMillis();
            }
        }
    }

    private void start1V1(IMAudioChatRequestEntity.IMAudioReqBodyEntity reqBodyEntity) {
        // Null means no call request has arrived yet, so waiting continues.
        if (reqBodyEntity == null) {
            return;
        }
        // Ends waiting (endVideoPair and the heartbeat stop), then detaches the preview surface
        // from this layout. The surface passes to AskedVideoChatFragment, which is added over the
        // whole content area. commitAllowingStateLoss lets the add go through even after the
        // activity's state is saved.
        endSitWaiting();
        mBinding.bigVideoViewContainer.removeAllViews();
        AskedVideoChatFragment askedVideoChatFragment = AskedVideoChatFragment.getInstance(GsonUtils.toJson(imAudioReqBodyEntity), GsonUtils.toJson(mSitWaiting), bigWindowSurface);
        mActivity.getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, askedVideoChatFragment)
                .commitAllowingStateLoss();
    }


}
