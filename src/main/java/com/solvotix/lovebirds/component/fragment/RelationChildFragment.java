/*
 * Shows one relation list (close friends, follows or fans), chosen by the integer type stored in
 * the fragment arguments. onCreate maps that type to the request path that RelationVM loads from,
 * and onCreateView maps it to the empty-state text and image. Each LiveData emission either
 * replaces the local list (when a refresh is running) or appends to it, then updates the adapter.
 * The adapter is created only on the first emission. Only type 1 supports deleting an entry,
 * through a floating menu placed at the last touch-down point.
 */
package com.solvotix.lovebirds.component.fragment;

import android.graphics.Point;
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
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.base.adapter.OnItemLongClickListener;
import com.solvotix.common.component.menu.FloatMenu;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.lovebirds.component.adapter.RelationAdapter;
import com.solvotix.lovebirds.component.vm.RelationVM;
import com.solvotix.lovebirds.databinding.RelationChildFragmentBinding;
import com.solvotix.lovebirds.entity.Relation;

import java.util.ArrayList;
import java.util.List;

public class RelationChildFragment extends BaseFragment implements OnItemClickListener<Relation>,
        OnItemLongClickListener<Relation> {

    private RelationChildFragmentBinding mBinding;
    /**
     * Owned by this fragment and shared with the adapter by reference, so removals and appends
     * here are what the adapter displays.
     */
    private List<Relation> relationList;
    private int relationType;
    private RelationVM relationVM;
    private RelationAdapter relationAdapter;
    /**
     * Updated on every touch-down in the layout, and later used as the anchor for the long-press
     * menu.
     */
    private Point point = new Point();

    /**
     * Use this factory so the type lands in the arguments bundle, which is what onCreate reads
     * back.
     */
    public static RelationChildFragment createInstance(int relationType) {
        RelationChildFragment childFragment = new RelationChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("relation_type", relationType);
        childFragment.setArguments(bundle);
        return childFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        relationList = new ArrayList<>();
        // If the key is missing this yields 0, which matches no case below, so no request path and
        // no empty-state content are set.
        relationType = bundle.getInt("relation_type");
        relationVM = ViewModelProviders.of(this).get(RelationVM.class);
        // Only type 1 passes a removal path as well; the other types pass an empty string, in line
        // with the long-press delete being limited to type 1.
        switch (relationType) {
            case 3:
                relationVM.setRelationRequestUrl("/userTabel/getMyFansRankList", "");
                break;
            case 2:
                relationVM.setRelationRequestUrl("/userTabel/getMyFocusRankList", "");
                break;
            case 1:
                relationVM.setRelationRequestUrl("/userTabel/getMySweetRankList", "/friend/delSweetUser");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.relation_child_fragment, container, false);

        switch (relationType) {
            case 3:
                mBinding.emptyLayout.setEmptyText(R.string.no_fans);
                mBinding.emptyLayout.setEmptyImage(R.drawable.fan_empty_page);
                break;
            case 2:
                mBinding.emptyLayout.setEmptyText(R.string.no_attention);
                mBinding.emptyLayout.setEmptyImage(R.drawable.attention_empty_page);
                break;
            case 1:
                mBinding.emptyLayout.setEmptyText(R.string.no_friend);
                mBinding.emptyLayout.setEmptyImage(R.drawable.friend_empty_page);
                break;
        }

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.pointConstraintLayout.setOnDownPointListener((x, y) -> {
            point.x = (int) x;
            point.y = (int) y;
        });

        // An active refresh means this batch replaces the list, so it is cleared first; otherwise
        // the batch is a further page and is appended.
        relationVM.getLiveData().observe(this, relations -> {
            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                relationList.clear();
            }
            // The old size marks where the new rows start. For example, with 20 rows loaded and a
            // page of 10 arriving, positionStart is 20 and rows 20 to 29 are reported as inserted.
            int positionStart = relationList.size();
            relationList.addAll(relations);
            mBinding.setHaveData(relationList.size() > 0);

            // The adapter is built lazily on the first result, so the item listeners are also
            // attached only once rows exist.
            if (relationAdapter == null) {
                relationAdapter = new RelationAdapter(relationType, relationList);
                mBinding.recyclerView.setAdapter(relationAdapter);
                relationAdapter.setOnItemClickListener(this);
                relationAdapter.setOnItemLongClickListener(this);
            } else {
                // A start of 0 means the list was empty or just cleared by a refresh, so the whole
                // data set is redrawn rather than reporting a range insert.
                if (positionStart > 0) {
                    relationAdapter.notifyItemRangeInserted(positionStart, relations.size());
                } else {
                    relationAdapter.notifyDataSetChanged();
                }
            }
        });

        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> relationVM.refresh());
        mBinding.recyclerView.setOnLoadMoreListener(() -> {
            relationVM.loadMore();
            return false;
        });

        // Called after the observer is registered, so the first loaded batch goes through the path
        // above.
        relationVM.initData();

    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Relation relation, int position) {
        // The relation's user id is narrowed to int for the profile intent.
        mActivity.startActivity(UserCenterActivity.getIntent(mActivity, (int) relation.getUserid()));
    }

    @Override
    public void onItemLongClick(ViewGroup parent, View view, Relation relation, int position) {
        if (relationType == 1) {
            FloatMenu floatMenu = new FloatMenu(requireActivity());
            // Restores the row background when the menu closes.
            floatMenu.setOnDismissListener(() -> view.setBackgroundResource(R.drawable.bg_white));
            floatMenu.items(new String[]{"删除"});
            floatMenu.show(point);
            floatMenu.setOnItemClickListener((v, menuPosition) ->
                    relationVM.removeData("touserId", relation).subscribe(s -> {
                        // Removes by the position captured at long-press time and then notifies
                        // only that slot, which keeps the adapter's indices matching the shared
                        // list.
                        relationList.remove(position);
                        relationAdapter.notifyItemRemoved(position);
                        ToastUtils.showShort("删除成功");
                    }, throwable -> ToastUtils.showShort("删除失败"))
            );
        }
    }
}
