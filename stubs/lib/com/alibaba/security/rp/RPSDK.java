package com.alibaba.security.rp;

import android.content.Context;

/**
 * Stand-in for the Alibaba real-person identity SDK (a sign-in/identity service, not served).
 * The face check can't be made here, so every check ends as AUDIT_FAIL.
 */
public class RPSDK {
    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_IN_AUDIT, AUDIT_NOT, AUDIT_EXCEPTION
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit);
    }

    public static void initialize(Context context) {
    }

    public static void start(String verifyToken, Context context, RPCompletedListener listener) {
        listener.onAuditResult(AUDIT.AUDIT_FAIL);
    }
}
