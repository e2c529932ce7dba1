/*
 * Runs the caller side of a one-to-one video call, from the waiting screen to teardown. Once the
 * view exists, it shows an animated waiting tip and plays the ringing sound. The first local
 * camera frame sends the call request over IM and starts a 60 second timeout. IM messages then
 * move the call along: a response fetches room info and joins the media channel, joining publishes
 * the stream and reports readiness, a start notice unmutes and starts the timers, and charge, over
 * and reminder messages pause, end or warn. Shared state lives in the flags below and in
 * base-fragment fields, and every path here that closes the call goes through hungUp.
 */
package com.solvotix.onetonechat.component;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.VideoChatLogInfo;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseDF;
import com.solvotix.common.component.base.DailogFragmentStyle;
import com.solvotix.common.component.entity.GiftListItem;
import com.solvotix.common.component.entity.IMLuckyPrize;
import com.solvotix.common.component.entity.IMUserInfoChange;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.gift.GiftBoardDialogFragment;
import com.solvotix.common.component.gift.GiftWinningDialogFragment;
import com.solvotix.common.component.media.MediaPlayerManager;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.ChargeUtils;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.echat.activity.main.livevideo.faceunity.BeautyDialogFragment;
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
import com.solvotix.onetonechat.core.ChatImsendUtils;
import com.solvotix.onetonechat.core.LoggerUtils;
import com.solvotix.onetonechat.core.agora.AGEventHandler;
import com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse;
import com.solvotix.onetonechat.core.entity.IMAudioChatCountDownRemindEntity;
import com.solvotix.onetonechat.core.entity.IMAudioChatRequestEntity;
import com.solvotix.onetonechat.core.entity.IMAudioChatResponseEntity;
import com.solvotix.onetonechat.core.entity.IMAudioChatStartNotifyEntity;
import com.solvotix.onetonechat.core.entity.VideoChatResult;
import com.solvotix.onetonechat.databinding.VideochatAskWaitingFragmentBinding;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;

/**
 * Acts as the media engine event handler, the IM listener, the click handler for the bound layout
 * and the gift board's success listener, so engine callbacks, server messages and taps all change
 * the same call state.
 */
public class AskVideoChatFragment extends BaseVideoChatFragment
        implements AGEventHandler, IMMessageDispatcher.ImMessageListener , View.OnClickListener, GiftBoardDialogFragment.OnSendGiftSuccessListener {

    /**
     * Parsed from the fragment arguments in onCreate. hungUp sets it to null when the call is torn
     * down, so a later hungUp cannot send a second hang-up message.
     */
    private VideoChatResult videoChatResult;
    private VideochatAskWaitingFragmentBinding mBinding;
    /**
     * Returned by getMessageType to subscribe to these IM types. Each of the eleven names has a
     * case in onMessageArrived.
     */
    private static final String[] IM_MSG_TYPES = new String[]{"CNetMsgAck", "CNetMsgAnk", "CNetMsgAudioChatHeatBeat", "CNetMsgAudioChatRsp", "CNetMsgAudioChatStartNotify",
            "CNetMsgAudioChatChatOver", "CNetMsgAudioChatWaitChargeNotify", "CNetMsgAudioChatContinueNotify", "CNetMsgAudioCountDownRemind", "CNetMsgUserInforChangeNotify",
            "CNetMsgLuckyWindowPop"};
    /**
     * Read by the 60 second request timeout. It is set true only by a start notice whose user and
     * chat ids match this call.
     */
    private boolean isChatStart;
    /**
     * Cleared when a wait-charge notice arrives and set by a user info change notice. The charge
     * dialog's dismiss listener reads it to decide whether to report that charging ended with code
     * 1.
     */
    private boolean isCharged;
    /**
     * Lets hungUp call leaveChannel only after onJoinChannelSuccess has run.
     */
    private boolean isJoinChannelSuccess;
    /**
     * Holds the 60 second timer started with the call request. It is disposed by a matching start
     * notice and again in hungUp.
     */
    private Disposable reqCountDownDisposable;
    /**
     * Kept so a user info change can push the new wealth into the open board and so a recreated
     * board can be re-linked in onCreate.
     */
    private GiftBoardDialogFragment giftBoardDialogFragment;

    /**
     * Stores the JSON string under "VideoChatResult", the same key onCreate reads. The JSON must
     * hold a create-room response, because onCreate reads the chat id from it.
     */
    public static AskVideoChatFragment getInstance(String videoChatResult) {
        AskVideoChatFragment askVideoChatFragment = new AskVideoChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("VideoChatResult", videoChatResult);
        askVideoChatFragment.setArguments(bundle);
        return askVideoChatFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String videoChatResultStr = bundle.getString("VideoChatResult");
            videoChatResult = GsonUtils.fromJson(videoChatResultStr, VideoChatResult.class);
            // videoChatId is inherited. It becomes the scene id in the call request, and it is
            // compared with the group id of incoming start and over notices.
            videoChatId = videoChatResult.getHttpCreateVideoChatRoomResponse().getVideoChatId();
            isChatStart = false;
            FxLog.printLogD("AskVideoChatFragment", "videoChatResult:" + videoChatResult);
        }
        // A gift board that was open when the screen was recreated reports to this fragment again.
        giftBoardDialogFragment = (GiftBoardDialogFragment) getFragmentManager().findFragmentByTag(GiftBoardDialogFragment.class.getSimpleName());
        if (giftBoardDialogFragment != null) giftBoardDialogFragment.setOnSendGiftSuccessListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil
                .inflate(inflater, R.layout.videochat_ask_waiting_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init binds the user and registers for IM messages. initAgroa enables the camera, whose
        // first frame sends the request. createChatManager fills otherUserInfo, which the log
        // calls in later callbacks read.
        init();
        initAgroa();
        createChatManager(videoChatResult.getHttpCheckIsVideoResponse());
        setBigVideo(mBinding.bigVideoViewContainer);
    }


    private void init() {
        if (videoChatResult != null) {
            mBinding.setUser(videoChatResult.getHttpCheckIsVideoResponse());
            mBinding.setClick(this);
            ImManager.registerImMessageCallBack(this);
            // The interval fires at once and then every 600 ms. The index cycles through
            // waiting_points: if that array held three entries, tick 4 would pick index 1. RxLife
            // ties the stream to this fragment's lifecycle and delivers ticks on the main thread.
            // It is also disposed by hand when the response arrives.
            waitingDisposable = Observable.interval(0, 600, TimeUnit.MILLISECONDS)
                    .as(RxLife.asOnMain(this))
                    .subscribe(aLong -> {
                        int pointIndex = (int) (aLong % waiting_points.length);
                        String str = Utils.getApp().getResources().getString(R.string.waiting_accept) + waiting_points[pointIndex];
                        mBinding.tvVideochatWaitAcceptTip.setText(str);
                    });
            // The ringing starts here and stops either when the room info arrives or in hungUp.
            MediaPlayerManager.getInstance().start();
        }
    }

    private void initAgroa() {
        // The first local frame from the enabled camera drives onFirstLocalVideoFrame. Registering
        // this fragment as handler is what routes those engine callbacks here.
        enableLocalVideo(true);
        addEventHandler(this);
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        FxLog.printLogD("AskVideoChatFragment", "onFirstLocalVideoFrame-width:" + width + " height:" + height + " elapsed:" + elapsed);
        // The inherited flag makes the call request go out once, even if the engine reports a
        // first frame again.
        if (!isOnFirstLocalVideoFrame) {
            isOnFirstLocalVideoFrame = true;
            // The request and the timer are built inside a task posted to the UI thread.
            runOnUiThread(() -> {
                if (videoChatResult!= null) {
                    HttpCheckIsVideoResponse httpCheckIsVideoResponse = videoChatResult.getHttpCheckIsVideoResponse();
                    if (httpCheckIsVideoResponse != null) {
                        IMAudioChatRequestEntity.IMAudioReqBodyEntity imAudioReqBodyEntity = new IMAudioChatRequestEntity.IMAudioReqBodyEntity();
                        imAudioReqBodyEntity.setM_dwCallerUID(User.get().getUserId());
                        imAudioReqBodyEntity.setM_szCallerNickName(User.get().getName());
                        imAudioReqBodyEntity.setM_dwCallerSex(User.get().getSex());
                        // The payer follows the pay direction. With direction 1 the caller's own
                        // id is sent; with any other value, the called user's id is sent.
                        imAudioReqBodyEntity.setM_dwPayerID(httpCheckIsVideoResponse.getPayDirection() == 1 ? User.get().getUserId() : httpCheckIsVideoResponse.getTouserId());
                        imAudioReqBodyEntity.setM_dwStar(httpCheckIsVideoResponse.getSweetCount());
                        imAudioReqBodyEntity.setM_dwCalledUID(httpCheckIsVideoResponse.getTouserId());
                        imAudioReqBodyEntity.setM_szCalledNickName(httpCheckIsVideoResponse.getNickName());
                        imAudioReqBodyEntity.setM_dwSceneID(videoChatId);
                        imAudioReqBodyEntity.setM_enDialType(1001);
                        imAudioReqBodyEntity.setM_btUseChatCard(httpCheckIsVideoResponse.getChatCardFlag());
                        imAudioReqBodyEntity.setM_dwCardFreeMinute(httpCheckIsVideoResponse.getChatCardminute());
                        ChatImsendUtils.sendAudioReqIMMessage(imAudioReqBodyEntity);
                        // No scheduler is given, so the timer fires on RxJava's computation
                        // scheduler, 60 seconds after the request. It is not bound to the
                        // lifecycle, so only disposing reqCountDownDisposable stops it.
                        reqCountDownDisposable = Observable.timer(60, TimeUnit.SECONDS).subscribe((aLong -> {
                            if (isChatStart) {
                                //通话开始，什么都不做
                            } else {
                                //超时挂断
                                LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId())
                                        .setAnswerUid(otherUserInfo.getUserId()).setSessionID(videoChatId)
                                        .setProcess("over time").setInfo("1v1超时"));
                                // With both flags true, hungUp sends the hang-up message and
                                // finishes the activity at once, with no 3 second delay.
                                hungUp(true, true);
                            }
                        }));
                        LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(otherUserInfo.getUserId())
                                .setSessionID(videoChatId).setProcess("audiochat req").setInfo("主叫发起req请求"));
                        ToastUtils.showShort("主叫发起req");
                        FxLog.printLogD("AskVideoChatFragment", "onFirstLocalVideoFrame-CNetMsgAudioChatReq");
                    }
                }
            });
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        FxLog.printLogD("AskVideoChatFragment", "onFirstRemoteVideoDecoded-uid：" + uid + " width:" + width + " height:" + height + " elapsed:" + elapsed);
        runOnUiThread(() -> {
            FxLog.printLogD("AskVideoChatFragment", "videochatAskComunicationFragmentBinding");
            setSmallVideo(mBinding.includeVideochatComunication.smallVideoViewContainer, uid);
        });
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(otherUserInfo.getUserId())
                .setSessionID(videoChatId).setProcess("join success").setInfo("主叫加入声网房间成功"));
        // The flag is set before the UI task is posted, so a hang-up that arrives right after
        // joining still leaves the channel.
        isJoinChannelSuccess = true;
        runOnUiThread(() -> {
            LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(otherUserInfo.getUserId())
                    .setSessionID(videoChatId).setProcess("push stream url").setInfo("主叫开始推流"));
            // pushRtmpUrl was stored from the room info before joinChannel was called, so it is
            // available once the join succeeds.
            mWorkerThread.addPublishStreamUrl(pushRtmpUrl);
            // Tells the server over IM that this side's SDK is ready for this chat id. The start
            // notice is awaited next.
            ChatImsendUtils.sendAudioSDKReadyStateNotifyIMMessage(User.get().getUserId(), videoChatId, 1, 0, 0L);
            LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId())
                    .setAnswerUid(otherUserInfo.getUserId())
                    .setSessionID(videoChatId).setProcess("sdk ready").setInfo("主叫发sdknotify消息"));
            ToastUtils.showShort("主叫加入声网房间成功，发送sdknotify");
        });
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        FxLog.printLogD("AskVideoChatFragment", "onUserMuteVideo-uid:" + uid + "---muted:" + muted);
    }

    @Override
    public void onUserOffline(int uid, int reason) {

    }

    @Override
    public void onStreamPublished(String url, int error) {
        // Only logs the outcome: an error value of 0 is recorded as a push success and any other
        // value as a failure.
        LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(otherUserInfo.getUserId())
                .setSessionID(videoChatId).setProcess(error == 0 ? "push success" : "push failure").setInfo("主叫推流结果"));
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
        FxLog.printLogD("AskVideoChatFragment", "type:" + type + "-message:" + message);
        switch (type) {
            case "CNetMsgAck": {
                // Acknowledgements are only logged by sequence number and do not change call
                // state.
                IMMessageACKEntity imMessageACKEntity = GsonUtils.fromJson(message, IMMessageACKEntity.class);
                long sn = imMessageACKEntity.getHead().getSn();
                FxLog.printLogD("AskVideoChatFragment", "ACK sn:" + sn);
            }
            break;

            case "CNetMsgAnk": {
                IMMessageANKEntity imMessageANKEntity = GsonUtils.fromJson(message, IMMessageANKEntity.class);
                long sn = imMessageANKEntity.getHead().getSn();
                FxLog.printLogD("AskVideoChatFragment", "ANK sn:" + sn);
            }

            break;
            case "CNetMsgAudioChatHeatBeat":
                FxLog.printLogD("AskVideoChatFragment", "AUDIOCHAT_HEART");
                // lastTime is an inherited field, refreshed with the wall-clock time on each
                // heartbeat.
                lastTime = System.currentTimeMillis();
                break;

            case "CNetMsgAudioChatRsp": {
                ToastUtils.showShort("主叫收到Rsp");
                LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(otherUserInfo.getUserId())
                        .setSessionID(videoChatId).setProcess("audiochat rsp").setInfo("主叫收到rsp消息"));
                IMAudioChatResponseEntity imAudioChatResponseEntity = GsonUtils.fromJson(message, IMAudioChatResponseEntity.class);
                // The room id is stored in the inherited field. It is used both to fetch the room
                // info and, as a string, as the channel name.
                agoraRoomId = imAudioChatResponseEntity.getBody().getM_dwRoomID();
                getVideoChatRoomInfo(videoChatId, agoraRoomId)
                        .as(RxLife.asOnMain(this)).subscribe((response -> {
                    LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(otherUserInfo.getUserId())
                            .setSessionID(videoChatId).setProcess("get videoroom info").setInfo("主叫获取房间消息：" + response.toString()));
                    // Stops the waiting animation and the ringing, then swaps the waiting widgets
                    // for the call layout. The small view stays invisible until
                    // onFirstRemoteVideoDecoded puts the remote video into it.
                    dispose(waitingDisposable);
                    MediaPlayerManager.getInstance().stop();
                    mBinding.includeVideochatComunication.getRoot().setVisibility(View.VISIBLE);
                    mBinding.includeVideochatComunication.smallVideoViewContainer.setVisibility(View.INVISIBLE);
                    mBinding.ivVideochatWaitUserpic.setVisibility(View.INVISIBLE);
                    mBinding.tvVideochatWaitUsername.setVisibility(View.INVISIBLE);
                    mBinding.tvVideochatWaitAcceptTip.setVisibility(View.INVISIBLE);
                    mBinding.ivVideochatWaitHangup.setVisibility(View.INVISIBLE);
                    mBinding.tvVideochatWaitCancel.setVisibility(View.INVISIBLE);
                    LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(otherUserInfo.getUserId())
                            .setSessionID(videoChatId).setProcess("join agora").setInfo("主叫开始加入声网房间"));
                    pushRtmpUrl = response.getPushRtmpUrl();
                    // The caller joins muted and is unmuted only by a matching start notice.
                    setMute(true);
                    // The channel name is the room id in decimal, for example 5021 becomes "5021".
                    // The caller's own user id is the engine uid.
                    joinChannel(response.getRoomToken(), agoraRoomId + "", User.get().getUserId());
                    ToastUtils.showShort("主叫接口请求成功，加入声网房间");
                }), AskVideoChatErrorHandler.INSTANCE);
                FxLog.printLogD("AskVideoChatFragment", "CNetMsgAudioChatRsp");
            }
            break;
            case "CNetMsgAudioChatStartNotify": {
                // The flag is set and the 60 s timeout cancelled only after the user and chat id
                // check, so only a StartNotify for this chat stops the timeout.
                LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(otherUserInfo.getUserId())
                        .setSessionID(videoChatId).setProcess("audiochat start notify").setInfo("聊天通知开始"));
                ToastUtils.showShort("收到聊天开始通知");
                IMAudioChatStartNotifyEntity imAudioChatStartNotifyEntity = GsonUtils.fromJson(message, IMAudioChatStartNotifyEntity.class);
                long uid = imAudioChatStartNotifyEntity.getHead().getAim_id();
                long videoId = imAudioChatStartNotifyEntity.getHead().getGroup_id();
                FxLog.printLogD("AskVideoChatFragment", "CNetMsgAudioChatStartNotify groupId:" + videoId + "-videoChatId:" + videoChatId);
                if (videoChatResult != null && videoChatResult.getHttpCreateVideoChatRoomResponse() != null && uid == User.get().getUserId() && videoId == videoChatId) {
                    isChatStart = true;
                    if (reqCountDownDisposable != null && !reqCountDownDisposable.isDisposed()) {
                        reqCountDownDisposable.dispose();
                    }
                    ToastUtils.showShort("聊天开始");
                    // Audio is unmuted, the call timer is started and heartbeats begin, all for
                    // this chat id only.
                    setMute(false);
                    startTime(mBinding.includeVideochatComunication.tvVideochatTime);
                    startSendHeartMsg(videoChatId, true);
                }
            }
            break;
            case "CNetMsgAudioChatWaitChargeNotify": {
                // Clearing the flag before the dialog opens means only a user info change that
                // arrives later counts as a completed charge.
                isCharged = false;
                setMute(true);
                stopTime();
                // Muting and stopping the timer pause the call while the charge dialog is open.
                // The result is cast to BaseDF so a dismiss listener can be added.
                BaseDF then = (BaseDF) ChargeUtils.quickCharge(mActivity.getSupportFragmentManager());
                then.addOnDismissListener(s -> {
                    if (!isCharged) {
                        // If the dialog closes without a charge, the server is told that charging
                        // ended, with code 1.
                        ChatImsendUtils.sendAudioChatChargeOverReq(1, videoChatId);
                    }
                });
                // The wait-charge notice is acknowledged right after the dialog is shown, whatever
                // the user then does.
                ChatImsendUtils.sendAudioChatWaitChargeNotifyAck(videoChatId);
                ToastUtils.showShort("主叫CHAT_OVER 充钱");
            }
            break;
            case "CNetMsgAudioChatContinueNotify":{
                // Resumes what the wait-charge case paused: the audio and the call timer.
                setMute(false);
                startTime(mBinding.includeVideochatComunication.tvVideochatTime);
            }break;
            case "CNetMsgAudioChatChatOver":
            {
                IMAudioChatOverEntity imAudioChatOverEntity = GsonUtils.fromJson(message, IMAudioChatOverEntity.class);
                IMAudioChatOverEntity.IMAudioChatOverBodyEntity body = imAudioChatOverEntity.getBody();
                IMMessageBaseEntity.IMMessageHeadEntity head = imAudioChatOverEntity.getHead();
                int m_enErrCode = body.getM_enErrCode();
                LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(otherUserInfo.getUserId())
                        .setSessionID(videoChatId).setProcess("audiochat over").setInfo(m_enErrCode + "-reason:" + getVideoChatOverReason(body.getM_enErrCode())));
                int m_dwCallTime = body.getM_dwCallTime();
                // Acts only when the notice is addressed to this user and to this chat id. Notices
                // about other chats are logged and then ignored.
                if (imAudioChatOverEntity.getHead() != null && head.getAim_id() == User.get().getUserId() && head.getGroup_id() == videoChatId) {
                    ToastUtils.showShort(getVideoChatOverReason(body.getM_enErrCode()));
                    // The rating screen opens only for codes 0 or 4030 and a positive call time.
                    // For example, code 0 with 95 seconds opens it, and code 0 with 0 seconds
                    // skips it.
                    if ((m_enErrCode == 4030 || m_enErrCode == 0) && m_dwCallTime > 0) {
                        startActivity(EvaluateActivity.getIntent(getContext(),videoChatId,body.getM_dwCalledUID(),m_dwCallTime));
                    }
                    // The server ended the call, so no hang-up message is sent and the activity
                    // finishes at once.
                    hungUp(false,true);
                }
            }
            break;
            case "CNetMsgUserInforChangeNotify":
            {
                // A parameterized type is built so Gson parses the body as IMUserInfoChange
                // instead of leaving it untyped.
                Type type1 = ParameterizedTypeImpl.get(IMMessageBaseEntity.class, IMUserInfoChange.class);
                IMMessageBaseEntity<IMUserInfoChange> imMessageBaseEntity = GsonUtils.fromJson(message, type1);
                if(giftBoardDialogFragment != null && giftBoardDialogFragment.isShowing()) {
                    giftBoardDialogFragment.setWealth(imMessageBaseEntity.getBody().getM_llEneryCounts());
                }
                // Any user info change marks the charge as done and reports code 0, whether or not
                // a wait-charge dialog is open.
                isCharged = true;
                ChatImsendUtils.sendAudioChatChargeOverReq(0, videoChatId);
            }
            break;
            case "CNetMsgLuckyWindowPop":
            {
                Type type1 = ParameterizedTypeImpl.get(IMMessageBaseEntity.class, IMLuckyPrize.class);
                IMMessageBaseEntity<IMLuckyPrize> imMessageBaseEntity = GsonUtils.fromJson(message, type1);
                IMLuckyPrize imLuckyPrize = imMessageBaseEntity.getBody();

                // Shows the prize from the body in a winning dialog.
                GiftWinningDialogFragment.createInstance(imLuckyPrize)
                        .show(getFragmentManager());

            }
            break;
            case "CNetMsgAudioCountDownRemind":
            {
                IMAudioChatCountDownRemindEntity imAudioChatCountDownRemindEntity = GsonUtils.fromJson(message, IMAudioChatCountDownRemindEntity.class);
                IMAudioChatCountDownRemindEntity.IMAudioChatCountDownRemindBodyEntity body = imAudioChatCountDownRemindEntity.getBody();
                // Type 1 shows a dialog with colored text. For example, 30 seconds left at 20 per
                // minute reads "试聊卡将在30s后用完,\n继续聊天需要支付20钻石/分钟". Type 2 shows a toast, and other
                // types show nothing.
                if(body.getM_dwType() == 1) { //弹窗
                    SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("试聊卡将在").setForegroundColor(Color.parseColor("#999999"))
                            .append(body.getM_dwCountDownLeftTime() + "s").setForegroundColor(Color.parseColor("#ff506c")).append("后用完,\n").
                                    setForegroundColor(Color.parseColor("#999999")).append("继续聊天需要支付").setForegroundColor(Color.parseColor("#999999"))
                            .append(body.getM_llUnintEnergy() + "钻石").setForegroundColor(Color.parseColor("#333333")).
                                    append("/分钟").create();
                    DailogFragmentStyle.createInstance(DailogFragmentStyle.SINGLE_BUTTON)
                            .setTitle("温馨提示").setCanceledOnTouchOutside(false)
                            .setContent(spannableStringBuilder)
                            .setSingButtonText("知道了").setOnClickSingleButtonListener(baseDF -> baseDF.dismissAllowingStateLoss())
                            .show(getFragmentManager());
                }else if(body.getM_dwType() == 2){//提示
                    ToastUtils.showShort("试聊卡聊天时长已用完");
                }
            }
            default:

                break;
        }
    }

    /**
     * Shows the error to the user and logs its code under the "videochat" tag. It is static, so it
     * can be called without an instance.
     */
    static void onMessageArrivedError(ErrorInfo error) {
        error.show();
        FxLog.logE("videochat", "主叫获取视频聊房间信息失败", "getVideoChatRoomInfo ErrorCode : " + error.getErrorCode());
    }

    private void createChatManager(HttpCheckIsVideoResponse httpCheckIsVideoResponse) {
        // Builds the peer's profile from the check response. The log calls in later callbacks and
        // the gift and follow actions read otherUserInfo.
        otherUserInfo = new UserInfo();
        otherUserInfo.setUserId(httpCheckIsVideoResponse.getTouserId());
        otherUserInfo.setName(httpCheckIsVideoResponse.getNickName());
        otherUserInfo.setUserPic(httpCheckIsVideoResponse.getHeadImage());
        otherUserInfo.setIsFollow(httpCheckIsVideoResponse.getIsFocus());
        otherUserInfo.setSweetStars(httpCheckIsVideoResponse.getSweetCount());
        // The chat manager drives the in-call message list and input board. The global config then
        // records this peer as the current chat and marks it as a video chat.
        chatManager = new ChatManager(otherUserInfo, mBinding.includeVideochatComunication.includeChatmsg.lmrMessageList, mBinding.includeVideochatComunication.includeChatmsg.llInputboard);
        ChatConfigInfo.getInstance().setCurrentChat(otherUserInfo).setVideoChat(true);
    }

    /**
     * Runs in two passes. With finishActivity false, it cancels the timer, may send a hang-up,
     * stops the ringing and calls itself again 3000 ms later with (false, true). That second pass
     * unregisters the IM listener, clears videoChatResult, leaves the channel if it was joined,
     * calls clearPre and finishes the activity.
     */
    private void hungUp(boolean isHangUp,boolean finishActivity) {
        if (reqCountDownDisposable != null && !reqCountDownDisposable.isDisposed()) {
            reqCountDownDisposable.dispose();
        }
        // A hang-up is sent only while videoChatResult is set. The teardown pass clears it, so
        // later calls cannot send it again.
        if (isHangUp && videoChatResult != null) {
            FxLog.printLogD("AskVideoChatFragment", "CNetMsgAudioChatHangupNotiy videoChatId:" + videoChatId);
            ChatImsendUtils.sendHangUpIMMessage(User.get().getUserId(), User.get().getUserId(), videoChatResult.getHttpCheckIsVideoResponse().getTouserId(), (int) videoChatId);
        }
        MediaPlayerManager.getInstance().stop();
        if (finishActivity) {
            ImManager.unRegisterImMessageCallBack(this);
            videoChatResult = null;
            if(isJoinChannelSuccess){
                mRtcEngine.leaveChannel();
            }
            clearPre();
            ToastUtils.showShort("通话结束");
            mActivity.finish();
        } else {
            // The 3 second delay runs before the activity finishes. The second pass passes false,
            // so it never sends another hang-up.
            runOnUiThread(() -> hungUp(false,true), 3000L);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_videochat_wait_hangup) {
            LoggerUtils.writeLog(new VideoChatLogInfo().setTime(System.currentTimeMillis()).setCallUid(User.get().getUserId()).setAnswerUid(otherUserInfo.getUserId())
                    .setSessionID(videoChatId).setProcess("hang up").setInfo("主叫挂断"));
            hungUp(true,false);
        } else if (id == R.id.tv_videochat_facous) {
            // On success the follow button is hidden. On failure only a toast is shown.
            HttpCommonWrapper.addFollow(otherUserInfo.getUserId()).as(RxLife.asOnMain(this)).
                    subscribe(s -> {
                        mBinding.includeVideochatComunication.tvVideochatFacous.setVisibility(View.INVISIBLE);
                        ToastUtils.showShort("关注成功");
                    }, throwable -> ToastUtils.showShort("关注失败"));
        } else if (id == R.id.iv_videochat_closed) {
            hungUp(true, false);
        } else if (id == R.id.small_video_view_container) {
            switchBigSmallWindow(false);
        } else if (id == R.id.iv_videochat_gift) {
            // The board is stored in the field so user info changes can update its wealth. Its
            // success callback adds the gift animation in onSendSuccess.
            giftBoardDialogFragment = GiftBoardDialogFragment
                    .createInstance(0)
                    .setSouceType(1)
                    .setGetterId(otherUserInfo.getUserId())
                    .setOnSendGiftSuccessListener(this);
            giftBoardDialogFragment.show(getFragmentManager());
        } else if (id == R.id.iv_videochat_setting) {
            MenuDialog menuDialog = new MenuDialog();
            menuDialog.show(false, mBinding.includeVideochatComunication.ivVideochatSetting, menuStatus, this::onClick);
        } else if (id == R.id.iv_videochat_beauty) {
            BeautyDialogFragment beautyDialogFragment = new BeautyDialogFragment();
            beautyDialogFragment.show(getFragmentManager(), "beautyDialogFragment");
        } else if (id == R.id.iv_videochat_camera_switch) {
            swithCamera();
        } else if (id == R.id.iv_videochat_message) {
            chatManager.showInputBoard();
        }
    }

    @Override
    public void onSendSuccess(int num,GiftListItem giftListItem) {
        GiftControlLayout giftControlLayout = mBinding.includeVideochatComunication.giftControlLayout;
        // Adds an entry to the gift animation layout for the peer, with the item and the count
        // that was sent.
        giftControlLayout.addGift(new Gift(otherUserInfo, giftListItem,num));
    }

    private void onClick(int type, MenuDialog.MenuStatus menuStatus) {
        // Type 0 passes the camera flag straight to enableLocalVideo and its negation to the cover
        // layer. Type 1 mutes based on the mic flag. Type 2 opens the class looked up under
        // "ReportActivity", passing the peer's id.
        if (type == 0) {
            enableLocalVideo(menuStatus.isCameraClosed());
            changeShowCloseCameraLayer(!menuStatus.isCameraClosed());
        } else if (type == 1) {
            setMute(!menuStatus.isMicClosed());
        } else if (type == 2) {
            Intent intent=new Intent(mActivity,ObjectInject.getInstance().getClass("ReportActivity"));
            intent.putExtra("toUserId",otherUserInfo.getUserId());
            mActivity.startActivity(intent);
        }
    }

    @Override
    protected void changeShowCloseCameraLayer(boolean cameraClosed) {
        // The cover goes on whichever window shows the user's own video, chosen by
        // myselfIsBigWindow. With false, both covers are hidden.
        if (cameraClosed) {
            if (myselfIsBigWindow) {
                mBinding.bigVideochatAskViewCameracloseLayer.setVisibility(View.VISIBLE);
                mBinding.includeVideochatComunication.smallVideochatAskViewCameracloseLayer.setVisibility(View.INVISIBLE);
            } else {
                mBinding.includeVideochatComunication.smallVideochatAskViewCameracloseLayer.setVisibility(View.VISIBLE);
                mBinding.bigVideochatAskViewCameracloseLayer.setVisibility(View.INVISIBLE);
            }
        } else {
            mBinding.includeVideochatComunication.smallVideochatAskViewCameracloseLayer.setVisibility(View.INVISIBLE);
            mBinding.bigVideochatAskViewCameracloseLayer.setVisibility(View.INVISIBLE);
        }
    }
}
