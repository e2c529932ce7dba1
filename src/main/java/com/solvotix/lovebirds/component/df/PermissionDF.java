/*
 * A full-screen dialog that cannot be cancelled and asks for camera, microphone and storage
 * access, plus notifications. A tick icon appears as each permission is granted. Permission
 * requests go through PermissionDFPermissionsDispatcher, which calls back onAllow, onDenied or
 * onAskAgain. onResume checks notifications again every time the user returns, for example from
 * the settings screen opened by the notice row. The dialog closes itself only once notifications
 * are on and all three permissions are held. showPermissionDF decides whether to show it at all.
 */
package com.solvotix.lovebirds.component.df;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseDF;
import com.solvotix.common.component.permissions.PermissionTipDF;
import com.solvotix.common.component.util.PermissionCheckUtil;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.PermissionDfBinding;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PermissionDF extends BaseDF implements View.OnClickListener {
    /**
     * The full set checked both before showing the dialog and before closing it.
     */
    private static final String[] PERMISSION = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private PermissionDfBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close the dialog; only the explicit dismiss
        // calls do.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.permission_df, container, false);
        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only camera and microphone have icons; storage has no indicator of its own.
        if (PermissionUtils.hasSelfPermissions(getContext(), Manifest.permission.CAMERA)) {
            mBinding.ivCamera.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivCamera.setVisibility(View.GONE);
        }
        if (PermissionUtils.hasSelfPermissions(getContext(), Manifest.permission.RECORD_AUDIO)) {
            mBinding.ivMicrophone.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivMicrophone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from app settings picks up a change to notifications.
        boolean enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled();
        mBinding.ivNotice.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            ToastUtils.showLong("通知开启成功");
            // Closes the dialog only when all three runtime permissions are also held; otherwise
            // it stays so the user can grant them.
            if (PermissionUtils.hasSelfPermissions(requireContext(), PERMISSION)) {
                dismiss();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (null != window) {
            WindowUtil.setStatusBarFontToBlack(window);
            WindowUtil.setTranslucentStatusBar(window);
            WindowManager.LayoutParams params;
            // From API 28, lets the window extend into the display cutout along the short edges,
            // to match the translucent status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params = window.getAttributes();
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(params);
            }
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, when the dialog window exists.
        setFullScreen();
    }

    public static void showPermissionDF(FragmentActivity activity) {
        // Returns without checking anything when the user's sex value is 1.
        if (User.get().getSex() == 1) {
            return;
        }
        boolean checkPermission;
        // On these brands, or below API 23, the check uses PermissionCheckUtil for camera and
        // voice only; elsewhere it checks all three runtime permissions.
        if (Build.BRAND.equals("vivo") || Build.BRAND.equals("OPPO") || Build.BRAND.equals("Meizu")
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            checkPermission = PermissionCheckUtil.isCameraPermission() && PermissionCheckUtil.isVoicePermission();
        } else { //6.0才用动态权限
            checkPermission = PermissionUtils.hasSelfPermissions(activity, PERMISSION);
        }
        if (!checkPermission) {
            PermissionDF permissionDF = new PermissionDF();
            permissionDF.show(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The camera and microphone rows both request the whole set together.
            case R.id.tv_camera:
            case R.id.tv_microphone:
                PermissionDFPermissionsDispatcher.onAllowWithPermissionCheck(this);
                break;
            case R.id.tv_notice:
                // If notifications are already on, it only shows a toast; otherwise it opens this
                // app's details page in settings, and onResume reads the result when the user
                // comes back.
                boolean enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled();
                if (enabled) {
                    ToastUtils.showLong("通知权限以开启");
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Called by the dispatcher once all three permissions are granted. It stays open unless
     * notifications are also enabled, so the notice row remains reachable.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onAllow() {
        ToastUtils.showLong("权限授权成功");
        mBinding.ivCamera.setVisibility(View.VISIBLE);
        mBinding.ivMicrophone.setVisibility(View.VISIBLE);
        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            dismiss();
        }
    }

    /**
     * Shows a tip whose action runs the permission request again.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onDenied() {
        PermissionTipDF.showSitWaitingDenied(getChildFragmentManager(), "开启坐等"
                , (dialog, which) -> PermissionDFPermissionsDispatcher.onAllowWithPermissionCheck(PermissionDF.this));
    }

    /**
     * The system prompt will no longer appear, so the tip sends the user to the system permission
     * settings instead.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onAskAgain() {
        PermissionTipDF.showSitWaitingNeverAskAgain(getChildFragmentManager(), "使用密岛"
                , (dialog, which) -> com.solvotix.common.component.permissions.PermissionUtils.toPermissionSetting(getActivity()));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to the dispatcher, which maps it to onAllow, onAskAgain or
        // onDenied.
        PermissionDFPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
