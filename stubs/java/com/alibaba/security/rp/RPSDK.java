// Stand-in for Alibaba's real-person verification SDK (sign-in service, not available here): every verification answers "not verified".
package com.alibaba.security.rp;

import android.content.Context;

public class RPSDK {

    public enum AUDIT {
        AUDIT_NOT, AUDIT_PASS, AUDIT_FAIL, AUDIT_IN_AUDIT, AUDIT_EXCEPTION
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code, String msg);
    }

    /**
     * Verification needs the SDK's camera flow and Alibaba's service; neither is here, so the
     * listener hears at once that the user is not verified.
     */
    public static void start(String verifyToken, Context context, RPCompletedListener listener) {
        listener.onAuditResult(AUDIT.AUDIT_NOT, "-1", "not verified");
    }
}
