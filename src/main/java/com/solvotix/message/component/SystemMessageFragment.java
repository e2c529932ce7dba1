/*
 * Shows the system message list with pull-to-refresh and load-more paging, backed by
 * SystemMessageVM. The fragment keeps one accumulating list and appends each LiveData emission to
 * it. An active refresh clears the list first, so each emission is treated as a page: the first
 * page after a refresh, the next page after loadMore. Tapping an advertisement-type message opens
 * its content in a detail fragment on the hosting FragmentStackActivity.
 */
package com.solvotix.message.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.message.R;
import com.solvotix.message.adapter.SystemMessageListAdapter;
import com.solvotix.message.databinding.SystemMsgFragmentBinding;
import com.solvotix.message.vm.SystemMessageVM;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageFragment extends BaseFragment {


    private SystemMsgFragmentBinding mBinding;
    private SystemMessageVM systemMessageVM;
    private List<SystemMsgInfoBean> systemMsgInfoBeanList;
    private SystemMessageListAdapter adapter;
    private FragmentStackActivity fragmentStackActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        systemMessageVM = ViewModelProviders.of(this).get(SystemMessageVM.class);
        systemMsgInfoBeanList = new ArrayList<>();
        // The cast requires the host activity to be a FragmentStackActivity; any other host throws
        // ClassCastException here.
        fragmentStackActivity = ((FragmentStackActivity) getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.system_msg_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        systemMessageVM.getLiveData().observe(this, systemMsgInfos -> {
            // A visible refresh spinner marks this emission as the reply to refresh(), so the old
            // items are dropped before the new page is added.
            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                systemMsgInfoBeanList.clear();
            }
            int oldSize = systemMsgInfoBeanList.size();
            systemMsgInfoBeanList.addAll(systemMsgInfos);
            mBinding.setHaveData(systemMsgInfoBeanList.size() > 0);
            if (adapter == null) {
                // The adapter wraps this same list instance, so later additions only need a notify
                // call rather than a new adapter.
                adapter = new SystemMessageListAdapter(systemMsgInfoBeanList);
                mBinding.recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((parent, view1, msgInfoBean, position) -> {
                    if (msgInfoBean.getMsgType() == SystemMsgInfoBean.SYSTEM_TYPE_ADV) {
                        fragmentStackActivity.showFragment(SystemAdvDesFragment.createInstance(msgInfoBean.getMsgContent()), "详情");
                    }
                });
            } else {
                // For example, with 20 items shown and a 10-item page arriving, positions 20 to 29
                // are reported as inserted. After a refresh or an empty start, oldSize is 0 and
                // the whole set is redrawn.
                if (oldSize > 0) {
                    adapter.notifyItemRangeInserted(oldSize, systemMsgInfos.size());
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            systemMessageVM.refresh();
        });

        mBinding.recyclerView.setOnLoadMoreListener(() -> {
            systemMessageVM.loadMore();
            return false;
        });
        // The first page arrives through the observer above, which creates the adapter on that
        // first emission.
        systemMessageVM.initData();
    }


}
