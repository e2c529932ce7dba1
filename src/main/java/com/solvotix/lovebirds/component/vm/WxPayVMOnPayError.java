/*
 * A single stateless OnError that forwards each ErrorInfo unchanged to WxPayVM.handlePayError, the
 * WxPayVM counterpart of AliPayVMOnPayError; INSTANCE is its only object.
 */
package com.solvotix.lovebirds.component.vm;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class WxPayVMOnPayError implements OnError {

    public static final WxPayVMOnPayError INSTANCE = new WxPayVMOnPayError();

    private WxPayVMOnPayError() {

    }

    @Override
    public final void onError(ErrorInfo error) {
        WxPayVM.handlePayError(error);
    }

}
