/*
 * A single shared instance forwards each ErrorInfo it receives as an OnError callback to the
 * static RechargeDF.onRequestTabsError handler, and lets anything that handler throws, checked or
 * not, propagate unchanged.
 */
package com.solvotix.lovebirds.component.df;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RechargeTabsErrorHandler implements OnError {
    /**
     * Holds no state, so one instance can serve every request; the private constructor keeps it
     * the only one.
     */
    public static final RechargeTabsErrorHandler INSTANCE = new RechargeTabsErrorHandler();

    private RechargeTabsErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        try {
            RechargeDF.onRequestTabsError(errorInfo);
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw here only tells the compiler this path ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
