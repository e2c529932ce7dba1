/*
 * Wraps an AuthContext so a caller can start a face-type authentication and get events through
 * AuthCallback2 instead of AuthContext.AuthCallback. The constructor builds the inner context.
 * Each process call builds a fresh adapter that hands every event to the caller's callback, with
 * this wrapper as the context argument. The adapter answers the retry query with 0 by itself,
 * since AuthCallback2 has no retry method.
 */
package com.alibaba.security.biometrics;

import android.content.Context;
import android.os.Bundle;

public class AuthContext2 {

    public static String VERSION     = "2.1.6.15 20190505(OPEN)";
    public static String KEY_RESULT_DATA = "K_RESULT_DATA";

    /**
     * Built by the constructor; process returns false without starting anything if it is null. It
     * is protected, so only a subclass or same-package code could set it to null.
     */
    protected AuthContext authContext;

    public AuthContext2(Context context) {
        authContext = new AuthContext(context);
    }

    public interface AuthCallback2 {

        int    MSG_ONFACEDETECT    = 1;

        String KEY_CALLBACK_TYPE         = "K_CALLBACK_TYPE";
        String KEY_CALLBACK_ERRORCODE    = "K_CALLBACK_ERRORCODE";
        String KEY_CALLBACK_MESSAGE      = "K_CALLBACK_MESSAGE";
        String KEY_CALLBACK_RESULTDATA   = "K_CALLBACK_RESULTDATA";

        int CALLBACK_TYPE_SUCCESS     = 1;
        int CALLBACK_TYPE_ERROR       = 2;
        int CALLBACK_TYPE_MESSAGE     = 3;

        String KEY_RECORD_CODE = "code";
        String KEY_RECORD_MSG = "msg";

        // 认证过程中的记录
        void doRecord(Bundle bundle);

        void onSuccess(AuthContext2 context, Bundle bundle);

        void onError(AuthContext2 context, int errorCode, Bundle bundle);

        void onMessage(AuthContext2 context, String message, Bundle bundle);

        void onFinish(Bundle bundle);

    }

    /**
     * The result is the inner context's own return value, except the early false when no inner
     * context exists.
     */
    public boolean process(Bundle options, final AuthCallback2 authCallback) {

        if (null == authContext) {
            return false;
        }

        // A new adapter is made per call, so each run reports to the callback given with that
        // call.
        AuthContext.AuthCallback authCallback2 = new AuthContext.AuthCallback() {

            @Override
            public void onSuccess(AuthContext authContext, Bundle bundle) {
                // A null authCallback is allowed; the run still starts and its events are dropped.
                if (null != authCallback) {
                    authCallback.onSuccess(AuthContext2.this, bundle);
                }
            }

            @Override
            public void onError(AuthContext authContext, int errorCode, Bundle bundle) {
                if (null != authCallback) {
                    authCallback.onError(AuthContext2.this, errorCode, bundle);
                }
            }

            @Override
            public void onMessage(AuthContext authContext, String msg, Bundle bundle) {
                if (null != authCallback) {
                    authCallback.onMessage(AuthContext2.this, msg, bundle);
                }
            }

            @Override
            public int onBeforeRetry(AuthContext authContext, Bundle bundle) {
                // The caller is never asked about retries; 0 is always returned to the inner
                // context.
                return 0;
            }

            @Override
            public void doRecord(Bundle bundle) {
                if (null != authCallback) {
                    authCallback.doRecord(bundle);
                }
            }

            @Override
            public void onFinish(Bundle bundle) {
                if (null != authCallback) {
                    authCallback.onFinish(bundle);
                }
            }

        };

        // The auth type is fixed to BIO_FACE; options pass through unchanged.
        boolean isSuccess = authContext.process(AuthContext.AuthType.BIO_FACE, options, authCallback2);

        return isSuccess;
    }


}
