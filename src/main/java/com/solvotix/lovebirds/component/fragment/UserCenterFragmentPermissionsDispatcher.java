/*
 * Runs the video-chat permission flow for UserCenterFragment. videoChatWithPermissionCheck either
 * calls videoChat directly or requests the three permissions under one request code. The fragment
 * forwards the system's answer to onRequestPermissionsResult, which sorts it into granted, denied,
 * or never ask again.
 */
package com.solvotix.lovebirds.component.fragment;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class UserCenterFragmentPermissionsDispatcher {
  private static final int REQUEST_VIDEOCHAT = 4;

  private static final String[] PERMISSION_VIDEOCHAT = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private UserCenterFragmentPermissionsDispatcher() {
  }

  static void videoChatWithPermissionCheck(@NonNull UserCenterFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_VIDEOCHAT)) {
      target.videoChat();
    } else {
      target.requestPermissions(PERMISSION_VIDEOCHAT, REQUEST_VIDEOCHAT);
    }
  }

  static void onRequestPermissionsResult(@NonNull UserCenterFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_VIDEOCHAT:
      // All three permissions must be granted before video chat starts.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.videoChat();
      } else {
        // No rationale after a denial means further prompts will not appear, so this case goes to
        // the settings handler instead of the retry dialog.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_VIDEOCHAT)) {
          target.onVideoChatNeverAskAgain();
        } else {
          target.onVideoChatDenied();
        }
      }
      break;
      default:
      break;
    }
  }
}
