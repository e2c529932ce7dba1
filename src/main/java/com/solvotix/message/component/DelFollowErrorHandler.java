/*
 * Stateless singleton error callback that forwards failed remove-follow requests to
 * MessageFragment's static handler, so one shared instance serves every request.
 */
package com.solvotix.message.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class DelFollowErrorHandler implements OnError {
    public static final DelFollowErrorHandler INSTANCE = new DelFollowErrorHandler();

    private DelFollowErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MessageFragment.handleDelFollowError(errorInfo);
    }
}
