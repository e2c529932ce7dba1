/*
 * Holds the state for rating a finished video chat. Callers must set the other user's id, the
 * session id and the duration first, because getUserInfo and evaluate read those fields and would
 * send 0 if they were unset. getUserInfo publishes the other user's picture through LiveData,
 * while evaluate returns a request for the caller to subscribe to.
 */
package com.solvotix.onetonechat.component.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.vm.BaseViewModel;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import rxhttp.wrapper.param.RxHttp;

public class EvaluateVM extends BaseViewModel {
    private int toUserId;
    private long sessionId;
    private int duration;
    private MutableLiveData<String> mHeadData = new MutableLiveData<>();

    public EvaluateVM(@NonNull Application application) {
        super(application);
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public MutableLiveData<String> getHeadData() {
        return mHeadData;
    }

    public void getUserInfo() {
        RxHttp.postEncryptForm("/userHome/getViewHomeInfo")
                .add("touserid", toUserId)
                .asResponse(UserInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    mHeadData.setValue(result.getUserPic());
                }, (OnError) error -> {
                    error.show("获取对方头像失败");
                });
    }

    /**
     * Returns a cold Observable, so nothing is posted until the caller subscribes. The stored
     * toUserId and sessionId go with the star count, tags and remark, and the session id is sent
     * under the key opid.
     */
    public Observable<String> evaluate(int star, String tags, String content) {
        return RxHttp.postForm("/videoScores/addVideoEvaluate")
                .add("scoreleve", star)
                .add("touserid", toUserId)
                .add("code_array", tags)
                .add("remark", content)
                .add("opid", sessionId)
                .asResponse(String.class);
    }
}
