/*
 * Delivers each ErrorInfo to the static EditProfileFragment.onAuthSuccessError, using one shared
 * INSTANCE since the handler keeps no fields.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class EditProfileFragmentOnAuthSuccessErrorHandler implements  OnError {
    public static final EditProfileFragmentOnAuthSuccessErrorHandler INSTANCE = new EditProfileFragmentOnAuthSuccessErrorHandler();
    private EditProfileFragmentOnAuthSuccessErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            EditProfileFragment.onAuthSuccessError(info);
        } catch (Throwable undeclared) {
            // Any Throwable from the handler, including checked ones not declared by onError,
            // escapes as the same object rather than a wrapper.
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
