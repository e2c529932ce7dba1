/*
 * Static entry point to the IM layer. It starts and stops the keep-alive ImService, fetches the IM
 * configuration, sends messages through NetProxyClient and registers listeners with
 * IMMessageDispatcher. It also packs and unpacks message ids that hold a user id in the high 32
 * bits and a sequence number in the low 32 bits.
 */
package com.solvotix.im.core;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.entity.IMMessageBaseEntity;

import io.reactivex.schedulers.Schedulers;

import rxhttp.wrapper.param.RxHttp;

public class ImManager {

    private static boolean isStart = false;

    private static volatile boolean isHttpStart = false;

    /**
     * 开启Socket连接保活服务
     */
    public synchronized static void startService() {
        if (isStart) {
            return;
        }
        // The method is synchronized and clears the flag before returning, so the flag never
        // blocks a later call; each call resets the client and sends a start intent.
        isStart = true;
        FxLog.printLogD("ImService", "ImManager ImService startService");
        NetProxyClient.getInstance().resetStatus();
        Intent intent = new Intent(Utils.getApp(), ImService.class);
        // Starting a service that is already running only delivers another onStartCommand, which
        // calls startConnectIm again.
        Utils.getApp().startService(intent);
        isStart = false;
    }

    public static void destoryService() {
        NetProxyClient.getInstance().destory(true);
    }

    /**
     * 获取客户端im的配置（分配的gate等信息）
     */
    @SuppressLint("CheckResult")
    public static void reqImConfigInfo() {
        // Allows one config request at a time; doFinally clears the flag after success or error.
        if (!isHttpStart) {
            isHttpStart = true;
            RxHttp.postEncryptForm("/config/getImConfigJson")
                    .add("version", ImConfigManager.getInstance().getImConfigJsonVersion())
                    .asString()
                    .retry(2)
                    .doFinally(() -> isHttpStart = false)
                    .observeOn(Schedulers.io())
                    .subscribe(it -> {
                        ImConfigManager.getInstance().setImConfigJson(it);
                        ImConfigManager.getInstance().getImConfigJsonVersion();
                        ImConfigManager.getInstance().getImErrorCodeJsonObject();
                        ImConfigManager.getInstance().getImNeedReplyInfoSet();
                    }, throwable -> FxLog.printLogD("ImService", "reqImConfigInfo error: " + throwable));
        }
    }

    public static ImConfigManager getImConfigManager() {
        return ImConfigManager.getInstance();
    }

    public static void sendMessage(IMMessageBaseEntity baseEntity) {
        if (baseEntity.getHead() != null && baseEntity.getHead().getTime() > 0) {
            // Divides the head time by 1000 on the entity itself, so 5000 becomes 5; zero or
            // negative times are left unchanged.
            baseEntity.getHead().setTime(baseEntity.getHead().getTime() / 1000);
        }
        NetProxyClient.getInstance().sendMsgToServer(baseEntity.toJson());
    }

    public static void registerImMessageCallBack(IMMessageDispatcher.ImMessageListener imMessageCallBack) {
        IMMessageDispatcher.registerImMessageCallBack(imMessageCallBack);
    }

    public static void unRegisterImMessageCallBack(IMMessageDispatcher.ImMessageListener imMessageCallBack) {
        IMMessageDispatcher.unRegisterImMessageCallBack(imMessageCallBack);
    }

    public static void clearImMessageCallBack() {
        IMMessageDispatcher.clearImMessageCallBack();
    }

    public static long getMsgId(long uid, long sn) {
        long usrSn = 0L;
        // Shift binds tighter than &, and the mask clears the low 32 bits, which the shift already
        // left zero. For uid 3 and sn 5 the result is 3<<32 | 5 = 12884901893; bits of sn above 32
        // are dropped.
        usrSn = uid << 32 & ~0xFFFFFFFFL;
        usrSn = usrSn | (sn & 0xFFFFFFFFL);
        return usrSn;
    }

    public static long msgId2Sn(String muid) {
        long lMuid = 0L;
        try {
            lMuid = Long.parseLong(muid);
        } catch (NumberFormatException e) {
            // A string that is not a long yields 0.
            return lMuid;
        }
        // Keeps the low 32 bits, reversing getMsgId: 12884901893 gives back 5.
        long rSn = lMuid & 0xFFFFFFFFL;
        return rSn;
    }

}
