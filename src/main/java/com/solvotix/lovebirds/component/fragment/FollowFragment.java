/*
 * Shows the current user's followed anchors in a list fed by FollowVM's LiveData. onCreate builds
 * the adapter over the list that LiveData holds right after initData, and the user's sex picks the
 * adapter: 0 gets FollowMaleAdapter, any other value gets FollowFemaleAdapter. The observer never
 * passes new lists to the adapter. It only updates the empty-state flag, clears both loading
 * indicators and calls notifyDataSetChanged. Pull-to-refresh calls refresh and reaching the list
 * end calls loadMore, so each VM emission ends whichever load was running. Tapping a row opens
 * that anchor's user center.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.lovebirds.component.adapter.FollowFemaleAdapter;
import com.solvotix.lovebirds.component.adapter.FollowMaleAdapter;
import com.solvotix.lovebirds.component.vm.FollowVM;
import com.solvotix.lovebirds.databinding.FollowFragmentBinding;
import com.solvotix.lovebirds.entity.Anchor;

import java.util.List;

public class FollowFragment extends BaseFragment {

    /**
     * Built in onCreate as one of two adapter types. Typing it as BaseAdapter lets onViewCreated
     * wire it without knowing which type it is.
     */
    private BaseAdapter<Anchor, ? extends ViewDataBinding> mAdapter;

    private FollowVM mFollowVM;

    private FollowFragmentBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFollowVM = ViewModelProviders.of(this).get(FollowVM.class);
        // Must run before getValue below, because the adapter keeps the list value present at this
        // moment.
        mFollowVM.initData();
        if (User.get().getSex() == 0) {
            mAdapter = new FollowMaleAdapter((List) mFollowVM.getLiveData().getValue());
        } else {
            mAdapter = new FollowFemaleAdapter((List) mFollowVM.getLiveData().getValue());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.follow_fragment, container, false);
        // Only sex 0 gets a LinearLayoutManager in this method; for any other value no layout
        // manager is set here.
        if (User.get().getSex() == 0) {
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBinding.recyclerView.setAdapter(mAdapter);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed while
        // the fragment and VM survive. haveData is true only for a non-null, non-empty list: null
        // gives false, an empty list gives false, and one item gives true.
        mFollowVM.getLiveData().observe(getViewLifecycleOwner(), anchors -> {
            mBinding.setHaveData(anchors != null && anchors.size() > 0);

            // Both indicators are cleared on every emission, since the same observer answers
            // refresh and loadMore alike.
            mBinding.recyclerView.setLoading(false);
            mBinding.swipeRefreshLayout.setRefreshing(false);
            mAdapter.notifyDataSetChanged();
        });

        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> mFollowVM.refresh());

        mBinding.recyclerView.setOnLoadMoreListener(() -> mFollowVM.loadMore());

        mAdapter.setOnItemClickListener((parent, view1, anchor, position) -> {
            Intent intent = UserCenterActivity.getIntent(getContext(), anchor.getUserId());
            startActivity(intent);
        });
    }
}
