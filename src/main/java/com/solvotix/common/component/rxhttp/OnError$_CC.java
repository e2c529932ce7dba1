package com.solvotix.common.component.rxhttp;

/**
 * OnError's default method as a static one, for implementations that forward accept to it.
 */
public final class OnError$_CC {

    private OnError$_CC() {
    }

    public static void $default$accept(OnError onError, Throwable throwable) throws Exception {
        onError.onError(new ErrorInfo(throwable));
    }
}
