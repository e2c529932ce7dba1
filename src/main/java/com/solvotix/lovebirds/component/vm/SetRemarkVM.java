/*
 * Holds a target user id and remark text and posts them together to the set-remark endpoint when
 * submitRemark is called.
 */
package com.solvotix.lovebirds.component.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.vm.BaseViewModel;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class SetRemarkVM extends BaseViewModel {

    private int toUserId;
    private String remark;


    public SetRemarkVM(@NonNull Application application) {
        super(application);
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the observable without subscribing, so nothing is sent until the caller subscribes;
     * results arrive on the main thread and end with this view model's scope.
     */
    public ObservableLife<String> submitRemark() {
        return RxHttp.postEncryptForm("/userHome/setUserRemark")
                .add("touserid", this.toUserId)
                .add("remark", remark)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this));
    }
}
