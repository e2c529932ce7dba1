/*
 * Bound to one SplashFragment, forwards each ErrorInfo to that fragment's onCheckUpdateError, so a
 * handler is built per fragment rather than shared.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class SplashFragmentCheckUpdateErrorHandler implements  OnError {
    /**
     * Held strongly, so the fragment stays reachable for as long as this handler is referenced.
     */
    private final SplashFragment fragment;
    public SplashFragmentCheckUpdateErrorHandler(SplashFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            fragment.onCheckUpdateError(info);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
