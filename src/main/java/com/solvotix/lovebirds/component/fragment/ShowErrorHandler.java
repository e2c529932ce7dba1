/*
 * Handles each error by calling show() on the ErrorInfo itself; stateless, so one shared INSTANCE
 * serves all callers.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ShowErrorHandler implements  OnError {
    public static final ShowErrorHandler INSTANCE = new ShowErrorHandler();
    private ShowErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        info.show();
    }
}
