package com.solvotix.lovebirds.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.ItemOnClickListener;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.adapter.BlackListAdapter;
import com.solvotix.lovebirds.component.vm.BlackListVM;
import com.solvotix.lovebirds.databinding.BlackListFragmentBinding;
import com.solvotix.lovebirds.entity.Relation;

import java.util.ArrayList;
import java.util.List;

/**
 * Black list, opened from the settings. The VM hands over one page at a time, so the rows are
 * gathered here; a row's remove button takes the user off the list.
 */
public class BlackListFragment extends BaseFragment implements ItemOnClickListener<Relation> {

    private BlackListFragmentBinding mBinding;
    private BlackListVM mBlackListVM;
    private BlackListAdapter mAdapter;
    private final List<Relation> relationList = new ArrayList<>();
    /** Set when the first page is asked for again, so the next page to come replaces the rows. */
    private boolean reset;

    public static BlackListFragment createInstance(Bundle bundle) {
        BlackListFragment fragment = new BlackListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBlackListVM = ViewModelProviders.of(this).get(BlackListVM.class);
        mAdapter = new BlackListAdapter(relationList);
        mAdapter.setItemOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.black_list_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.recyclerView.setAdapter(mAdapter);
        // A refresh (or the first load) replaces the rows; any other page is appended.
        mBlackListVM.getLiveData().observe(getViewLifecycleOwner(), relations -> {
            if (reset) {
                reset = false;
                relationList.clear();
            }
            mBinding.swipeRefreshLayout.setRefreshing(false);
            relationList.addAll(relations);
            mBinding.recyclerView.setLoading(false);
            mBinding.setHaveData(relationList.size() > 0);
            mAdapter.notifyDataSetChanged();
        });
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            reset = true;
            mBlackListVM.refresh();
        });
        mBinding.recyclerView.setOnLoadMoreListener(() -> mBlackListVM.loadMore());
        reset = true;
        mBlackListVM.initData();
    }

    @Override
    public void onClick(int clickType, Relation item, int position) {
        if (clickType == BlackListAdapter.CLICK_TYPE_REMOVE) {
            mBlackListVM.removeData(item).subscribe(s -> {
                // Rows above may have gone since this one was bound, so its place is looked up.
                int index = relationList.indexOf(item);
                if (index >= 0) {
                    relationList.remove(index);
                    mAdapter.notifyItemRemoved(index);
                    mAdapter.notifyItemRangeChanged(index, relationList.size() - index);
                }
                mBinding.setHaveData(relationList.size() > 0);
                ToastUtils.showShort("移除成功");
            }, (OnError) errorInfo -> errorInfo.show("移除失败"));
        }
    }
}
