/*
 * Routes each ErrorInfo to the static SetRemarkFragment.onSetRemarkError via a single stateless
 * INSTANCE, with construction blocked outside the class.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class SetRemarkFragmentSetRemarkErrorHandler implements  OnError {
    public static final SetRemarkFragmentSetRemarkErrorHandler INSTANCE = new SetRemarkFragmentSetRemarkErrorHandler();
    private SetRemarkFragmentSetRemarkErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            SetRemarkFragment.onSetRemarkError(info);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns this cast into a no-op, so the exact throwable passed in is thrown; the
        // method never returns a value.
        throw (T) thrown;
    }
}
