// Stand-in for the push SDK's receiver base: no push service runs here; it turns a delivered broadcast into the callback it names.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * The SDK delivers every event as a broadcast with action {@link #ACTION_RECEIVE_MESSAGE}, the
 * event name in {@link #EXTRA_EVENT} and its data (a message object, the registration id or the
 * connection state) in {@link #EXTRA_DATA}.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    public static final String EXTRA_DATA = "cn.jpush.android.DATA";

    public static final String EVENT_MESSAGE = "message";
    public static final String EVENT_NOTIFY_ARRIVED = "notify_arrived";
    public static final String EVENT_NOTIFY_OPENED = "notify_opened";
    public static final String EVENT_NOTIFY_DISMISS = "notify_dismiss";
    public static final String EVENT_MULTI_ACTION = "multi_action";
    public static final String EVENT_REGISTER = "register";
    public static final String EVENT_CONNECTED = "connected";
    public static final String EVENT_COMMAND = "command";

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra(EXTRA_EVENT);
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction()) || event == null) {
            return;
        }
        switch (event) {
            case EVENT_MESSAGE:
                onMessage(context, (CustomMessage) intent.getSerializableExtra(EXTRA_DATA));
                break;
            case EVENT_NOTIFY_ARRIVED:
                onNotifyMessageArrived(context, (NotificationMessage) intent.getSerializableExtra(EXTRA_DATA));
                break;
            case EVENT_NOTIFY_OPENED:
                onNotifyMessageOpened(context, (NotificationMessage) intent.getSerializableExtra(EXTRA_DATA));
                break;
            case EVENT_NOTIFY_DISMISS:
                onNotifyMessageDismiss(context, (NotificationMessage) intent.getSerializableExtra(EXTRA_DATA));
                break;
            case EVENT_MULTI_ACTION:
                onMultiActionClicked(context, intent);
                break;
            case EVENT_REGISTER:
                onRegister(context, intent.getStringExtra(EXTRA_DATA));
                break;
            case EVENT_CONNECTED:
                onConnected(context, intent.getBooleanExtra(EXTRA_DATA, false));
                break;
            case EVENT_COMMAND:
                onCommandResult(context, (CmdMessage) intent.getSerializableExtra(EXTRA_DATA));
                break;
            default:
                break;
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }
}
