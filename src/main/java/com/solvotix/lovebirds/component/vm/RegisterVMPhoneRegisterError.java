/*
 * Like RegisterVMLoginError, a single stateless OnError whose onError forwards each ErrorInfo
 * unchanged to RegisterVM.handlePhoneRegisterError; the private constructor leaves INSTANCE as the
 * only object callers can use.
 */
package com.solvotix.lovebirds.component.vm;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RegisterVMPhoneRegisterError implements OnError {

    public static final RegisterVMPhoneRegisterError INSTANCE = new RegisterVMPhoneRegisterError();

    private RegisterVMPhoneRegisterError() {

    }

    @Override
    public final void onError(ErrorInfo error) {
        RegisterVM.handlePhoneRegisterError(error);
    }

}
