/*
 * A single shared instance forwards each ErrorInfo it receives as an OnError callback to the
 * static SitWaitIntroduceDF.onCheckSitPermissionError handler, and lets anything that handler
 * throws, checked or not, propagate unchanged.
 */
package com.solvotix.lovebirds.component.df;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class SitPermissionErrorHandler implements OnError {
    /**
     * Holds no state, so one instance can serve every request; the private constructor keeps it
     * the only one.
     */
    public static final SitPermissionErrorHandler INSTANCE = new SitPermissionErrorHandler();

    private SitPermissionErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        try {
            SitWaitIntroduceDF.onCheckSitPermissionError(errorInfo);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, not
        // wrapped.
        throw (T) thrown;
    }
}
