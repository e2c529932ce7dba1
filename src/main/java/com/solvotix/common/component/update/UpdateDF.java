/*
 * Shows a dialog for an Update that arrives through fragment arguments, so the fragment should be
 * created with newInstance; onCreate then reads the argument before onCreateDialog uses mUpdate.
 * The positive button starts a DownManager download with the update's check code and notifies the
 * listener. The "next time" button is added only for updates that are not forced. Back press and
 * outside touches cannot dismiss the dialog.
 */
package com.solvotix.common.component.update;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseDF;
import com.solvotix.common.component.util.DownManager;
import com.example.component_common.R;

public class UpdateDF extends BaseDF {
    private Update mUpdate;

    public static UpdateDF newInstance(Update update) {
        UpdateDF updateDF = new UpdateDF();
        Bundle bundle = new Bundle();
        bundle.putParcelable("update", update);
        updateDF.setArguments(bundle);
        return updateDF;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUpdate = bundle.getParcelable("update");
        }
        // Turning off cancelable on the fragment blocks the back key. setCanceledOnTouchOutside
        // below blocks taps outside the dialog.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.have_update)
                .setMessage(mUpdate.getUpdateInfo())
                .setPositiveButton(R.string.download_update, (dialogInterface, i) -> {
                    DownManager downManager = new DownManager();
                    downManager.setCheckCode(mUpdate.getCheckCode());
                    downManager.startDownload(getActivity(), mUpdate.getUpdateUrl(), getString(R.string.app_name), "maoliao.apk");
                    ToastUtils.showShort(R.string.download_tip);
                    // Reports true only for a forced update and false otherwise. The negative
                    // button always reports false.
                    callUpdateListener(mUpdate.isForceUpdate());
                })
                .setCancelable(false);
        // A forced update gets no negative button, so downloading is the only choice the dialog
        // offers.
        if (!mUpdate.isForceUpdate()) {
            builder.setNegativeButton(R.string.next_time, (dialogInterface, i) -> callUpdateListener(false));
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    private void callUpdateListener(boolean isCancelUpdate) {
        // If no listener has been set, the button click does nothing beyond its own action.
        if (mOnUpdateListener != null) {
            mOnUpdateListener.onUpdate(isCancelUpdate);
        }
    }

    private OnUpdateListener mOnUpdateListener;

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        mOnUpdateListener = onUpdateListener;
    }

    public interface OnUpdateListener {
        void onUpdate(boolean isCancelUpdate);
    }
}
