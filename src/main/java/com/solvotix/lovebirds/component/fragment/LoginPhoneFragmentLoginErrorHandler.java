/*
 * Routes each ErrorInfo to the static LoginPhoneFragment.onLoginError; with no fields, one shared
 * INSTANCE serves all callers.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class LoginPhoneFragmentLoginErrorHandler implements  OnError {
    public static final LoginPhoneFragmentLoginErrorHandler INSTANCE = new LoginPhoneFragmentLoginErrorHandler();
    private LoginPhoneFragmentLoginErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            LoginPhoneFragment.onLoginError(info);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic T is inferred as RuntimeException at the call site, so the compiler demands
        // no throws clause while the real throwable is rethrown as is.
        throw (T) thrown;
    }
}
