/*
 * Passes each error to SetRemarkActivity's static error handler through one shared instance, since
 * the constructor is private. Whatever the handler throws, checked or unchecked, leaves onError as
 * the same object, without wrapping.
 */
package com.solvotix.lovebirds.component.activity;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class SetRemarkOnError implements OnError {

    public static final SetRemarkOnError INSTANCE = new SetRemarkOnError();

    private SetRemarkOnError() {
    }

    @Override
    public final void onError(ErrorInfo it) {
        try {
            SetRemarkActivity.onSetRemarkError(it);
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing "throw" here only tells the compiler that
            // this path ends.
            throw rethrow(thrown);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
