/*
 * Routes HomeFragment's permission-gated actions, sitWaiting and selectPhoto, through Android's
 * runtime permission requests. Each check method calls the action directly when every listed
 * permission is held; otherwise it requests them all under that action's own request code.
 * onRequestPermissionsResult maps the code back and calls the action on a full grant. It calls the
 * never-ask handler when the system would show no rationale, and the denied handler otherwise.
 * HomeFragment must forward its own onRequestPermissionsResult here for any of this to complete.
 */
package com.solvotix.lovebirds.component.fragment;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {

    /**
     * The two request codes must differ, since they are the only way onRequestPermissionsResult
     * tells the two flows apart.
     */
    private static final int REQUEST_SITWAITING = 1;

    /**
     * Same permissions as the annotations on HomeFragment.sitWaiting.
     */
    private static final String[] PERMISSION_SITWAITING = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_SELECTPHOTO = 0;

    private static final String[] PERMISSION_SELECTPHOTO = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

    private HomeFragmentPermissionsDispatcher() {
    }

    static void sitWaitingWithPermissionCheck(@NonNull HomeFragment target) {
        // All listed permissions must be held; if even one is missing, the whole set is requested.
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SITWAITING)) {
            target.sitWaiting();
        } else {
            // Requested through the fragment, so the result comes back to
            // HomeFragment.onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_SITWAITING, REQUEST_SITWAITING);
        }
    }

    static void selectPhotoWithPermissionCheck(@NonNull HomeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SELECTPHOTO)) {
            target.selectPhoto();
        } else {
            target.requestPermissions(PERMISSION_SELECTPHOTO, REQUEST_SELECTPHOTO);
        }
    }

    static void onRequestPermissionsResult(@NonNull HomeFragment target, int requestCode, int[] grantResults) {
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
            case REQUEST_SITWAITING:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.sitWaiting();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SITWAITING)) {
                    target.onSitWaitingNeverAskAgain();
                } else {
                    target.onSitWaitingDenied();
                }
                break;
            default:
                break;
        }
    }
}
