/*
 * Keeps a reference to one LoginFragment and forwards each ErrorInfo to its onAuthSuccessError, so
 * each fragment needs its own handler instance.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class LoginFragmentOnAuthSuccessErrorHandler implements  OnError {
    private final LoginFragment fragment;
    public LoginFragmentOnAuthSuccessErrorHandler(LoginFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            fragment.onAuthSuccessError(info);
        } catch (Throwable undeclared) {
            // Exceptions thrown by onAuthSuccessError pass through as the same object, with no
            // RuntimeException wrapper added.
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
