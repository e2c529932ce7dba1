/*
 * Requests the gateway host and port for the IM connection over HTTP and stores them in
 * ImConfigManager. A static flag lets only one request run at a time, and doFinally clears it when
 * the request ends in success or failure. The callback runs only when the reply holds a gate with
 * at least one port. Every other outcome is logged and the callback is not called.
 */
package com.solvotix.im.core;

import com.solvotix.common.callback.ResultCallBack;
import com.solvotix.common.component.Url;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.entity.AllotGateResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import rxhttp.wrapper.param.RxHttp;

public class IMHttpRequest {

    /**
     * im的数据请求的标识
     */
    private static volatile boolean isStartRequest = false;
    private static Disposable disposable;

    /**
     * 网络请求
     */
    public static void allotgate(ResultCallBack<String> resultCallBack) {
        FxLog.printLogD("NetProxyClient", "allotgate isStartRequest:" + isStartRequest);
        // A call made while a request is in flight is dropped, and its callback is never called.
        if (isStartRequest) {
            return;
        }
        isStartRequest = true;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable =RxHttp.get(Url.imUrl)
                .setDomainToimUrlIfAbsent()
                .asObject(AllotGateResult.class)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Runs on the main thread after success, error or disposal, so the next
                    // allotgate call can start a new request.
                    @Override public void run() {
                        isStartRequest = false;
                        FxLog.printLogD("NetProxyClient", "allotgate doFinally:" + isStartRequest);
                    }
                })
                .subscribe(new Consumer<AllotGateResult>() {
                    @Override public void accept(AllotGateResult result) {
                        if(result!=null){
                            // A reply that arrives but reports failure falls through with no log
                            // and no callback.
                            if (result.isSuccess()) {
                                if( result.getGate()!=null){
                                    AllotGateResult.GateBean gateInfoEntity  = result.getGate();
                                    if( gateInfoEntity.getPorts()!=null){
                                        if(gateInfoEntity.getPorts().size()>0){
                                            FxLog.printLogD("NetProxyClient", "allotgate success:" + result);
                                            // Only the first port is used; for ports [8001, 8002],
                                            // 8001 is stored.
                                            int port = gateInfoEntity.getPorts().get(0);
                                            ImConfigManager.getInstance().setGate(gateInfoEntity.getHost()).setPort(port);
                                            if (resultCallBack!=null){
                                                // The value passed is null; the result lives in
                                                // ImConfigManager instead.
                                                resultCallBack.onSuccess(null);
                                            }
                                        }else{
                                            FxLog.logE("NetProxyClient", "gateInfoEntity.getPorts().length<=0", "im 连接数据请求失败");
                                        }
                                    }else{
                                        FxLog.logE("NetProxyClient", "gateInfoEntity.getPorts()=null", "im 连接数据请求失败");
                                    }
                                }else{
                                    FxLog.logE("NetProxyClient", "AllotGateResul.getGate()=null", "im 连接数据请求失败");
                                }
                            }
                        }else{
                            FxLog.logE("NetProxyClient", "AllotGateResult=null", "im 连接数据请求失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) {
                        FxLog.logE("NetProxyClient", "allotgate error:" + throwable, "im 连接数据请求失败");
                    }
                });
    }
}
