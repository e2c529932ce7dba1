/*
 * Edits the nickname. The field starts filled with User's current name, and a close icon empties
 * it. "Complete" trims the text, refuses an empty result, and sends the rest to the server. Only
 * after the server succeeds does the value go into User's live nickname, after which the fragment
 * pops itself off the back stack.
 */
package com.solvotix.lovebirds.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.EditNicknameFragmentBinding;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * Nickname editor shown over the profile editor. "Complete" sends the new name, which then shows
 * wherever the user's nickname is observed.
 */
public class EditNicknameFragment extends BaseFragment {

    private EditNicknameFragmentBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the "complete" menu item would never be shown.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.edit_nickname_fragment, container, false);
        // The field is filled every time the view is made.
        mBinding.etContent.setText(User.get().getName());
        // The close icon only clears the field; nothing is sent.
        mBinding.ivClose.setOnClickListener(v -> mBinding.etContent.setText(""));
        return mBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_complete, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.complete) {
            editNickname();
        }
        return super.onOptionsItemSelected(item);
    }

    private void editNickname() {
        // Trimming "  Ann " gives "Ann"; text made only of spaces becomes empty and is refused
        // below.
        String nickname = mBinding.etContent.getText().toString().trim();
        if (nickname.isEmpty()) {
            ToastUtils.showShort("昵称不能为空");
            return;
        }
        // The trimmed value is what gets sent and stored.
        RxHttp.postEncryptForm("/userEdit/editUserInfo")
                .add("nickName", nickname)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Observers of the live nickname, such as the profile editor, update here.
                    User.get().getLiveNickname().setValue(nickname);
                    ToastUtils.showShort("修改成功");
                    // Back goes to the screen this editor was added over.
                    getParentFragmentManager().popBackStack();
                }, EditNicknameFragmentEditNicknameErrorHandler.INSTANCE);
    }

    /**
     * Shows the failure text for the nickname edit.
     */
    public static void onEditNicknameError(ErrorInfo errorInfo) {
        errorInfo.show("修改昵称失败");
    }
}
