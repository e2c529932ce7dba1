/*
 * Fetches the other user's profile for an incoming video chat and publishes it through one
 * LiveData, which holds the response on success and null on failure.
 */
package com.solvotix.onetonechat.component.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.vm.BaseViewModel;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class AskedVideoChatVM extends BaseViewModel {
    private MutableLiveData<HttpGetUserInfoResponse> mLiveData = new MutableLiveData<>();

    public AskedVideoChatVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<HttpGetUserInfoResponse> getLiveData() {
        return mLiveData;
    }

    public void getAskedUserInfo(int touid) {
        // doOnError uses postValue, which works from any thread, so observers get null on failure;
        // RxLife.asOnMain moves results to the main thread, where setValue is allowed, and binds
        // the call to this view model.
        RxHttp.postEncryptForm("/videoChat/getVideoChatUserInfo")
                .add("touserId", touid)
                .asResponse(HttpGetUserInfoResponse.class)
                .doOnError((error) -> mLiveData.postValue(null))
                .as(RxLife.asOnMain(this))
                .subscribe((result) -> {
                    mLiveData.setValue(result);
                }, (OnError) (error) -> {
                    error.show("获取用户信息失败～");
                });
    }
}
