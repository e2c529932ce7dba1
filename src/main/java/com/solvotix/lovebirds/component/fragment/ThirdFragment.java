/*
 * Shows a refreshable, load-more list of Anchor items from ThirdVM. onCreate starts the first load
 * and appends every LiveData emission to mAnchors, the list the adapter holds, then notifies the
 * adapter. The swipe and load-more gestures only ask the view model for more data, and the results
 * come back through that same observer.
 */
package com.solvotix.lovebirds.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.adapter.ThirdAdapter;
import com.solvotix.lovebirds.component.vm.ThirdVM;
import com.solvotix.lovebirds.databinding.ThirdFragmentBinding;
import com.solvotix.lovebirds.entity.Anchor;

import java.util.ArrayList;
import java.util.List;

public class ThirdFragment extends BaseFragment {

    private ThirdVM mThirdVM;

    private ThirdFragmentBinding mBinding;

    /**
     * Shared by reference with mAdapter, so it must be changed in place rather than replaced.
     */
    private List<Anchor> mAnchors = new ArrayList<>();

    private ThirdAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mThirdVM = ViewModelProviders.of(this).get(ThirdVM.class);
        mThirdVM.initData();
        mAdapter = new ThirdAdapter(mAnchors);
        // Observed with the fragment as owner; each emission is appended to what is already shown,
        // never replacing it.
        mThirdVM.getLiveData().observe(this, (anchors) -> {
            mAnchors.addAll(anchors);
            mAdapter.notifyDataSetChanged();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.third_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mThirdVM.refresh();
            // The spinner is stopped at once rather than when the refreshed data arrives.
            mBinding.swipeRefreshLayout.setRefreshing(false);
        });

        mBinding.recyclerView.setOnLoadMoreListener(() -> {
            mThirdVM.loadMore();
            return false;
        });
    }


}
