/*
 * Routes each raw socket message to the listeners whose declared types appear in it. Listeners sit
 * in one static list that all dispatcher instances share, and they are registered through
 * ImManager. dispatchMessage tests every listener's types against the message text and posts each
 * match to the main looper, where onMessageArrived runs.
 */
package com.solvotix.im.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>
 * MessageDispatcher 消息转发类
 * <p>
 * <p>
 * 接收到socket数据流时候，在集中在这里进行判断：包括消息的类型，以便消息转发。
 */

public class IMMessageDispatcher {

    /**
     * Copy-on-write, so each add, remove or clear builds a new backing array. A listener added
     * twice receives every match twice.
     */
    private static List<ImMessageListener> imMessageCallBackList = new CopyOnWriteArrayList<>();

    private Handler mHandler = new Handler(Looper.getMainLooper());

    static void registerImMessageCallBack(ImMessageListener imMessageCallBack) {
        imMessageCallBackList.add(imMessageCallBack);
        Log.d("IMMessageDispatcher", "registerImMessageCallBack:" + imMessageCallBackList.size());
    }

    static void unRegisterImMessageCallBack(ImMessageListener imMessageCallBack) {
        imMessageCallBackList.remove(imMessageCallBack);
    }

    static void clearImMessageCallBack() {
        imMessageCallBackList.clear();
    }

    void dispatchMessage(String messageData) {
        Log.d("IMMessageDispatcher", "messageData:" + messageData);
        Log.d("IMMessageDispatcher", "imMessageCallBackList.size():" + imMessageCallBackList.size());
        for (int i = 0; i < imMessageCallBackList.size(); i++) {
            ImMessageListener imMessageCallBack = imMessageCallBackList.get(i);
            String messageTypeList[] = imMessageCallBack.getMessageType();
            if (messageTypeList != null) {
                for (int j = 0; j < messageTypeList.length; j++) {
                    String type = messageTypeList[j];
                    Log.d("IMMessageDispatcher", "type:" + type);
                    //类型一致，进行数据回调
                    if (messageData.contains("\"name\":\"" + type + "\"")) {
                        // A listener whose types match more than once in one message gets one
                        // callback per matched type.
                        mHandler.post(new MessageRunnable(imMessageCallBack, type, messageData));
                    }
                }
            }
        }
    }

    public interface ImMessageListener {
        String[] getMessageType();

        void onMessageArrived(String type, String message);
    }

    private class MessageRunnable implements Runnable {
        private ImMessageListener imMessageCallBack;
        private String message;
        private String type;

        MessageRunnable(ImMessageListener imMessageCallBack, String type, String message) {
            this.imMessageCallBack = imMessageCallBack;
            this.type = type;
            this.message = message;
        }

        @Override public void run() {
            imMessageCallBack.onMessageArrived(type, message);
        }
    }

}
