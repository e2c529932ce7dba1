package com.solvotix.common.component.util;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final /* synthetic */ class _$$Lambda$OssUploadHelper$abY_uATActYTD8Aw9raXtT97l08 implements OnError {
    public static final /* synthetic */ _$$Lambda$OssUploadHelper$abY_uATActYTD8Aw9raXtT97l08 INSTANCE = new _$$Lambda$OssUploadHelper$abY_uATActYTD8Aw9raXtT97l08();

    private /* synthetic */ _$$Lambda$OssUploadHelper$abY_uATActYTD8Aw9raXtT97l08() {
    }

    @Override // com.solvotix.common.component.rxhttp.OnError
    public final void onError(ErrorInfo errorInfo) {
        try {
            // Any Throwable from the helper, checked ones included, leaves onError as it is rather
            // than wrapped.
            OssUploadHelper.onUploadFileError(errorInfo);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown without a throws clause.
        throw (T) thrown;
    }
}
