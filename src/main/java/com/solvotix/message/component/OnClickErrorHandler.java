/*
 * Stateless singleton error callback that forwards failed click-triggered requests to
 * MessageFragment's static handler, so one shared instance serves every request.
 */
package com.solvotix.message.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class OnClickErrorHandler implements OnError {
    public static final OnClickErrorHandler INSTANCE = new OnClickErrorHandler();

    private OnClickErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MessageFragment.handleOnClickError(errorInfo);
    }
}
