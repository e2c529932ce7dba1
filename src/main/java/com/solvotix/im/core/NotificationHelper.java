/*
 * Returns notification builders for two uses: chat messages and a notice that the app is running.
 * Below Android O it returns a plain builder. From O it first registers the matching channel and
 * ties the builder to that channel's id. Any exception is logged and yields null.
 */
package com.solvotix.im.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.solvotix.fxloglib.core.FxLog;

public class NotificationHelper {
    public static int ChannelChat = 1;
    public static int ChannelRunning = 2;

    public static Notification.Builder getNotification(int channelType) {
        try {
            Notification.Builder builder = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                builder = new Notification.Builder(Utils.getApp());
            } else {
                //iD用来标注Channel的唯一值
                String CHANNEL_ID = "chat";
                //用来标注Channel的名字
                String CHANNEL_NAME = "聊天消息";
                //重要性
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Any channelType other than ChannelRunning, including ChannelChat, uses the
                // high-importance chat channel.
                if (channelType == ChannelRunning) {
                    CHANNEL_ID = "system";
                    CHANNEL_NAME = "app运行提示";
                    importance = NotificationManager.IMPORTANCE_DEFAULT;
                }
                //实例化NotificationChannel
                NotificationChannel channel = new NotificationChannel(
                        CHANNEL_ID, CHANNEL_NAME, importance);
                NotificationManager notificationManager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);

                // The running notice is kept silent, with no vibration and no sound.
                if (channelType == ChannelRunning) {
                    channel.enableVibration(false);
                    channel.setSound(null, null);
                }

                //注册通道，注册后除非卸载再安装否则不改变
                notificationManager.createNotificationChannel(channel);
                // The builder must use the same id the channel was registered under, so that its
                // notifications land in that channel.
                builder = new Notification.Builder(Utils.getApp(), CHANNEL_ID);
            }
            return builder;
        } catch (Exception e) {
            FxLog.logE("im", "NotificationHelper exception", e.toString());
            return null;
        }
    }
}
