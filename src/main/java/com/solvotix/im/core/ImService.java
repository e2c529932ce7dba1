/*
 * Android service that keeps the IM connection alive. Each start command puts it in the foreground
 * on API 26 and above and asks NetProxyClient to connect. START_STICKY asks the system to recreate
 * it after it is killed. onDestroy tears down the client and broadcasts IM_DEAD_ACTION, which
 * ImBroadCastReceiver answers by starting the service again.
 */
package com.solvotix.im.core;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.blankj.utilcode.util.Utils;
import com.solvotix.fxloglib.core.FxLog;

public class ImService extends Service {

    static final String IM_DEAD_ACTION = "lovebird.im.dead";

    @Override public void onCreate() {
        super.onCreate();
        FxLog.printLogD("ImService", "onCreate()");
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        FxLog.printLogD("ImService", "onStartCommand()");
        startForeground();
        NetProxyClient.getInstance().startConnectIm();
        return START_STICKY;
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        FxLog.printLogD("ImService", "onDestroy()");
        NetProxyClient.getInstance().destory(false);
        Utils.getApp().sendBroadcast(new Intent(IM_DEAD_ACTION));
    }

    private void startForeground() {
        // Below API 26 the service is not put in the foreground, and it also stays in the
        // background if no builder comes back.
        if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder notification = NotificationHelper.getNotification(NotificationHelper.ChannelRunning);
            if (notification != null) {
                Notification notificationX = notification.setContentTitle("")
                        .setContentText("")
                        .build();
                startForeground(1, notificationX);
            }
        }
    }

}
