/*
 * Shows a refreshable, paged list of recommended users backed by RecommendMaleVM. The ViewModel
 * loads data in onCreate, and the adapter is built over the list the LiveData holds at that
 * moment. Once the view exists, each LiveData emission stops the refresh spinner and redraws the
 * rows. Swipe-to-refresh and load-more are passed on to the ViewModel, and tapping a row opens
 * that user's profile screen.
 */
package com.solvotix.lovebirds.component.fragment;

import android.content.Intent;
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
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.lovebirds.component.adapter.RecommendMaleAdapter;
import com.solvotix.lovebirds.component.vm.RecommendMaleVM;
import com.solvotix.lovebirds.databinding.RecommendMaleFragmentBinding;

public class RecommendMaleFragment extends BaseFragment {

    private RecommendMaleFragmentBinding mBinding;
    private RecommendMaleVM mRecommendMaleVM;
    private RecommendMaleAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the ViewModel and its loaded list survive configuration
        // changes but not the fragment itself.
        mRecommendMaleVM = ViewModelProviders.of(RecommendMaleFragment.this).get(RecommendMaleVM.class);
        mRecommendMaleVM.initData();
        // The adapter is handed the LiveData's current list instance. The observer below only
        // calls notifyDataSetChanged, so new rows appear only if that same list object is what the
        // ViewModel updates.
        mAdapter = new RecommendMaleAdapter(mRecommendMaleVM.getLiveData().getValue());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.recommend_male_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBinding.recyclerView.setAdapter(mAdapter);

        // Registered after the adapter is attached, so every emission only has to clear the
        // spinner and redraw.
        mRecommendMaleVM.getLiveData().observe(RecommendMaleFragment.this, users -> {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            mAdapter.notifyDataSetChanged();
        });
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> mRecommendMaleVM.refresh());

        mBinding.recyclerView.setOnLoadMoreListener(() -> {
            mRecommendMaleVM.loadMore();
            return false;
        });

        mAdapter.setOnItemClickListener((parent, itemView, anchor, position) -> {
            // The profile screen is keyed by the tapped item's user id.
            Intent intent = UserCenterActivity.getIntent(getContext(), anchor.getUserId());
            startActivity(intent);
        });
    }
}
