// Plain stand-in for Alibaba's face-verification SDK (not served; needs a camera and its service): no face can be checked here.
package com.alibaba.security.biometrics;

import android.content.Context;
import android.os.Bundle;

public class AuthContext {

    /** What {@link #process} reports to onError: no verification can run on this device. */
    public static final int ERROR_NOT_SUPPORTED = -1;

    public enum AuthType {
        BIO_FACE
    }

    public interface AuthCallback {
        void onSuccess(AuthContext authContext, Bundle bundle);

        void onError(AuthContext authContext, int errorCode, Bundle bundle);

        void onMessage(AuthContext authContext, String msg, Bundle bundle);

        int onBeforeRetry(AuthContext authContext, Bundle bundle);

        void doRecord(Bundle bundle);

        void onFinish(Bundle bundle);
    }

    public AuthContext(Context context) {
    }

    /** Reports the error and the end of the process at once; returns false, as nothing was verified. */
    public boolean process(AuthType type, Bundle options, AuthCallback callback) {
        callback.onError(this, ERROR_NOT_SUPPORTED, new Bundle());
        callback.onFinish(new Bundle());
        return false;
    }
}
