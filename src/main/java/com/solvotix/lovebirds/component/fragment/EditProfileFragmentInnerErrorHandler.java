package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * Shared, field-free INSTANCE that sends errors to EditProfileFragment.onPickBirthdayError.
 */
public final class EditProfileFragmentInnerErrorHandler implements  OnError {
    public static final EditProfileFragmentInnerErrorHandler INSTANCE = new EditProfileFragmentInnerErrorHandler();
    private EditProfileFragmentInnerErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            EditProfileFragment.onPickBirthdayError(info);
        } catch (Throwable undeclared) {
            // The throwable passes through with its own type; the return value of rethrow is never
            // reached.
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
