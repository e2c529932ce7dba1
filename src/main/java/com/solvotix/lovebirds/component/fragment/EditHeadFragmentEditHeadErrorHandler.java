/*
 * Passes each ErrorInfo to the static EditHeadFragment.onEditHeadError; a single field-free
 * INSTANCE is shared, and the private constructor prevents others.
 */
package com.solvotix.lovebirds.component.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class EditHeadFragmentEditHeadErrorHandler implements  OnError {
    public static final EditHeadFragmentEditHeadErrorHandler INSTANCE = new EditHeadFragmentEditHeadErrorHandler();
    private EditHeadFragmentEditHeadErrorHandler() {
    }
    @Override
    public final void onError(ErrorInfo info) {
        try {
            EditHeadFragment.onEditHeadError(info);
        } catch (Throwable undeclared) {
            // Whatever the handler throws, checked or not, leaves onError unchanged and unwrapped,
            // because rethrow never returns normally.
            throw rethrow(undeclared);
        }
    }
    // Rethrows a checked exception from the lambda body without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
