/*
 * Starts a one-to-one video call by chaining two encrypted form POSTs: the check request runs
 * first, and only if it succeeds is the room-creation request sent with the same target, action
 * and call type. Both responses are collected into one VideoChatResult, which is logged and passed
 * as JSON to the call screen. Failures from either request reach a single error handler, and the
 * chain is bound to the activity's lifecycle with results delivered on the main thread.
 */
package com.solvotix.onetonechat.task;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.VideoChatLogInfo;
import com.solvotix.common.component.User;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.ChargeUtils;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.core.LoggerUtils;
import com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse;
import com.solvotix.onetonechat.core.entity.HttpCreateVideoChatRoomResponse;
import com.solvotix.onetonechat.core.entity.VideoChatResult;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class VideoChatRxHttpTask {


    public static void videoChatHttpRequest(FragmentActivity activity, int touserId, int action, int callType) {
        RxHttp.postEncryptForm("/videoChat/checkIsVideoChat")
                .add("touserId", touserId)
                .add("type", action)
                .add("callType", callType)
                .asResponse(HttpCheckIsVideoResponse.class)
                .flatMap(checkIsVideoResponse->{
                    // One result object is created per check response and filled in two steps, so
                    // downstream code always receives both halves populated together.
                    VideoChatResult videoChatResult = new VideoChatResult();
                    videoChatResult.setHttpCheckIsVideoResponse(checkIsVideoResponse);
                    // flatMap makes the room request depend on the check succeeding; a failed
                    // check skips it and goes straight to the error handler. subscribeOnCurrent
                    // keeps this second request on the thread that delivered the first response.
                    return  RxHttp.postEncryptForm("/videoChat/createVideoChatRoom")
                            .add("touserId", touserId)
                            .add("type", action)
                            .add("callType", callType)
                            .subscribeOnCurrent()
                            .asResponse(HttpCreateVideoChatRoomResponse.class)
                            .map(chatRoomResponse->{
                                videoChatResult.setHttpCreateVideoChatRoomResponse(chatRoomResponse);
                                return  videoChatResult;
                            });
                })
                .as(RxLife.asOnMain(activity))
                .subscribe(chatResult->{
                    // The session ID comes from the room response, so this log entry is only
                    // written after both requests have succeeded.
                    LoggerUtils.writeLog(new VideoChatLogInfo()
                            .setTime(System.currentTimeMillis())
                            .setCallUid(User.get().getUserId())
                            .setAnswerUid(touserId)
                            .setSessionID(chatResult.getHttpCreateVideoChatRoomResponse().getVideoChatId())
                            .setProcess("create room")
                            .setInfo("创建房间接口"));
                    // The call screen receives both responses together as one JSON string of the
                    // combined result.
                    AvVideoChatActivity.startVideoChat(activity, 0, GsonUtils.toJson(chatResult));
                }, (OnError) error -> {
                    // 10019: balance not enough, open quick charge
                    if (error.getErrorCode() == 10019){
                        ChargeUtils.quickCharge(activity.getSupportFragmentManager());
                    }else {
                        // Any other error code is shown to the user and logged with its code.
                        error.show();
                        FxLog.logE("videochat", "视频聊接口请求不成功", "videoChatHttpRequest 错误码："+error.getErrorCode());
                    }
                });
    }
}
