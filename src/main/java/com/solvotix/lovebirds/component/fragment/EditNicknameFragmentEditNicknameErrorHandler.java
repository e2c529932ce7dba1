/*
 * Hands each ErrorInfo to the static EditNicknameFragment.onEditNicknameError; the handler holds
 * no state, so the single INSTANCE can be reused for every request.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class EditNicknameFragmentEditNicknameErrorHandler implements  OnError {
    public static final EditNicknameFragmentEditNicknameErrorHandler INSTANCE = new EditNicknameFragmentEditNicknameErrorHandler();
    private EditNicknameFragmentEditNicknameErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            EditNicknameFragment.onEditNicknameError(info);
        } catch (Throwable undeclared) {
            // Throwing the result of rethrow tells the compiler this path ends, though rethrow
            // itself always throws the caught object unchanged.
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
