/*
 * Forwards each ErrorInfo to the static AskVideoChatFragment.onMessageArrivedError. The private
 * constructor makes INSTANCE the only object, and it holds no state, so that one instance serves
 * every request.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/* Error callback of the request sent in AskVideoChatFragment's onMessageArrived. */
public final class AskVideoChatErrorHandler implements OnError {
    public static final AskVideoChatErrorHandler INSTANCE = new AskVideoChatErrorHandler();

    private AskVideoChatErrorHandler() {
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        AskVideoChatFragment.onMessageArrivedError(errorInfo);
    }
}
