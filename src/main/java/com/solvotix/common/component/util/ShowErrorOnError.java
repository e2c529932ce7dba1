/*
 * Stateless singleton OnError callback that calls show on every ErrorInfo it receives; a null
 * errorInfo fails with NullPointerException.
 */
package com.solvotix.common.component.util;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ShowErrorOnError implements OnError {
    public static final ShowErrorOnError INSTANCE = new ShowErrorOnError();

    private ShowErrorOnError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        errorInfo.show();
    }
}
