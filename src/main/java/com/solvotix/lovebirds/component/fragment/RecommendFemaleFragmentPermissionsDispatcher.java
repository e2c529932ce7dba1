/*
 * Gates RecommendFemaleFragment.videoChat behind the camera, record-audio and write-storage
 * permissions. If all three are already held, it calls videoChat at once; otherwise it requests
 * them with code 3. When the result comes back, it calls videoChat, the never-ask-again handler or
 * the denied handler.
 */
package com.solvotix.lovebirds.component.fragment;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class RecommendFemaleFragmentPermissionsDispatcher {
    private static final int REQUEST_VIDEOCHAT = 3;
    private static final String[] PERMISSION_VIDEOCHAT = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private RecommendFemaleFragmentPermissionsDispatcher() {
    }

    static void videoChatWithPermissionCheck(@NonNull RecommendFemaleFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_VIDEOCHAT)) {
            target.videoChat();
        } else {
            // The code 3 passed here must match the check in onRequestPermissionsResult, or the
            // result is ignored.
            target.requestPermissions(PERMISSION_VIDEOCHAT, 3);
        }
    }

    static void onRequestPermissionsResult(@NonNull RecommendFemaleFragment target, int requestCode, int[] grantResults) {
        if (requestCode != 3) {
            return;
        }

        // Granted is checked first. After a denial, a false rationale means the user chose not to
        // be asked again, so the never-ask-again handler runs; otherwise the denied handler runs.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.videoChat();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_VIDEOCHAT)) {
            target.onVideoChatNeverAskAgain();
        } else {
            target.onVideoChatDenied();
        }
    }
}
