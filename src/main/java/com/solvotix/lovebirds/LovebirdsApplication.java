package com.solvotix.lovebirds;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.Url;
import com.solvotix.common.component.User;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.fxloglib.core.FxLogConfig;
import com.solvotix.im.core.IMErrorCodeUtil;
import com.solvotix.lovebirds.component.df.RechargeDF;
import com.solvotix.lovebirds.component.activity.ReportActivity;
import com.solvotix.lovebirds.component.activity.SetRemarkActivity;
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;

import io.reactivex.plugins.RxJavaPlugins;
import rxhttp.wrapper.param.RxHttp;

/**
 * Sets up the shared parts before any screen: utils, logs, IM error texts and the global config.
 */
public class LovebirdsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Every request names the signed-in user, unless it names a user id itself (token login).
        RxHttp.setOnParamAssembly(param -> {
            User user = User.get();
            if (user.getUserId() != -1 && !param.getParams().containsKey("userid")) {
                param.add("userid", user.getUserId());
                param.add("sessionKey", user.getSessionKey());
            }
        });
        FxLogConfig.with(this)
                .logUpLoadBaseUrl(Url.baseUrl);
        // A request whose subscriber takes no error callback (e.g. a balance refresh) ends here
        // instead of crashing the app.
        RxJavaPlugins.setErrorHandler(e -> FxLog.printLogE("RxJava", String.valueOf(e)));
        IMErrorCodeUtil.initErrorMap();
        JavaGlobalConfig.getInstance().obtainConfig();
        // The common module's ChargeUtils opens the quick recharge through this entry.
        ObjectInject.getInstance().injectClass("RechargeDF", RechargeDF.class);
        // The chat and video screens open these by name.
        ObjectInject.getInstance().injectClass("ReportActivity", ReportActivity.class);
        ObjectInject.getInstance().injectClass("SetRemarkActivity", SetRemarkActivity.class);
        ObjectInject.getInstance().injectClass("UserCenterActivity", UserCenterActivity.class);
        try {
            ObjectInject.getInstance().injectMethod("videoChatHttpRequest", VideoChatRxHttpTask.class.getMethod(
                    "videoChatHttpRequest", FragmentActivity.class, int.class, int.class, int.class));
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
