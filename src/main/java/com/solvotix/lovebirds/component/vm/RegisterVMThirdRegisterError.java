/*
 * A single shared OnError that holds no state and whose onError hands each ErrorInfo unchanged to
 * RegisterVM.handleThirdRegisterError; outside code must use INSTANCE because the constructor is
 * private.
 */
package com.solvotix.lovebirds.component.vm;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RegisterVMThirdRegisterError implements OnError {

    public static final RegisterVMThirdRegisterError INSTANCE = new RegisterVMThirdRegisterError();

    private RegisterVMThirdRegisterError() {

    }

    @Override
    public final void onError(ErrorInfo error) {
        RegisterVM.handleThirdRegisterError(error);
    }

}
