/*
 * Binds each Anchor to a cell that shows only its cover image, loaded into the head view by
 * ImageLoader; no text or click handling is set. SecondAdapter differs only in the layout it
 * inflates.
 */
package com.solvotix.lovebirds.component.adapter;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.ThirdAdapterBinding;
import com.solvotix.lovebirds.entity.Anchor;
import com.example.album.ImageLoader;

import java.util.List;

public class ThirdAdapter extends BaseAdapter<Anchor, ThirdAdapterBinding> {

    public ThirdAdapter(List<Anchor> dataList) {
        super(dataList, R.layout.third_adapter);
    }

    @Override
    protected void onBindViewHolder(@NonNull ThirdAdapterBinding mItemBinding, Anchor item, int position) {
        ImageLoader.load(item.getCoverUrl(), mItemBinding.ivHead);
    }
}
