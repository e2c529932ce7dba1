/*
 * Binds each recommended Anchor to a row with the user picture set directly on the head view, its
 * nickname, and its sweet count as plain decimal text. FollowMaleAdapter differs in using the
 * cover URL for the image.
 */
package com.solvotix.lovebirds.component.adapter;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.RecommendMaleAdapterBinding;
import com.solvotix.lovebirds.entity.Anchor;

import java.util.List;

public class RecommendMaleAdapter extends BaseAdapter<Anchor, RecommendMaleAdapterBinding> {

    public RecommendMaleAdapter(List<Anchor> data) {
        super(data, R.layout.recommend_male_adapter);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommendMaleAdapterBinding mItemBinding, Anchor item, int position) {
        mItemBinding.ivHead.setImage(item.getUserPic());
        mItemBinding.tvNickname.setText(item.getNickName());
        mItemBinding.tvSweetValue.setText(String.valueOf(item.getSweetCount()));
    }
}
