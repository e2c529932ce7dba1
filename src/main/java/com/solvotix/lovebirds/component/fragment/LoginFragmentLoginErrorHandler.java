/*
 * Sends each ErrorInfo to the static LoginFragment.onLoginError via one shared field-free
 * INSTANCE; the private constructor keeps it the only one.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class LoginFragmentLoginErrorHandler implements  OnError {
    public static final LoginFragmentLoginErrorHandler INSTANCE = new LoginFragmentLoginErrorHandler();
    private LoginFragmentLoginErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            LoginFragment.onLoginError(info);
        } catch (Throwable undeclared) {
            // rethrow always throws, so this throw is never reached; it only satisfies the
            // compiler's flow checks.
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
