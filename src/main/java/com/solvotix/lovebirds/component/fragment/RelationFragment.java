/*
 * Hosts three RelationChildFragment pages (types 1, 2 and 3) in a ViewPager with a linked
 * TabLayout. The initial page comes from the relation_type argument. Each tab gets a custom title
 * view, and the selected tab is drawn bold at a larger size. The page order must match the title
 * array and the type numbers, because the starting index is derived as type minus one.
 */
package com.solvotix.lovebirds.component.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.FragmentPageAdapter;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.RelationFragmentBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RelationFragment extends BaseFragment {

    private RelationFragmentBinding mBinding;
    /**
     * Filled in onCreate in type order 1, 2, 3, so index i holds the child for type i + 1.
     */
    private List<Fragment> mFragments;
    /**
     * Index-aligned with mFragments and with the tab custom views set below.
     */
    private final String[] title = {"密友", "关注", "粉丝"};
    private int currentIndex;

    public RelationFragment() {
        mFragments = new ArrayList<>();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts the one-based type to a zero-based page index; for example, relation_type 3
        // gives index 2, the child created with type 3.
        currentIndex = getArguments().getInt("relation_type") - 1;
        mFragments.add(RelationChildFragment.createInstance(1));
        mFragments.add(RelationChildFragment.createInstance(2));
        mFragments.add(RelationChildFragment.createInstance(3));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.relation_fragment, container, false);
        // The 3 dp elevation is converted to pixels for the current screen density.
        ViewCompat.setElevation(mBinding.tabLayout, SizeUtils.dp2px(3));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPageAdapter pageAdapter = new FragmentPageAdapter(getChildFragmentManager(), mFragments, title);
        // With three pages, a limit of 2 keeps every child fragment alive, so switching tabs does
        // not reload a list.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setAdapter(pageAdapter);
        mBinding.viewPager.setCurrentItem(currentIndex);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be
        // applied after this call, not before.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        final int length = mBinding.tabLayout.getTabCount();
        TextView tvTitle;
        for (int i = 0; i < length; i++) {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(i);
            if (tab == null) {
                // Returning here also skips adding the selection listener below.
                return;
            }
            tab.setCustomView(R.layout.tab_text_item_layout);
            tvTitle = tab.getCustomView().findViewById(R.id.tv_title);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvTitle.setText(title[i]);
            // The starting tab gets the selected styling by hand, because setting the current item
            // earlier does not run the listener that is added afterwards.
            if (i == currentIndex) {
                tvTitle.getPaint().setFakeBoldText(true);
                tvTitle.setTextSize(24);
            }
        }

        // Toggles between bold at 24 and regular at 18; the tab views are the custom ones set in
        // the loop above.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_title);
                tvTitle.getPaint().setFakeBoldText(true);
                tvTitle.setTextSize(24);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_title);
                tvTitle.getPaint().setFakeBoldText(false);
                tvTitle.setTextSize(18);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
