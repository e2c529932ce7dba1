/*
 * Sends each ErrorInfo to the static UserCenterFragment.onAddFollowError using one shared
 * INSTANCE; the private constructor keeps it the only one.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class UserCenterFragmentAddFollowErrorHandler implements  OnError {
    public static final UserCenterFragmentAddFollowErrorHandler INSTANCE = new UserCenterFragmentAddFollowErrorHandler();
    private UserCenterFragmentAddFollowErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            UserCenterFragment.onAddFollowError(info);
        } catch (Throwable undeclared) {
            // The throwable escapes unchanged, so callers see the exact exception onAddFollowError
            // raised rather than a wrapper.
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
