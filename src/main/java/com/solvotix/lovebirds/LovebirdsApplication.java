package com.solvotix.lovebirds;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.Url;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.fxloglib.core.FxLogConfig;
import com.solvotix.im.core.IMErrorCodeUtil;

/**
 * Sets up the shared parts before any screen: utils, logs, IM error texts and the global config.
 */
public class LovebirdsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        FxLogConfig.with(this)
                .logUpLoadBaseUrl(Url.baseUrl);
        IMErrorCodeUtil.initErrorMap();
        JavaGlobalConfig.getInstance().obtainConfig();
    }
}
