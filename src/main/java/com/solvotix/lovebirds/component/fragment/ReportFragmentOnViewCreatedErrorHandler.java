/*
 * Hands each ErrorInfo to the static ReportFragment.onGetReportOptionsError; keeping no fields
 * lets one shared INSTANCE serve every call.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ReportFragmentOnViewCreatedErrorHandler implements  OnError {
    public static final ReportFragmentOnViewCreatedErrorHandler INSTANCE = new ReportFragmentOnViewCreatedErrorHandler();
    private ReportFragmentOnViewCreatedErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            ReportFragment.onGetReportOptionsError(info);
        } catch (Throwable undeclared) {
            // Any throwable from onGetReportOptionsError, including a checked one, propagates
            // unchanged instead of being wrapped in a RuntimeException.
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
