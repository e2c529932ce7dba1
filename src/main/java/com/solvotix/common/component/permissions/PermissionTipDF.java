/*
 * Shows a permission explanation dialog for one of five situations. Each public entry point picks
 * a message resource, an optional feature text and a positive-button label and hands them to
 * show(), which packs them into the fragment's arguments and keeps the listener only in an
 * instance field. When the dialog is built, onCreateDialog reads those arguments back, formats the
 * message with the feature text and attaches the stored listener to the positive button.
 */
package com.solvotix.common.component.permissions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.solvotix.common.component.base.BaseDF;
import com.example.component_common.R;

/**
 * Explains a missing permission. The positive button runs the caller's listener (ask again or open
 * the settings); the negative one just closes.
 */
public class PermissionTipDF extends BaseDF {

    /**
     * Set by show() right after construction and handed to the positive button alone; the negative
     * button gets null, so pressing it just dismisses.
     */
    private DialogInterface.OnClickListener mOnClickListener;

    public static void showSitFloatWindow(FragmentManager fm, DialogInterface.OnClickListener listener) {
        show(fm, R.string.permission_tip_float_window, null, R.string.permission_to_setting, listener);
    }

    /**
     * feature becomes the format argument of the message string when onCreateDialog builds the
     * text.
     */
    public static void showSitWaitingDenied(FragmentManager fm, String feature, DialogInterface.OnClickListener listener) {
        show(fm, R.string.permission_tip_video_denied, feature, R.string.permission_retry, listener);
    }

    public static void showSitWaitingNeverAskAgain(FragmentManager fm, String feature, DialogInterface.OnClickListener listener) {
        show(fm, R.string.permission_tip_video_never_ask, feature, R.string.permission_to_setting, listener);
    }

    public static void showSelectPhotoDenied(FragmentManager fm, DialogInterface.OnClickListener listener) {
        show(fm, R.string.permission_tip_photo_denied, null, R.string.permission_retry, listener);
    }

    public static void showSelectPhotoNeverAskAgain(FragmentManager fm, DialogInterface.OnClickListener listener) {
        show(fm, R.string.permission_tip_photo_never_ask, null, R.string.permission_to_setting, listener);
    }

    /**
     * The keys "message", "feature" and "positive" must match the ones read in onCreateDialog.
     * feature may be null, as the float-window and photo cases pass it, and it reads back as null.
     */
    private static void show(FragmentManager fm, int message, String feature, int positive, DialogInterface.OnClickListener listener) {
        PermissionTipDF df = new PermissionTipDF();
        Bundle bundle = new Bundle();
        bundle.putInt("message", message);
        bundle.putString("feature", feature);
        bundle.putInt("positive", positive);
        df.setArguments(bundle);
        df.mOnClickListener = listener;
        df.show(fm);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments were set; in this class
        // only show() sets them.
        Bundle bundle = requireArguments();
        // getString(id, feature) formats the message; a null feature meeting a %s placeholder
        // would print as "null", and a message without a placeholder ignores the argument.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.permission_tip_title)
                .setMessage(getString(bundle.getInt("message"), bundle.getString("feature")))
                .setPositiveButton(bundle.getInt("positive"), mOnClickListener)
                .setNegativeButton(R.string.dialog_cancel, null)
                .create();
    }
}
