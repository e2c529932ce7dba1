/*
 * Edits a remark of up to 200 characters, with the text held in a SetRemarkVM scoped to the host
 * activity. Every text change writes into the ViewModel and updates the character counter. The
 * complete menu item submits the remark; on success it sets RESULT_OK and closes the activity.
 */
package com.solvotix.lovebirds.component.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.vm.SetRemarkVM;
import com.solvotix.lovebirds.databinding.SetRemarkFragmentBinding;
import com.solvotix.lovebirds.listener.SimpleTextWatcher;

public class SetRemarkFragment extends BaseFragment {

    private SetRemarkFragmentBinding mBinding;
    private SetRemarkVM mSetRemarkVM;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that the complete item from onCreateOptionsMenu is shown.
        setHasOptionsMenu(true);
        // Scoped to the activity rather than the fragment, so the remark is shared with the host
        // activity and anything else it holds.
        mSetRemarkVM = ViewModelProviders.of(requireActivity()).get(SetRemarkVM.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.set_remark_fragment, container, false);
        mBinding.etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            @SuppressLint("DefaultLocale")
            public void afterTextChanged(Editable s) {
                mSetRemarkVM.setRemark(s.toString());
                // The counter shows the current length over 200; for example, 37 characters gives
                // "37/200".
                mBinding.charCountTip.setText(String.format("%d/200", s.length()));
            }
        });
        // The watcher is added first, so pre-filling the stored remark also runs it, which updates
        // the counter and writes the same text back to the ViewModel.
        mBinding.etContent.setText(mSetRemarkVM.getRemark());
        return mBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_complete, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.complete) {
            // The click still falls through to super, whose return value is passed back.
            setRemark();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRemark() {
        mSetRemarkVM.submitRemark().subscribe(s -> {
            ToastUtils.showShort("备注成功");
            // RESULT_OK is set before finishing so the caller can tell that the remark was saved.
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }, SetRemarkFragmentSetRemarkErrorHandler.INSTANCE);

    }

    /**
     * Shows a fixed failure message through the ErrorInfo.
     */
    static void onSetRemarkError(ErrorInfo errorInfo) {
        errorInfo.show("备注失败");
    }
}
