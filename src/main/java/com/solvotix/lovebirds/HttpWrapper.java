package com.solvotix.lovebirds;

import com.solvotix.common.component.Login;
import com.solvotix.common.component.Url;
import com.solvotix.common.component.User;
import com.solvotix.fxloglib.core.FxLogConfig;
import com.solvotix.im.core.ImManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * Requests of the app module that more than one screen makes.
 */
public class HttpWrapper {

    /**
     * Token login. On success the reply becomes the current user; results arrive on the main
     * thread.
     */
    public static Observable<Login> login(long userId, String loginToken) {
        return RxHttp.postEncryptForm(Url.LOGIN)
                .add("userid", userId)
                .add("loginToken", loginToken)
                .asResponse(Login.class)
                .doOnNext(login -> {
                    User.get().set(login);
                    FxLogConfig.with(com.blankj.utilcode.util.Utils.getApp()).logUserId(String.valueOf(login.getUserId()));
                    ImManager.startService();
                    ImManager.reqImConfigInfo();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks whether this user may sit and wait. On success it emits the sit-waiting room (roomid,
     * push addresses, token) as a JSON string; a missing cover fails with code 2026 or 2027.
     */
    public static Observable<String> checkSitPermission() {
        return RxHttp.postEncryptForm(Url.CHECK_HAVE_SIT_PERMISSION)
                .asResponse(String.class);
    }
}
