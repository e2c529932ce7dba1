/*
 * Binds each Relation to a row with its avatar, nickname, a sweet-count badge and a time.
 * relationType is fixed at construction and picks how the update time is shown: 1 gives a
 * yyyy-MM-dd date, and any other value uses TimeHelper.getTimeString.
 */
package com.solvotix.lovebirds.component.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.AdapterRelationFragmentBinding;
import com.solvotix.lovebirds.entity.Relation;
import com.example.album.ImageLoader;

import java.util.List;

public class RelationAdapter extends BaseAdapter<Relation, AdapterRelationFragmentBinding> {

    /**
     * Only the value 1 is treated specially, in the time branch below.
     */
    private int relationType;

    public RelationAdapter(int relationType, List<Relation> dataList) {
        super(dataList, R.layout.adapter_relation_fragment);
        this.relationType = relationType;
    }

    @Override
    protected void onBindViewHolder(@NonNull AdapterRelationFragmentBinding mItemBinding, Relation item, int position) {
        ImageLoader.load(item.getUserPic(), mItemBinding.ivHead);
        mItemBinding.tvNickname.setText(item.getNickName());
        int sweetCount = item.getSweetCount();
        mItemBinding.tvSweetValue.setVisibility(sweetCount > 0 ? View.VISIBLE : View.GONE);
        // The badge is hidden at zero or below, and its text is capped, so 5 shows "5" and 150
        // shows "99+".
        mItemBinding.tvSweetValue.setText(sweetCount > 99 ? "99+" : "" + item.getSweetCount());
        if (relationType == 1) {
            mItemBinding.tvTime.setText(TimeHelper.getTime(item.getUpdateTime(), "yyyy-MM-dd"));
        } else {
            mItemBinding.tvTime.setText(TimeHelper.getTimeString(item.getUpdateTime(), true));
        }
    }
}
