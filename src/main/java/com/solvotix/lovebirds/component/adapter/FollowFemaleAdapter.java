/*
 * Binds each followed Anchor to a cell with its cover image loaded by ImageLoader, a state
 * indicator set from the anchor's state value, and its nickname. It binds the same fields as
 * RecommendFemaleAdapter and differs only in the layout it inflates.
 */
package com.solvotix.lovebirds.component.adapter;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.FollowFemaleAdapterBinding;
import com.solvotix.lovebirds.entity.Anchor;
import com.example.album.ImageLoader;

import java.util.List;

public class FollowFemaleAdapter extends BaseAdapter<Anchor, FollowFemaleAdapterBinding> {

    public FollowFemaleAdapter(List<Anchor> data) {
        super(data, R.layout.follow_female_adapter);
    }

    @Override
    protected void onBindViewHolder(@NonNull FollowFemaleAdapterBinding mItemBinding, Anchor item, int position) {
        ImageLoader.load(item.getCoverUrl(), mItemBinding.ivHead);
        mItemBinding.stateLayout.setStateLevel(item.getState());
        mItemBinding.tvNickname.setText(item.getNickName());
    }
}
