package com.solvotix.common.component.rxhttp;

import io.reactivex.functions.Consumer;

/**
 * An RxJava error callback that receives the failure as an {@link ErrorInfo}.
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
