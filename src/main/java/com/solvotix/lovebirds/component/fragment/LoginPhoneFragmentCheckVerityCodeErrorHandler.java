/*
 * Tied to one LoginPhoneFragment, forwards each ErrorInfo to that fragment's
 * onCheckVerityCodeError; construct a separate handler for each fragment.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class LoginPhoneFragmentCheckVerityCodeErrorHandler implements  OnError {
    private final LoginPhoneFragment fragment;
    public LoginPhoneFragmentCheckVerityCodeErrorHandler(LoginPhoneFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            fragment.onCheckVerityCodeError(info);
        } catch (Throwable undeclared) {
            // Checked or unchecked, whatever onCheckVerityCodeError throws reaches the caller of
            // onError as the original object, not wrapped.
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
