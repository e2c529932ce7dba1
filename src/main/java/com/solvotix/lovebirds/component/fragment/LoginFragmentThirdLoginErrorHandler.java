/*
 * Captures a LoginFragment together with an int type, a String value and a LoginParam at
 * construction, then forwards them with each ErrorInfo to the fragment's onThirdLoginError.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.third.login.LoginParam;

public final class LoginFragmentThirdLoginErrorHandler implements  OnError {
    private final LoginFragment fragment;
    /**
     * These three fields are fixed when the handler is created, so every error it reports carries
     * the same type, value and param.
     */
    private final int type;
    private final String value;
    private final LoginParam param;
    public LoginFragmentThirdLoginErrorHandler(LoginFragment fragment, int type, String value, LoginParam param) {
        this.fragment = fragment;
        this.type = type;
        this.value = value;
        this.param = param;
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            fragment.onThirdLoginError(type, value, param, info);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
