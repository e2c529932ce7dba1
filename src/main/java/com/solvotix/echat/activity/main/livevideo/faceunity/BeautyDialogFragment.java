/*
 * Shows the beauty control panel as a dialog pinned to the bottom of the screen, with beauty,
 * filter, sticker and mirror tabs over a page pager. The layout is inflated through data binding.
 * The tabs and pager are wired together once the view exists, and the window is sized each time
 * the dialog starts.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.solvotix.beauty.R;
import com.solvotix.beauty.databinding.BeautyBoardLayoutBinding;
import com.solvotix.common.component.base.BaseDF;
import com.solvotix.echat.activity.main.livevideo.faceunity.adapter.BeautyFragmentPageAdapter;

public class BeautyDialogFragment extends BaseDF {
    private BeautyBoardLayoutBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root itself and the dialog
        // attaches it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.beauty_board_layout, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTabs();
    }

    @Override
    public void onStart() {
        super.onStart();
        //背景不变暗
        setWindowDimAmount(0f);

        // Passes bottom gravity, full width and a height of 45% of the screen, truncated to an
        // int; for example, a 2000 px tall screen gives a 900 px panel.
        setWindowAttr(Gravity.BOTTOM,ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight()*0.45f));
    }

    /**
     * 美颜，滤镜，贴纸，镜像
     */
    private void initTabs() {
        mBinding.tabBeauty.addTab(mBinding.tabBeauty.newTab().setText("美颜"), true);
        mBinding.tabBeauty.addTab(mBinding.tabBeauty.newTab().setText("滤镜"));
        mBinding.tabBeauty.addTab(mBinding.tabBeauty.newTab().setText("贴纸"));
        mBinding.tabBeauty.addTab(mBinding.tabBeauty.newTab().setText("镜像"));

        // With four pages, a limit of 3 keeps every page alive while switching tabs, so page state
        // is not rebuilt.
        mBinding.vpBeauty.setOffscreenPageLimit(3);

        // The child fragment manager ties the page fragments' lifecycle to this dialog.
        final BeautyFragmentPageAdapter beautyFragmentPageAdapter = new BeautyFragmentPageAdapter(getChildFragmentManager());
        mBinding.vpBeauty.setAdapter(beautyFragmentPageAdapter);

        mBinding.tabBeauty.setupWithViewPager(mBinding.vpBeauty);

    }


}
