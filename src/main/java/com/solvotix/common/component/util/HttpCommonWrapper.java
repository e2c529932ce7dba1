/*
 * Wraps encrypted form POSTs for following, unfollowing and fetching the current user's profile.
 * Each method returns a cold Observable, so nothing is sent until a caller subscribes. getMeInfo
 * also stores the fetched profile in User on the main thread.
 */
package com.solvotix.common.component.util;

import com.solvotix.common.component.Me;
import com.solvotix.common.component.User;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class HttpCommonWrapper {
    public static Observable<String> addFollow(int toUid) {
        return RxHttp.postEncryptForm("/userFoucs/addFocus")
                .add("focusUserid", toUid)
                .asResponse(String.class);
    }

    public static Observable<String> delFollow(int toUid) {
        return RxHttp.postEncryptForm("/userFoucs/delFocus")
                .add("focusUserid", toUid)
                .asResponse(String.class);
    }

    /**
     * Because observeOn comes before doOnNext, User.get().setMe runs on the main thread before
     * subscribers receive the value.
     */
    public static Observable<Me> getMeInfo() {
        return RxHttp.postEncryptForm("/userTabel/getInfo")
                .asResponse(Me.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(me -> User.get().setMe(me));
    }
}
