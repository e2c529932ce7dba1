/*
 * Passes each ErrorInfo to the static MeFragment.onGetBindInfoError; the handler is stateless, so
 * the one shared INSTANCE is reused everywhere.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class MeFragmentOnClickErrorHandler implements  OnError {
    public static final MeFragmentOnClickErrorHandler INSTANCE = new MeFragmentOnClickErrorHandler();
    private MeFragmentOnClickErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            MeFragment.onGetBindInfoError(info);
        } catch (Throwable undeclared) {
            // Because rethrow never returns, the throw here only marks the path as terminated for
            // the compiler.
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
