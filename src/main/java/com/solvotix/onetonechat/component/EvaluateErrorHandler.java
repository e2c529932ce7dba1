/*
 * Passes each ErrorInfo to the static EvaluateFragment.onEvaluateError. INSTANCE is the only
 * object, because the constructor is private, and it keeps no state between calls.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/* Error callback of the request sent in EvaluateFragment's evaluate. */
public final class EvaluateErrorHandler implements OnError {
    public static final EvaluateErrorHandler INSTANCE = new EvaluateErrorHandler();

    private EvaluateErrorHandler() {
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        EvaluateFragment.onEvaluateError(errorInfo);
    }
}
