package com.solvotix.common.component.update;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.solvotix.common.component.base.BaseDF;
import com.example.component_common.R;

/**
 * Shown while a forced update downloads. It has no button and can't be cancelled, so the app
 * stays blocked until the new version is installed.
 */
public class UpdateTipDF extends BaseDF {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog alertDialog = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.have_update)
                .setMessage(R.string.update_downloading_tip)
                .setCancelable(false)
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
}
