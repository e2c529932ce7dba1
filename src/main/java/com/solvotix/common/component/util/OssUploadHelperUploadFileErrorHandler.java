/*
 * Singleton OnError callback that hands each ErrorInfo to OssUploadHelper.onUploadFileError.
 * Anything that call throws, checked or not, passes through the generic rethrow helper. The helper
 * erases the exception type, so onError needs no throws clause.
 */
package com.solvotix.common.component.util;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class OssUploadHelperUploadFileErrorHandler implements OnError {
    public static final OssUploadHelperUploadFileErrorHandler INSTANCE = new OssUploadHelperUploadFileErrorHandler();

    private OssUploadHelperUploadFileErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        try {
            OssUploadHelper.onUploadFileError(errorInfo);
        } catch (Throwable undeclared) {
            // rethrow never returns normally; the throw keyword in front of it only satisfies the
            // compiler's flow analysis.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
