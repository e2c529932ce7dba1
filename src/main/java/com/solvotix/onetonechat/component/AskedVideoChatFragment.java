/*
 * Runs the callee's side of a one-to-one video call. It shows the caller and the reward rate,
 * rings, and lets the user accept or refuse. The request arrives as JSON in the arguments. An
 * optional second JSON string switches to a sit-waiting path, which reuses an existing big-window
 * surface and accepts at once. Accepting fetches room info and sends a receive message with the
 * accept code. It then either joins the RTC channel, whose join callback publishes the stream and
 * sends the SDK-ready notice, or does those two steps directly. IM pushes then drive the call:
 * start, pause for charging, resume, gifts, and call over. Teardown goes through hungUp, which
 * also clears the request body so later guarded handlers do nothing.
 */
package com.solvotix.onetonechat.component;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.VideoChatLogInfo;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseDF;
import com.solvotix.common.component.base.DailogFragmentStyle;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.media.MediaPlayerManager;
import com.solvotix.common.component.media.VibratorManager;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.database.chat.gift.GiftInfo;
import com.solvotix.database.chat.gift.IMChatGiftMsgEntity;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.core.IMMessageDispatcher;
import com.solvotix.im.core.ImManager;
import com.solvotix.im.entity.IMAudioChatOverEntity;
import com.solvotix.im.entity.IMMessageACKEntity;
import com.solvotix.im.entity.IMMessageANKEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;
import com.solvotix.message.config.ChatConfigInfo;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.activity.EvaluateActivity;
import com.solvotix.onetonechat.component.chat.ChatManager;
import com.solvotix.onetonechat.component.view.Gift;
import com.solvotix.onetonechat.component.view.GiftControlLayout;
import com.solvotix.onetonechat.component.vm.AskedVideoChatVM;
import com.solvotix.onetonechat.core.ChatImsendUtils;
import com.solvotix.onetonechat.core.LoggerUtils;
import com.solvotix.onetonechat.core.agora.AGEventHandler;
import com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse;
import com.solvotix.onetonechat.core.entity.IMAudioChatReceiveEntity;
import com.solvotix.onetonechat.core.entity.IMAudioChatRequestEntity;
import com.solvotix.onetonechat.core.entity.IMAudioChatStartNotifyEntity;
import com.solvotix.onetonechat.core.entity.SitWaiting;
import com.solvotix.onetonechat.databinding.VideochatAskedWaitingFragmentBinding;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Acts as its own RTC event handler, IM listener for the types in IM_MSG_TYPES, and click listener
 * for the data-bound views.
 */
public class AskedVideoChatFragment extends BaseVideoChatFragment implements AGEventHandler, IMMessageDispatcher.ImMessageListener, View.OnClickListener {
    private VideochatAskedWaitingFragmentBinding mBinding;
    /**
     * Parsed from the arguments in onCreate. It is set to null by hungUp(…, true), which is why
     * most handlers check it before acting.
     */
    private IMAudioChatRequestEntity.IMAudioReqBodyEntity imAudioReqBodyEntity;

    /**
     * Non-null only when a non-empty "sitWaitting" argument was given. It selects the sit-waiting
     * branches in onViewCreated and acceptVideoChat.
     */
    private SitWaiting mSitWaiting;

    /**
     * Sent as the receive message's error code when the user taps hang-up on the waiting screen.
     */
    private static final int IM_ERRCODE_REFUSE = 4029;// 拒绝通话
    /**
     * Sent as the receive message's error code after room info is fetched, together with the room
     * id.
     */
    private static final int IM_ACCEPT = 0;// 同意接听

    /**
     * Returned by getMessageType, so the dispatcher delivers only these types. Each entry must
     * match a case label in onMessageArrived, so both must change together.
     */
    private static final String[] IM_MSG_TYPES = {
            "CNetMsgAck",//ack
            "CNetMsgAnk",//ank
            "CNetMsgAudioChatHeatBeat",//音频通话心跳
            "CNetMsgAudioChatStartNotify",//音频聊天开始通知
            "CNetMsgAudioChatChatOver",//音频通话结束通知
            "CNetMsgAudioChatWaitChargeNotify",//音频通话等待充值通知
            "CNetMsgAudioChatContinueNotify",//音频通话继续通知
            "CNetMsCommPrivateNotify",//普通礼物消息推送
            "CNetUserMsgIndianaGiftMsgNotify"};//夺宝礼物消息推送
    /**
     * Set in onJoinChannelSuccess. hungUp leaves the channel only when this is true.
     */
    private boolean isJoinChannelSuccess;
    /**
     * Guards against a second accept. It is set before the room-info request and reset only in the
     * failure handler, so taps made while the request is pending, or after it succeeds, are
     * ignored.
     */
    private boolean isAccepting;
    /**
     * Kept so that a later continue notice can dismiss the wait-for-charge dialog. It is null when
     * no such dialog is tracked.
     */
    private BaseDF chargeTipDialog;

    /**
     * 创建被叫视频通话页面
     */
    public static AskedVideoChatFragment getInstance(String imAudioReqBodyEntity) {
        // The request body travels as a JSON string under "IMAudioReqBodyEntity" and is parsed
        // back in onCreate. Because it is in the arguments, it is restored if the fragment is
        // recreated.
        AskedVideoChatFragment AskedVideoChatFragment = new AskedVideoChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("IMAudioReqBodyEntity", imAudioReqBodyEntity);
        AskedVideoChatFragment.setArguments(bundle);
        return AskedVideoChatFragment;
    }

    /**
     * 坐等1v1时创建被叫视频通话页面，沿用已有的大窗口画面
     */
    public static AskedVideoChatFragment getInstance(String imAudioReqBodyEntity, String sitWaitting, SurfaceView surfaceView) {
        // The surface is stored in a field rather than the Bundle, so only the two JSON strings
        // are restored by fragment recreation.
        AskedVideoChatFragment askedVideoChatFragment = new AskedVideoChatFragment();
        askedVideoChatFragment.setBigWindowSurface(surfaceView);
        Bundle bundle = new Bundle();
        bundle.putString("IMAudioReqBodyEntity", imAudioReqBodyEntity);
        bundle.putString("sitWaitting", sitWaitting);
        askedVideoChatFragment.setArguments(bundle);
        return askedVideoChatFragment;
    }

    private void setBigWindowSurface(SurfaceView surfaceView) {
        bigWindowSurface = surfaceView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, imAudioReqBodyEntity stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String vJson = bundle.getString("IMAudioReqBodyEntity");
            this.imAudioReqBodyEntity = GsonUtils.fromJson(vJson, IMAudioChatRequestEntity.IMAudioReqBodyEntity.class);
            // The scene id serves as the session id in every log entry. It is also the group id
            // that incoming start and over notices must match.
            videoChatId = imAudioReqBodyEntity.getM_dwSceneID();
            String sitWaitting = bundle.getString("sitWaitting");
            // TextUtils.isEmpty is true for both null and "", so only a non-empty string selects
            // the sit-waiting path.
            if (!TextUtils.isEmpty(sitWaitting)) {
                mSitWaiting = GsonUtils.fromJson(sitWaitting, SitWaiting.class);
                // Pre-sets the room id for the room-info request. acceptVideoChat overwrites it
                // with the id from the response.
                agoraRoomId = mSitWaiting.getRoomId();
            }
            FxLog.printLogD("AskedVideoChatFragment", "videoChatResult:" + imAudioReqBodyEntity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.videochat_asked_waiting_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init uses mBinding from onCreateView and the request parsed in onCreate, so it must run
        // after both.
        init();
        initAgroa();
        // Sit-waiting path: there is no ringing. The waiting UI is hidden, the passed surface goes
        // into the big container, and the local-frame flag is forced true so the camera check in
        // acceptVideoChat passes. The call is then accepted without a tap.
        if (mSitWaiting != null) {
            hideWaitingView();
            setBigVideo(bigWindowSurface, mBinding.bigVideochatAskedViewContainer);
            isOnFirstLocalVideoFrame = true;
            acceptVideoChat();
        } else {
            // Ordinary path: logs the incoming request, then starts the ringtone and repeating
            // vibration. Both are stopped in acceptVideoChat or hungUp.
            LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                    .setCallUid(imAudioReqBodyEntity.getM_dwCallerUID())
                    .setAnswerUid(User.get().getUserId())
                    .setSessionID(videoChatId)
                    .setProcess("audiochat req")
                    .setInfo("被叫收到req"));
            MediaPlayerManager.getInstance().start();
            VibratorManager.getInstance().vibratorRepeat();
            setBigVideo(mBinding.bigVideochatAskedViewContainer);
        }
    }

    private void init() {
        // Fills the reward tip from the request fields before anything else touches the binding.
        checkTryCard();
        AskedVideoChatVM askedVideoChatVM = ViewModelProviders.of(this).get(AskedVideoChatVM.class);
        // Each non-null profile emission rebinds the user and rebuilds otherUserInfo and
        // chatManager. A null emission changes nothing.
        askedVideoChatVM.getLiveData().observe(this, httpGetUserInfoResponse -> {
            if (httpGetUserInfoResponse != null) {
                mBinding.setUser(httpGetUserInfoResponse);
                createChatManager(httpGetUserInfoResponse);

            }
        });
        // Triggers the profile load whose result reaches the observer above.
        askedVideoChatVM.getAskedUserInfo(imAudioReqBodyEntity.getM_dwCallerUID());
        mBinding.setClick(this);
        // Ticks immediately, then every 600 ms. Tick n appends waiting_points[n % length]; with
        // three points, ticks 0,1,2,3 use indices 0,1,2,0. RxLife ties disposal to the lifecycle,
        // and the ordinary accept path also disposes it early.
        waitingDisposable = Observable.interval(0, 600, TimeUnit.MILLISECONDS)
                .as(RxLife.asOnMain(this))
                .subscribe(aLong -> {
                    int index = (int) (aLong % waiting_points.length);
                    String str = Utils.getApp().getResources().getString(R.string.invite_videochat) + waiting_points[index];
                    mBinding.tvVideochatAskedWaitTip.setText(str);
                });
        // After registration, onMessageArrived receives the listed types. hungUp(…, true)
        // unregisters.
        ImManager.registerImMessageCallBack(this);
    }


    private void checkTryCard() {
        // Only the value 1 counts as a try card.
        boolean isUseTryCard = (imAudioReqBodyEntity.getM_btUseChatCard() == 1);
        int freeMinute = imAudioReqBodyEntity.getM_dwCardFreeMinute();
        long tryCardCost = imAudioReqBodyEntity.getM_llCardEnergyPerMinute();
        long realCost = imAudioReqBodyEntity.getM_llIntegral();
        if (isUseTryCard) {
            mBinding.tvVideochatAskedTrycardTip.setVisibility(View.VISIBLE);
            // SpanUtils applies each colour to the text appended just before it, so labels are
            // white and amounts yellow. Example: freeMinute 3, tryCardCost 10, realCost 30 gives a
            // first line at 10 per minute and a second saying that after 3 minutes the rate is 30
            // per minute.
            SpanUtils.with(mBinding.tvVideochatAskedTrycardTip)
                    .append("对方使用试聊卡,聊天奖励:")
                    .setForegroundColor(Color.WHITE)
                    .append(tryCardCost + "金豆/分钟\n")
                    .setForegroundColor(Color.parseColor("#FEDD07"))
                    .append(freeMinute + "分钟后,")
                    .setForegroundColor(Color.WHITE)
                    .append(realCost + "金豆/分钟")
                    .setForegroundColor(Color.parseColor("#FEDD07"))
                    .create();
        } else {
            // Without a try card, only the full per-minute rate is shown.
            String pre = "本次聊天奖励:";
            String end = realCost + "金豆/分钟";
            SpanUtils.with(mBinding.tvVideochatAskedTrycardTip)
                    .append(pre)
                    .setForegroundColor(Color.WHITE)
                    .append(end)
                    .setForegroundColor(Color.parseColor("#FEDD07"))
                    .create();
            mBinding.tvVideochatAskedTrycardTip.setVisibility(View.VISIBLE);
        }
    }

    private void initAgroa() {
        // Registers this fragment for the RTC callbacks implemented below.
        addEventHandler(this);
    }


    private void createChatManager(HttpGetUserInfoResponse httpGetUserInfoResponse) {
        // otherUserInfo is later used by the mute check, gifts, follow and report actions. All of
        // these depend on the profile having loaded.
        otherUserInfo = new UserInfo();
        otherUserInfo.setUserId(httpGetUserInfoResponse.getTouserId());
        otherUserInfo.setName(httpGetUserInfoResponse.getNickName());
        otherUserInfo.setUserPic(httpGetUserInfoResponse.getHeadImage());
        otherUserInfo.setIsFollow(httpGetUserInfoResponse.getIsFocus());
        otherUserInfo.setSweetStars(httpGetUserInfoResponse.getSweetCount());
        // The chat manager is bound to the message list and input board inside the in-call layout.
        chatManager = new ChatManager(otherUserInfo, mBinding.includeVideochatAskedComunication.includeChatmsg.lmrMessageList, mBinding.includeVideochatAskedComunication.includeChatmsg.llInputboard);
        // Records globally that the current chat is with this user and is a video chat.
        ChatConfigInfo.getInstance().setCurrentChat(otherUserInfo).setVideoChat(true);
    }


    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        // acceptVideoChat reads this flag. Until a local frame arrives, accepting only shows a
        // camera-check toast.
        if (!isOnFirstLocalVideoFrame) {
            isOnFirstLocalVideoFrame = true;
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // The view changes are wrapped in runOnUiThread.
        runOnUiThread(() -> {
            setSmallVideo(mBinding.includeVideochatAskedComunication.smallVideochatAskedViewContainer, uid);
            // The overlay appears only when the profile's flag equals 1. The bt_dialog_iknow
            // button hides it, and while it is visible, tapping the small window does not swap
            // windows.
            boolean isLayer = mBinding.getUser().getMengcenflag() == 1;
            if (isLayer) {

                mBinding.clLayerContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onJoinChannelSuccess(final String channel, int uid, int elapsed) {
        // A local copy keeps the null check and the uses on the same reference, even if hungUp
        // clears the field meanwhile.
        IMAudioChatRequestEntity.IMAudioReqBodyEntity reqBodyEntity = imAudioReqBodyEntity;
        if (reqBodyEntity != null) {
            LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                    .setCallUid(reqBodyEntity.getM_dwCallerUID())
                    .setAnswerUid(User.get().getUserId())
                    .setSessionID(videoChatId)
                    .setProcess("join success")
                    .setInfo("被叫加入声网房间成功"));
        }
        // Set before the post, so a hang-up that runs before the posted block still leaves the
        // channel.
        isJoinChannelSuccess = true;
        runOnUiThread(() -> {
            // Re-checked inside the posted block, because hungUp may have cleared the request
            // before it runs. In that case nothing is published or announced.
            if (imAudioReqBodyEntity != null) {
                LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                        .setCallUid(imAudioReqBodyEntity.getM_dwCallerUID())
                        .setAnswerUid(User.get().getUserId())
                        .setSessionID(videoChatId)
                        .setProcess("push stream url")
                        .setInfo("被叫开始推流"));

                // pushRtmpUrl was stored by acceptVideoChat before it called joinChannel. The
                // SDK-ready notice that follows carries the values 1, 0, 0.
                mWorkerThread.addPublishStreamUrl(pushRtmpUrl);
                ChatImsendUtils.sendAudioSDKReadyStateNotifyIMMessage(User.get().getUserId(), videoChatId, 1, 0, 0);
                LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                        .setCallUid(imAudioReqBodyEntity.getM_dwCallerUID())
                        .setAnswerUid(User.get().getUserId())
                        .setSessionID(videoChatId)
                        .setProcess("sdk ready")
                        .setInfo("被叫发送sdknotify"));
                ToastUtils.showShort("被叫加入声网成功，发出sdknotify");
            }
        });

    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        // Only mute changes from the other user's uid are handled.
        if (uid == otherUserInfo.getUserId()) {
            runOnUiThread(() -> {
                // Records the state in menuStatus, then updates the camera-closed overlay. A toast
                // is shown only when the camera is turned off.
                menuStatus.setCameraClosed(muted);
                changeShowCloseCameraLayer(muted);
                if (muted) ToastUtils.showShort("对方关闭了摄像头");

            });
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {

    }


    @Override
    public void onStreamPublished(String url, int error) {
        IMAudioChatRequestEntity.IMAudioReqBodyEntity reqBodyEntity = imAudioReqBodyEntity;
        if (reqBodyEntity != null) {
            // Only logs. Error 0 is recorded as a push success and any other value as a failure.
            LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                    .setCallUid(reqBodyEntity.getM_dwCallerUID())
                    .setAnswerUid(User.get().getUserId())
                    .setSessionID(videoChatId)
                    .setProcess(error == 0 ? "push success" : "push failure")
                    .setInfo("推流结果"));
        }

    }

    @Override
    public void onExtraCallback(int type, Object... data) {

    }

    @Override
    public String[] getMessageType() {
        return IM_MSG_TYPES;
    }

    @Override
    public void onMessageArrived(String type, String message) {
        switch (type) {
            case "CNetMsgAck":
                IMMessageACKEntity ackEntity = GsonUtils.fromJson(message, IMMessageACKEntity.class);
                // ACKs are only logged by sequence number.
                long ackSn = ackEntity.getHead().getSn();
                FxLog.printLogD("AskedVideoChatFragment", "ACK sn:" + ackSn);
                break;
            case "CNetMsgAnk":
                IMMessageANKEntity ankEntity = GsonUtils.fromJson(message, IMMessageANKEntity.class);
                long ankSn = ankEntity.getHead().getSn();
                // The toast appears only for error code 2019. Every ANK is still logged.
                if (ankEntity.getBody().getM_dwErrCode() == 2019) {
                    //余额不足
                    ToastUtils.showShort("被叫叫ANK充钱");


                }
                FxLog.printLogD("AskedVideoChatFragment", "ANK sn:" + ankSn);
                break;
            case "CNetMsgAudioChatHeatBeat":
                // A heartbeat just refreshes lastTime.
                lastTime = System.currentTimeMillis();
                break;
            case "CNetMsgAudioChatStartNotify":
                LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                        .setCallUid(imAudioReqBodyEntity.getM_dwCallerUID())
                        .setAnswerUid(User.get().getUserId())
                        .setSessionID(videoChatId)
                        .setProcess("audiochat start notify")
                        .setInfo("聊天开始"));
                ToastUtils.showShort("收到聊天开始通知");
                IMAudioChatStartNotifyEntity startNotifyEntity = GsonUtils.fromJson(message, IMAudioChatStartNotifyEntity.class);
                long uid = startNotifyEntity.getHead().getAim_id();
                long groupId = startNotifyEntity.getHead().getGroup_id();
                // Acts only if the notice targets this user, the request is still live, and the
                // group id equals videoChatId; a notice for another scene id is ignored. It then
                // lifts the mute set before joining, starts the call timer and begins sending
                // heartbeats.
                if (uid == User.get().getUserId() && imAudioReqBodyEntity != null && groupId == videoChatId) {
                    ToastUtils.showShort("聊天开始");
                    setMute(false);
                    startTime(mBinding.includeVideochatAskedComunication.tvVideochatAskedTime);
                    startSendHeartMsg(videoChatId,true);
                }
                break;
            case "CNetMsgAudioChatWaitChargeNotify":
                // Silences audio and stops the timer while the caller recharges.
                setMute(true);
                stopTime();
                // The text, including the red "60s", is fixed; no countdown runs here.
                SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                        .append("对方余额不足，请等待对方充值")
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append("60s")
                        .setForegroundColor(Color.parseColor("#ff506c"))
                        .create();
                // The dialog cannot be closed by tapping outside it, and the background is fully
                // dimmed. Its only button dismisses it.
                chargeTipDialog = DailogFragmentStyle.createInstance(DailogFragmentStyle.SINGLE_BUTTON)
                        .setCanceledOnTouchOutside(false)
                        .setDimAmount(1.0f)
                        .setContent(spannableStringBuilder)
                        .setSingButtonText("知道了")
                        .setOnClickSingleButtonListener(DialogFragment::dismissAllowingStateLoss);
                chargeTipDialog.show(getFragmentManager());
                // The notice is acknowledged right after the dialog is shown.
                ChatImsendUtils.sendAudioChatWaitChargeNotifyAck(videoChatId);
                break;
            case "CNetMsgAudioChatContinueNotify":
                setMute(false);
                startTime(mBinding.includeVideochatAskedComunication.tvVideochatAskedTime);
                // Dismisses the wait-for-charge dialog only if it is still showing, then drops the
                // reference either way.
                if (chargeTipDialog != null && chargeTipDialog.isShowing()) {
                    chargeTipDialog.dismissAllowingStateLoss();
                }
                chargeTipDialog = null;
                ToastUtils.showShort("恢复聊天");
                break;
            case "CNetMsgAudioChatChatOver":
                IMAudioChatOverEntity entity = GsonUtils.fromJson(message, IMAudioChatOverEntity.class);
                IMAudioChatOverEntity.IMAudioChatOverBodyEntity body = entity.getBody();
                IMMessageBaseEntity.IMMessageHeadEntity head = entity.getHead();
                int errCode = body.getM_enErrCode();
                LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                        .setCallUid(imAudioReqBodyEntity.getM_dwCallerUID())
                        .setAnswerUid(User.get().getUserId())
                        .setSessionID(videoChatId)
                        .setProcess("audiochat over")
                        .setInfo(errCode + "-reason:" + getVideoChatOverReason(body.getM_enErrCode())));
                // The call time reported by the server decides whether the evaluation screen
                // opens.
                final int duration = body.getM_dwCallTime();

                // Applies the same user, live-request and scene-id checks as the start notice, but
                // reads them from the over message's head.
                if (imAudioReqBodyEntity != null && head != null
                        && head.getAim_id() == User.get().getUserId()
                        && head.getGroup_id() == videoChatId) {
                    ToastUtils.showShort(getVideoChatOverReason(errCode));
                    // Evaluation opens only for error code 4030 or 0 with a positive duration. For
                    // example, code 0 with duration 0 skips evaluation but still ends the call.
                    if ((errCode == 4030 || errCode == 0) && duration > 0) {
                        startActivity(EvaluateActivity.getIntent(mActivity, videoChatId, body.getM_dwCallerUID(), duration));
                    }
                    // No hang-up message is sent here, because the server already ended the call.
                    // Teardown happens immediately.
                    hungUp(false, true);
                }
                break;
            case "CNetMsCommPrivateNotify":
            // Both gift types share this branch. The body's content field is itself JSON, parsed a
            // second time into GiftInfo, and the gift is attributed to otherUserInfo.
            case "CNetUserMsgIndianaGiftMsgNotify":
                IMChatGiftMsgEntity imMessageBaseEntity = GsonUtils.fromJson(message, IMChatGiftMsgEntity.class);
                GiftInfo giftInfo = GsonUtils.fromJson(imMessageBaseEntity.getBody().getM_szContent(), GiftInfo.class);
                GiftControlLayout giftControlLayout = mBinding.includeVideochatAskedComunication.giftControlLayout;
                giftControlLayout.addGift(new Gift(otherUserInfo, imMessageBaseEntity.getBody(), giftInfo));
                break;
        }
    }


    private void hungUp(boolean sendHungUp, boolean isFinish) {

        // A hang-up message is sent only when asked to and while the request is still live. The
        // scene id is narrowed to int for it.
        if (sendHungUp && imAudioReqBodyEntity != null) {
            ChatImsendUtils.sendHangUpIMMessage(User.get().getUserId(), imAudioReqBodyEntity.getM_dwCallerUID(), User.get().getUserId(), (int) videoChatId);
        }
        // Ringtone and vibration stop in both branches.
        MediaPlayerManager.getInstance().stop();
        VibratorManager.getInstance().cancel();
        if (isFinish) {
            // Unregistering first stops further IM pushes. Nulling the request makes pending
            // posted blocks and later accept attempts skip their work.
            ImManager.unRegisterImMessageCallBack(this);
            imAudioReqBodyEntity = null;

            if (isJoinChannelSuccess && mRtcEngine != null) {
                mRtcEngine.leaveChannel();
            }
            clearPre();
            ToastUtils.showShort("通话结束");
            mActivity.finish();
        } else {
            // The delayed path re-enters with (false, true). The confirm-close flow therefore
            // sends one hang-up, then finishes 3000 ms later without sending again.
            runOnUiThread(() -> hungUp(false, true), 3000);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Refusing from the waiting screen sends a receive message with the refuse code, then
        // finishes at once. Nothing happens once the request has been cleared.
        if (id == R.id.iv_videochat_asked_wait_hangup) {
            if (imAudioReqBodyEntity != null) {
                LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                        .setCallUid(imAudioReqBodyEntity.getM_dwCallerUID())
                        .setAnswerUid(User.get().getUserId())
                        .setSessionID(videoChatId)
                        .setProcess("audiochat reject")
                        .setInfo("被叫拒绝接听"));

                IMAudioChatReceiveEntity.IMAudioReceiveBodyEntity bodyEntity = new IMAudioChatReceiveEntity.IMAudioReceiveBodyEntity();
                bodyEntity.setM_dwCallerUID(imAudioReqBodyEntity.getM_dwCallerUID());
                bodyEntity.setM_dwCalledUID(User.get().getUserId());
                bodyEntity.setM_dwCalledSex(User.get().getSex());
                bodyEntity.setM_szCalledNickName(User.get().getName());
                bodyEntity.setM_iErrorCode(IM_ERRCODE_REFUSE);
                ChatImsendUtils.sendAudioReceiveIMMessage(videoChatId, bodyEntity);
                hungUp(false, true);
            }
        } else if (id == R.id.iv_videochat_asked_wait_accept) {
            acceptVideoChat();
        } else if (id == R.id.tv_videochat_asked_facous) {
            // On success the follow button is hidden; on failure only a toast is shown.
            HttpCommonWrapper.addFollow(otherUserInfo.getUserId())
                    .as(RxLife.asOnMain(this))
                    .subscribe(s -> {
                        mBinding.includeVideochatAskedComunication.tvVideochatAskedFacous.setVisibility(View.INVISIBLE);
                        ToastUtils.showShort("关注成功");
                    }, throwable -> ToastUtils.showShort("关注失败"));
        } else if (id == R.id.iv_videochat_asked_closed) {
            // Cancel only closes the dialog. Confirm sends a hang-up and finishes after hungUp's
            // delay.
            DailogFragmentStyle.createInstance(DailogFragmentStyle.TWO_BUTTON)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("确定结束本次通话吗?")
                    .setCancelButtonText("取消")
                    .setSureButtonText("确定")
                    .setOnClickTwoButtonListener(new DailogFragmentStyle.OnClickTwoButtonListener() {
                        @Override
                        public void onCancleClick(DailogFragmentStyle dailogFragmentStyle) {
                            dailogFragmentStyle.dismissAllowingStateLoss();
                        }

                        @Override
                        public void onSureClick(DailogFragmentStyle dailogFragmentStyle) {
                            hungUp(true, false);
                            dailogFragmentStyle.dismiss();
                        }
                    })
                    .show(getFragmentManager());
        } else if (id == R.id.small_videochat_asked_view_container) {
            // Windows are swapped only while the overlay is hidden.
            if (mBinding.clLayerContainer.getVisibility() != View.VISIBLE)
                switchBigSmallWindow(false);
        } else if (id == R.id.iv_videochat_asked_setting) {
            MenuDialog menuDialog = new MenuDialog();
            AskedVideoChatFragment fragment = this;
            // Menu selections are routed to the private onClick(int, MenuStatus) below.
            menuDialog.show(true, mBinding.includeVideochatAskedComunication.ivVideochatAskedSetting, menuStatus, (i, status) -> fragment.onClick(i, status));
        } else if (id == R.id.iv_videochat_asked_beauty) {
            // 美颜按钮暂无操作
        } else if (id == R.id.iv_videochat_asked_camera_switch) {
            // The camera is switched with no further state change here.
            swithCamera();
        } else if (id == R.id.iv_videochat_asked_message) {
            // chatManager exists only after the profile observer has run.
            chatManager.showInputBoard();
        } else if (id == R.id.bt_dialog_iknow) {
            // Hides the overlay shown in onFirstRemoteVideoDecoded.
            mBinding.clLayerContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 接受视频通话请求：获取视频房间信息，发出同意接听的IM消息，然后分2种情况：
     * 1、普通呼叫：停止等待提示，加入声网房间
     * 2、坐等1v1：直接开始推流并发送sdk就绪通知
     */
    private void acceptVideoChat() {
        ToastUtils.showShort("acceptVideoChat");
        // Accepting needs a first local frame; the sit-waiting path sets this flag directly.
        if (isOnFirstLocalVideoFrame) {
            // Also needs a live request and no accept already in progress.
            if (imAudioReqBodyEntity != null && !isAccepting) {
                isAccepting = true;
                ToastUtils.showShort("被叫点击接听");

                // Room info is requested by scene id and the current agoraRoomId, which only the
                // sit-waiting path has pre-set.
                getVideoChatRoomInfo(videoChatId, agoraRoomId)
                        .as(RxLife.asOnMain(this))
                        .subscribe(response -> {
                            LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                                    .setCallUid(imAudioReqBodyEntity.getM_dwCallerUID())
                                    .setAnswerUid(User.get().getUserId())
                                    .setSessionID(videoChatId)
                                    .setProcess("get videoroom info")
                                    .setInfo("被叫获取房间消息：" + response.toString()));

                            // The room id from the response replaces any pre-set value. It is sent
                            // in the receive message so the caller uses the same room.
                            agoraRoomId = response.getRoomid();
                            IMAudioChatReceiveEntity.IMAudioReceiveBodyEntity bodyEntity = new IMAudioChatReceiveEntity.IMAudioReceiveBodyEntity();
                            bodyEntity.setM_dwCallerUID(imAudioReqBodyEntity.getM_dwCallerUID());
                            bodyEntity.setM_dwCalledUID(User.get().getUserId());
                            bodyEntity.setM_dwCalledSex(User.get().getSex());
                            bodyEntity.setM_szCalledNickName(User.get().getName());
                            bodyEntity.setM_iErrorCode(IM_ACCEPT);
                            bodyEntity.setM_dwRoomID(agoraRoomId);
                            ChatImsendUtils.sendAudioReceiveIMMessage(videoChatId, bodyEntity);
                            LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                                    .setCallUid(imAudioReqBodyEntity.getM_dwCallerUID())
                                    .setAnswerUid(User.get().getUserId())
                                    .setSessionID(videoChatId)
                                    .setProcess("audiochat received")
                                    .setInfo("被叫发送receive消息"));
                            // Stored before joinChannel so that onJoinChannelSuccess can publish
                            // to it.
                            pushRtmpUrl = response.getPushRtmpUrl();
                            // Ordinary path: stops the waiting animation, ringtone and vibration,
                            // and swaps to the in-call layout. Audio stays muted until the start
                            // notice, and the channel is joined with the room token, the room id
                            // as a string and this user's id.
                            if (mSitWaiting == null) {
                                dispose(waitingDisposable);
                                MediaPlayerManager.getInstance().stop();
                                VibratorManager.getInstance().cancel();
                                hideWaitingView();
                                LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                                        .setCallUid(imAudioReqBodyEntity.getM_dwCallerUID())
                                        .setAnswerUid(User.get().getUserId())
                                        .setSessionID(videoChatId)
                                        .setProcess("join agora")
                                        .setInfo("被叫开始加入声网房间"));
                                setMute(true);
                                joinChannel(response.getRoomToken(), agoraRoomId + "", User.get().getUserId());
                            } else {
                                LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                                        .setCallUid(imAudioReqBodyEntity.getM_dwCallerUID())
                                        .setAnswerUid(User.get().getUserId())
                                        .setSessionID(videoChatId)
                                        .setProcess("push stream url")
                                        .setInfo("坐等1v1开始推流"));
                                mWorkerThread.addPublishStreamUrl(pushRtmpUrl);
                                ChatImsendUtils.sendAudioSDKReadyStateNotifyIMMessage(User.get().getUserId(), videoChatId, 1, 0, 0);
                                LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                                        .setCallUid(imAudioReqBodyEntity.getM_dwCallerUID())
                                        .setAnswerUid(User.get().getUserId())
                                        .setSessionID(videoChatId)
                                        .setProcess("sdk ready")
                                        .setInfo("坐等1v1发送sdknotify"));
                            }
                            ToastUtils.showShort("被叫请求接口成功，发出receive,加入声网房间");
                        }, throwable -> {
                            // Resetting the flag lets the user tap accept again after a failed
                            // room-info request.
                            isAccepting = false;
                            ToastUtils.showShort("获取房间信息失败");
                        });
            }
        } else {
            ToastUtils.showShort("请检查是否打开摄像头");
        }
    }

    private void hideWaitingView() {
        // Hides every waiting-screen element and shows the in-call layout. The small video
        // container stays invisible.
        mBinding.tvVideochatAskedTrycardTip.setVisibility(View.INVISIBLE);
        mBinding.includeVideochatAskedComunication.getRoot().setVisibility(View.VISIBLE);
        mBinding.includeVideochatAskedComunication.smallVideochatAskedViewContainer
                .setVisibility(View.INVISIBLE);
        mBinding.vvVideochatAskedWaitingLayer.setVisibility(View.INVISIBLE);

        mBinding.ivVideochatAskedWaitUserpic.setVisibility(View.INVISIBLE);
        mBinding.tvVideochatAskedWaitUsername.setVisibility(View.INVISIBLE);
        mBinding.tvVideochatAskedWaitTip.setVisibility(View.INVISIBLE);
        mBinding.ivVideochatAskedWaitAccept.setVisibility(View.INVISIBLE);
        mBinding.tvVideochatAskedWaitAccept.setVisibility(View.INVISIBLE);
        mBinding.ivVideochatAskedWaitHangup.setVisibility(View.INVISIBLE);
        mBinding.tvVideochatAskedWaitCancel.setVisibility(View.INVISIBLE);
    }

    private void onClick(int type, MenuDialog.MenuStatus menuStatus) {
        // Type 0 calls enableLocalVideo with the menu's camera-closed state. Type 1 calls setMute
        // with the negation of its mic-closed state. Type 2 opens the activity looked up as
        // "ReportActivity", passing the other user's id. Any other type is ignored.
        if (type == 0) {
            enableLocalVideo(menuStatus.isCameraClosed());
        } else if (type == 1) {
            setMute(!menuStatus.isMicClosed());
        } else if (type == 2) {
            Intent intent = new Intent(mActivity, ObjectInject.getInstance().getClass("ReportActivity"));
            intent.putExtra("toUserId", otherUserInfo.getUserId());
            mActivity.startActivity(intent);
        }
    }

    /**
     * 切换关闭摄像头时的遮罩显示
     */
    @Override
    protected void changeShowCloseCameraLayer(boolean muted) {
        // When muted, the overlay shown is the small one if myselfIsBigWindow is true, otherwise
        // the big one. Unmuting hides both.
        if (muted) {
            if (myselfIsBigWindow) {
                mBinding.bigVideochatAskedViewCameracloseLayer.setVisibility(View.INVISIBLE);
                mBinding.includeVideochatAskedComunication.smallVideochatAskedViewCameracloseLayer.setVisibility(View.VISIBLE);
            } else {
                mBinding.includeVideochatAskedComunication.smallVideochatAskedViewCameracloseLayer.setVisibility(View.INVISIBLE);
                mBinding.bigVideochatAskedViewCameracloseLayer.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.includeVideochatAskedComunication.smallVideochatAskedViewCameracloseLayer.setVisibility(View.INVISIBLE);
            mBinding.bigVideochatAskedViewCameracloseLayer.setVisibility(View.INVISIBLE);

        }
    }

}
