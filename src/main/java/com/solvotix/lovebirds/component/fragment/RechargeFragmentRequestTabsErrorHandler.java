/*
 * Sends each ErrorInfo to the static RechargeFragment.onRequestTabsError through one shared
 * field-free INSTANCE; the private constructor rules out other instances.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RechargeFragmentRequestTabsErrorHandler implements  OnError {
    public static final RechargeFragmentRequestTabsErrorHandler INSTANCE = new RechargeFragmentRequestTabsErrorHandler();
    private RechargeFragmentRequestTabsErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            RechargeFragment.onRequestTabsError(info);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Unchecked cast, erased at runtime: no ClassCastException can occur here, and the caught
        // throwable itself is what propagates.
        throw (T) thrown;
    }
}
