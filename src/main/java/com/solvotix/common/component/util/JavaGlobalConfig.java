/*
 * Caches server-provided string settings in a preference store named "java_global_config" and
 * reads them back by key. It also exposes the system-notice request. obtainConfig stores every
 * returned pair asynchronously, so getConfig returns values from earlier fetches until the new
 * fetch completes.
 */
package com.solvotix.common.component.util;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.SystemAdv;
import com.solvotix.common.component.rxhttp.ResponseParser;
import com.solvotix.common.sp.SpConfigManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * java的全局配置
 */
public class JavaGlobalConfig {

    private static JavaGlobalConfig INSTANCE;
    private SpConfigManager spConfigManager;

    private JavaGlobalConfig() {
        spConfigManager = SpConfigManager.getSpConfigManager(Utils.getApp(), "java_global_config");
    }

    public static JavaGlobalConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (JavaGlobalConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new JavaGlobalConfig();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * 获取配置
     */
    @SuppressLint("CheckResult")
    public void obtainConfig() {
        // The empty anonymous subclass keeps the generic HashMap type available to the parser at
        // runtime.
        RxHttp.postEncryptForm("/config/getConfigJson").asParser(new ResponseParser<HashMap<String, String>>() {
        }).retry(2).subscribe(map -> {
            // Each returned pair overwrites its stored key. Keys that are missing from the new map
            // keep their earlier values.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                spConfigManager.putString(entry.getKey(), entry.getValue());
            }
        }, Throwable::printStackTrace);
    }

    /**
     * 获取系统广播
     */
    public Observable<List<SystemAdv>> getSystemAdv() {
        return RxHttp.postEncryptForm("/msgInfo/getSystemNotice")
                .asResponseList(SystemAdv.class);
    }

    /**
     * 获取配置
     *
     * @param key
     */
    public String getConfig(String key) {
        return spConfigManager.getString(key);
    }
}
