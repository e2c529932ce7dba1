/*
 * Forwards each ErrorInfo to the static LoginPhoneFragment.onGetLoginVerityCodeError through a
 * single stateless INSTANCE that outside code cannot duplicate.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class LoginPhoneFragmentVerityCodeErrorHandler implements  OnError {
    public static final LoginPhoneFragmentVerityCodeErrorHandler INSTANCE = new LoginPhoneFragmentVerityCodeErrorHandler();
    private LoginPhoneFragmentVerityCodeErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            LoginPhoneFragment.onGetLoginVerityCodeError(info);
        } catch (Throwable undeclared) {
            // Rethrows without wrapping, so upstream error handling sees the exact exception type
            // raised by onGetLoginVerityCodeError.
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
