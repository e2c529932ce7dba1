/*
 * One shared, stateless OnError that forwards every ErrorInfo unchanged to
 * RegisterVM.handleLoginError; because the constructor is private, INSTANCE is the only object of
 * this class.
 */
package com.solvotix.lovebirds.component.vm;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RegisterVMLoginError implements OnError {

    public static final RegisterVMLoginError INSTANCE = new RegisterVMLoginError();

    private RegisterVMLoginError() {

    }

    @Override
    public final void onError(ErrorInfo error) {
        RegisterVM.handleLoginError(error);
    }

}
