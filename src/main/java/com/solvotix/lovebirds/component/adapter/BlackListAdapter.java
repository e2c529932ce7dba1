/*
 * Binds each blocked Relation to a row with its avatar, nickname and update time. Taps on the
 * remove button go to the registered ItemOnClickListener with CLICK_TYPE_REMOVE, the item and its
 * bound position.
 */
package com.solvotix.lovebirds.component.adapter;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.common.component.util.ItemOnClickListener;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.AdapterBlackmenuFragmentBinding;
import com.solvotix.lovebirds.entity.Relation;
import com.example.album.ImageLoader;

import java.util.List;

public class BlackListAdapter extends BaseAdapter<Relation, AdapterBlackmenuFragmentBinding> {
    /**
     * Passed as the first argument so one listener can tell actions apart; removal is the only
     * type sent here.
     */
    public static final int CLICK_TYPE_REMOVE = 1;

    public BlackListAdapter(List<Relation> dataList) {
        super(dataList, R.layout.adapter_blackmenu_fragment);
    }

    @Override
    protected void onBindViewHolder(@NonNull AdapterBlackmenuFragmentBinding mBinding, final Relation item, final int position) {
        ImageLoader.load(item.getUserPic(), mBinding.ivHead);
        mBinding.tvNickname.setText(item.getNickName());
        mBinding.tvTime.setText(TimeHelper.getTimeString(item.getUpdateTime(), true));
        // The listener is read at tap time, not bind time, so it may be set after rows are bound;
        // with none set, a tap does nothing.
        mBinding.btRemove.setOnClickListener(v -> {
            if (BlackListAdapter.this.itemOnClickListener != null)
                BlackListAdapter.this.itemOnClickListener.onClick(BlackListAdapter.CLICK_TYPE_REMOVE, item, position);
        });
    }

    private ItemOnClickListener<Relation> itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener<Relation> itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
