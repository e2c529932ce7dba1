/*
 * Registration step for the nickname, sharing the activity-scoped RegisterVM with the other steps.
 * A nickname already stored in the VM is put back into the field when the view is created, and
 * Next is enabled while the field is non-empty. Next stores the typed text and Skip stores
 * nothing; both then call register. Back pops the step without registering.
 */
package com.solvotix.lovebirds.component.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BarUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.vm.RegisterVM;
import com.solvotix.lovebirds.databinding.InputNicknameFragmentBinding;
import com.solvotix.lovebirds.listener.SimpleTextWatcher;

/**
 * 注册 昵称
 */
public class InputNickNameFragment extends BaseFragment implements View.OnClickListener {

    private InputNicknameFragmentBinding mBinding;
    private RegisterVM mRegisterVM;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity so the sex and birthday from the earlier step are present when
        // register runs.
        mRegisterVM = ViewModelProviders.of(requireActivity()).get(RegisterVM.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.input_nickname_fragment, container, false);
        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addTopPadding(view, BarUtils.getStatusBarHeight());
        // Restores the stored nickname when the user returns to this step.
        if (!TextUtils.isEmpty(mRegisterVM.getNickname())) {
            mBinding.etInputNickname.setText(mRegisterVM.getNickname());
        }
        // Added after the restore above, so that setText does not run this watcher.
        mBinding.etInputNickname.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Enabled while the field has at least one character; spaces count.
                mBinding.btNext.setEnabled(s.length() > 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Cases that break fall through to register below; cases that return leave without
        // registering.
        switch (v.getId()) {

            // Skip stores no nickname but still registers. A nickname stored on an earlier visit
            // stays in the VM.
            case R.id.tv_skip:
                break;

            case R.id.bt_next:
                // Stored exactly as typed, without trimming.
                mRegisterVM.setNickname(mBinding.etInputNickname.getText().toString());
                break;

            case R.id.iv_back:
                requireActivity().getSupportFragmentManager().popBackStack();
                return;

            default:
                return;
        }
        // Reached only from skip and next.
        mRegisterVM.register();
    }
}
