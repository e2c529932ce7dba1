/*
 * Shows a refreshable, paged list of anchors from SecondVM. The ViewModel loads data and the
 * adapter is created in onCreate. Every LiveData emission appends its users to a list shared with
 * the adapter and redraws. The view setup only attaches the adapter and forwards refresh and
 * load-more to the ViewModel.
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
import com.solvotix.lovebirds.component.adapter.SecondAdapter;
import com.solvotix.lovebirds.component.vm.SecondVM;
import com.solvotix.lovebirds.databinding.SecondFragmentBinding;
import com.solvotix.lovebirds.entity.Anchor;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends BaseFragment {

    private SecondFragmentBinding mBinding;
    /**
     * Shared with the adapter by reference, so appending here is what the adapter displays.
     */
    private List<Anchor> mAnchors = new ArrayList<>();
    private SecondAdapter mAdapter;
    private SecondVM mSecondVM;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSecondVM = ViewModelProviders.of(this).get(SecondVM.class);
        mSecondVM.initData();
        mAdapter = new SecondAdapter(mAnchors);
        // Observed with the fragment's lifecycle from onCreate, so results arriving before the
        // view exists still collect in mAnchors, and the adapter shows them once it is attached.
        mSecondVM.getLiveData().observe(this, users -> {
            mAnchors.addAll(users);
            mAdapter.notifyDataSetChanged();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.second_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mSecondVM.refresh();
            // The spinner is stopped right after the refresh is requested, without waiting for the
            // new data to arrive.
            mBinding.swipeRefreshLayout.setRefreshing(false);
        });

        mBinding.recyclerView.setOnLoadMoreListener(() -> {
            mSecondVM.loadMore();
            return false;
        });
    }
}
