/*
 * Stateless singleton error callback that forwards failed add-follow requests to MessageFragment's
 * static handler, so one shared instance serves every request.
 */
package com.solvotix.message.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class AddFollowErrorHandler implements OnError {
    public static final AddFollowErrorHandler INSTANCE = new AddFollowErrorHandler();

    private AddFollowErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MessageFragment.handleAddFollowError(errorInfo);
    }
}
