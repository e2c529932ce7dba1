/*
 * Holds one SplashFragment and passes each ErrorInfo to its onLoginError; unlike shared handlers,
 * each fragment gets its own instance.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class SplashFragmentLoginErrorHandler implements  OnError {
    private final SplashFragment fragment;
    public SplashFragmentLoginErrorHandler(SplashFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            fragment.onLoginError(info);
        } catch (Throwable undeclared) {
            // Whatever onLoginError throws, checked or not, leaves onError as the same object,
            // unwrapped.
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
