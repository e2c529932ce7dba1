/*
 * Runs PermissionDF's request for its three permissions. If they are already held, it calls
 * onAllow at once; otherwise it asks the system under request code 2 and maps the result to
 * onAllow, onAskAgain or onDenied.
 */
package com.solvotix.lovebirds.component.df;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class PermissionDFPermissionsDispatcher {
    /**
     * Must match between the request and the result handling; results with any other code are
     * ignored.
     */
    private static final int REQUEST_ONALLOW = 2;

    private static final String[] PERMISSION_ONALLOW = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private PermissionDFPermissionsDispatcher() {
    }

    static void onAllowWithPermissionCheck(@NonNull PermissionDF target) {
        if  (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_ONALLOW)) {
            target.onAllow();
        }else {
            target.requestPermissions(PERMISSION_ONALLOW, REQUEST_ONALLOW);
        }

    }

    static void onRequestPermissionsResult(@NonNull PermissionDF target,
                                           int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONALLOW:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onAllow();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONALLOW)) {
                    target.onAskAgain();
                } else {
                    target.onDenied();
                }
                break;
            default:
                break;
        }
    }
}
