/*
 * Forwards each ErrorInfo to the static SettingFragment.onCheckUpdateError; one shared field-free
 * INSTANCE is enough because the handler holds no state.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class SettingFragmentCheckUpdateErrorHandler implements  OnError {
    public static final SettingFragmentCheckUpdateErrorHandler INSTANCE = new SettingFragmentCheckUpdateErrorHandler();
    private SettingFragmentCheckUpdateErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            SettingFragment.onCheckUpdateError(info);
        } catch (Throwable undeclared) {
            // rethrow always throws, so this throw is unreachable and exists only so the compiler
            // accepts the catch block as ending the method.
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
