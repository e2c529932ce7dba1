/*
 * Binds each followed Anchor to a row with its cover image set directly on the head view, its
 * nickname, and its sweet count as plain decimal text. Unlike RecommendMaleAdapter, which uses
 * getUserPic, the image here comes from getCoverUrl.
 */
package com.solvotix.lovebirds.component.adapter;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.FollowMaleAdapterBinding;
import com.solvotix.lovebirds.entity.Anchor;

import java.util.List;

public class FollowMaleAdapter extends BaseAdapter<Anchor, FollowMaleAdapterBinding> {

    public FollowMaleAdapter(List<Anchor> data) {
        super(data, R.layout.follow_male_adapter);
    }

    @Override
    protected void onBindViewHolder(@NonNull FollowMaleAdapterBinding mItemBinding, Anchor item, int position) {
        mItemBinding.ivHead.setImage(item.getCoverUrl());
        mItemBinding.tvNickname.setText(item.getNickName());
        mItemBinding.tvSweetValue.setText(String.valueOf(item.getSweetCount()));
    }
}
