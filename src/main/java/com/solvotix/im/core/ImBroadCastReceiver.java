/*
 * Restarts the IM service when the screen turns on, the user unlocks the device, the network
 * connects, or ImService reports that it was destroyed. For the first three events it resets
 * NetProxyClient and restarts only when ImService is missing from the running-services list or the
 * client reports it has not started. The dead broadcast restarts the service with no check.
 * startCheckServiceAlive runs the same check on a timer until stopCheckServiceAlive disposes it.
 */
package com.solvotix.im.core;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.fxloglib.core.FxLog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 接收亮屏广播，网络切换，自启动广播。
 */
public class ImBroadCastReceiver extends BroadcastReceiver {
    /**
     * Holds the timer from startCheckServiceAlive; it is null when no timer runs.
     */
    private Disposable checkDisposable;

    @Override public void onReceive(Context context, Intent intent) {
        //当屏幕亮起的时候
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON) || intent.getAction().equals("android.intent.action" +
                ".USER_PRESENT")) {
            boolean isAlive = isServiceRunning("com.solvotix.im.core.ImService");
            FxLog.printLogD("ImService", intent.getAction() + " ImBroadCastReceiver onReceive isAlive:" + isAlive);
            FxLog.printLogD("ImService", " NetProxyClient.getInstance().isStart():" + NetProxyClient.getInstance().isStart());
            if (!isAlive || !NetProxyClient.getInstance().isStart()) {
                NetProxyClient.getInstance().resetStatus();
                ImManager.startService();
            }
        } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            //当前网络状态是连接到3G或wifi网路的时候
            if (NetworkUtils.isConnected()) {
                FxLog.printLogD("ImService", " NetworkUtils.isConnected():true");
                boolean isAlive = isServiceRunning("com.solvotix.im.core.ImService");
                FxLog.printLogD("ImService", intent.getAction() + " ImBroadCastReceiver onReceive isAlive:" + isAlive);
                FxLog.printLogD("ImService", " NetProxyClient.getInstance().isStart():" + NetProxyClient.getInstance().isStart());
                if (!isAlive || !NetProxyClient.getInstance().isStart()) {
                    NetProxyClient.getInstance().resetStatus();
                    ImManager.startService();
                }
            }
        } else if (intent.getAction().equals(ImService.IM_DEAD_ACTION)) {
            FxLog.printLogD("ImService", ImService.IM_DEAD_ACTION);
            ImManager.startService();
        }
    }

    public void startCheckServiceAlive() {
        // Disposing any earlier timer first keeps at most one timer per receiver.
        stopCheckServiceAlive();
        // The first check runs after 10 seconds and then every 3 seconds, on RxJava's default
        // computation scheduler for interval.
        checkDisposable = Observable.interval(10, 3, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override public void accept(Long aLong) throws Exception {
                boolean isAlive = isServiceRunning("com.solvotix.im.core.ImService");
                FxLog.printLogD("ImService", " startCheckServiceAlive isAlive:" + isAlive +
                        "--NetProxyClient.getInstance().isStart():" + NetProxyClient.getInstance().isStart());
                if (!isAlive || !NetProxyClient.getInstance().isStart()) {
                    NetProxyClient.getInstance().resetStatus();
                    ImManager.startService();
                }
            }
        });
    }

    public void stopCheckServiceAlive() {
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            checkDisposable.dispose();
        }
        checkDisposable = null;
    }

    /**
     * 判断服务是否开启
     */
    private boolean isServiceRunning(String className) {
        ActivityManager myManager = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        // Each listed service is compared by its full class name; an empty list counts as not
        // running.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            ActivityManager.RunningServiceInfo serviceInfo = runningService.get(i);
            ComponentName serviceName = serviceInfo.service;
            if (serviceName.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
