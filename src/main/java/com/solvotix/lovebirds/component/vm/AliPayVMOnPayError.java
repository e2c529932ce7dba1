/*
 * A stateless OnError with one shared INSTANCE; each ErrorInfo it receives is passed unchanged to
 * AliPayVM.handlePayError, and the private constructor prevents any other instance.
 */
package com.solvotix.lovebirds.component.vm;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class AliPayVMOnPayError implements OnError {

    public static final AliPayVMOnPayError INSTANCE = new AliPayVMOnPayError();

    private AliPayVMOnPayError() {

    }

    @Override
    public final void onError(ErrorInfo error) {
        AliPayVM.handlePayError(error);
    }

}
