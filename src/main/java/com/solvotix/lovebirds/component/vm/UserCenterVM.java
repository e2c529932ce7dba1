/*
 * Loads profile data for the user id set through setToUserId and exposes it as read-only LiveData.
 * requestUserInfo compares that id with the signed-in user from User.get() to pick the own-home or
 * view-home endpoint, then posts the returned UserInfo.
 */
package com.solvotix.lovebirds.component.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.solvotix.common.component.User;
import com.solvotix.common.component.base.vm.BaseViewModel;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class UserCenterVM extends BaseViewModel {

	private int toUserId;

	private MediatorLiveData<UserInfo> mUserInfo = new MediatorLiveData<>();

	public UserCenterVM(@NonNull Application application) {
		super(application);
	}

	public void setToUserId(int toUserId) {
		this.toUserId = toUserId;
	}

	public int getToUserId() {
		return this.toUserId;
	}

	public void requestUserInfo() {
		String url = "";
		// If toUserId equals the current user's id, getMyHomeInfo is used; any other id uses
		// getViewHomeInfo.
		if (this.toUserId == User.get().getUserId()) {
			url = "/userHome/getMyHomeInfo";
		} else {
			url = "/userHome/getViewHomeInfo";
		}
		RxHttp.postEncryptForm(url)
				.add("touserid", this.toUserId)
				.asResponse(UserInfo.class)
				.as(RxLife.as(this))
				.subscribe(userInfo -> mUserInfo.postValue(userInfo), UserCenterVMRequestUserInfoError.INSTANCE);
	}

	static void handleRequestUserInfoError(ErrorInfo error) {
		error.show("用户信息获取失败");
	}

	public LiveData<UserInfo> getLiveData() {
		return mUserInfo;
	}
}
