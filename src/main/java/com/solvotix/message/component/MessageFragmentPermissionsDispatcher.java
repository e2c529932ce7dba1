/*
 * Runs MessageFragment's photo-selection and video-chat actions only once their runtime
 * permissions are held. Each check method either calls the action at once or requests that
 * action's permission group under its own request code. The fragment must forward its permission
 * results to onRequestPermissionsResult, which maps the code back to the action and, on refusal,
 * picks the never-ask-again or the denied callback.
 */
package com.solvotix.message.component;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class MessageFragmentPermissionsDispatcher {
    /**
     * Request codes tell which action a permission result belongs to, so the two must stay
     * distinct.
     */
    private static final int REQUEST_SELECTPHOTO = 0;

    private static final String[] PERMISSION_SELECTPHOTO = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_VIDEOCHAT = 1;

    private static final String[] PERMISSION_VIDEOCHAT = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private MessageFragmentPermissionsDispatcher() {
    }

    static void selectPhotoWithPermissionCheck(@NonNull MessageFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SELECTPHOTO)) {
            target.selectPhoto();
        } else {
            target.requestPermissions(PERMISSION_SELECTPHOTO, REQUEST_SELECTPHOTO);
        }
    }

    static void videoChatWithPermissionCheck(@NonNull MessageFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_VIDEOCHAT)) {
            target.videoChat();
        } else {
            target.requestPermissions(PERMISSION_VIDEOCHAT, REQUEST_VIDEOCHAT);
        }
    }

    /**
     * A refusal with no rationale to show means the user chose never ask again, so that callback
     * runs; otherwise the plain denied callback runs. Unknown request codes are ignored.
     */
    static void onRequestPermissionsResult(@NonNull MessageFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SELECTPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.selectPhoto();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SELECTPHOTO)) {
                    target.onSelectPhotoNeverAskAgain();
                } else {
                    target.onSelectPhotoDenied();
                }
                break;

            case REQUEST_VIDEOCHAT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.videoChat();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_VIDEOCHAT)) {
                    target.onVideoChatNeverAskAgain();
                } else {
                    target.onVideoChatDenied();
                }
                break;
        }
    }
}
