/*
 * Routes each ErrorInfo to the static EditHeadFragment.onGetHeadListError through one shared,
 * stateless INSTANCE; outside code cannot construct another.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class EditHeadFragmentOnCreateErrorHandler implements  OnError {
    public static final EditHeadFragmentOnCreateErrorHandler INSTANCE = new EditHeadFragmentOnCreateErrorHandler();
    private EditHeadFragmentOnCreateErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            EditHeadFragment.onGetHeadListError(info);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast means the same throwable object is thrown; the RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
