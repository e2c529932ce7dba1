/*
 * Passes each ErrorInfo to the static UserCenterFragment.onDelFollowError through a single shared,
 * field-free INSTANCE.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class UserCenterFragmentDelFollowErrorHandler implements  OnError {
    public static final UserCenterFragmentDelFollowErrorHandler INSTANCE = new UserCenterFragmentDelFollowErrorHandler();
    private UserCenterFragmentDelFollowErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            UserCenterFragment.onDelFollowError(info);
        } catch (Throwable undeclared) {
            // Because T is inferred as RuntimeException here, no throws clause is needed even if
            // onDelFollowError throws a checked exception.
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
