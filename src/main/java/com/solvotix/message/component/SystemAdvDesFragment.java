/*
 * Shows a system announcement. createInstance stores the content in the arguments under "content",
 * and onCreateView inflates the layout and keeps its binding. onViewCreated then reads the
 * argument back and renders it as HTML in tvSystemDes. The fragment has to be built through
 * createInstance, because onViewCreated reads getArguments() directly.
 */
package com.solvotix.message.component;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.message.R;
import com.solvotix.message.databinding.SystemMsgDesBinding;

/**
 * Detail of a system announcement: its content, which may hold HTML.
 */
public class SystemAdvDesFragment extends BaseFragment {
    private SystemMsgDesBinding mBinding;

    public static SystemAdvDesFragment createInstance(String content) {
        SystemAdvDesFragment fragment = new SystemAdvDesFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onViewCreated.
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.system_msg_des, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        String content = getArguments().getString("content");
        // A null content shows empty text instead of being passed to Html.fromHtml; HTML tags in
        // the content become styled text.
        mBinding.tvSystemDes.setText(content == null ? "" : Html.fromHtml(content));
    }
}
