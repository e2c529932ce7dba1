/*
 * Binds each filter entry to a picture-and-label cell, and reports taps on the picture, together
 * with the entry's list position, to the child-click listener inherited from the base adapter.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvotix.beauty.R;
import com.solvotix.beauty.databinding.AdjustImgtvBinding;
import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.echat.activity.main.livevideo.faceunity.entity.FilterEntity;

import java.util.List;

public class FilterAdapter extends BaseAdapter<FilterEntity, AdjustImgtvBinding> {

    public FilterAdapter(List<FilterEntity> data) {
        super(data, R.layout.adjust_imgtv);
    }

    @Override
    protected void onBindViewHolder(@NonNull AdjustImgtvBinding binding, FilterEntity item, int pos) {
        binding.ivBeautyPicture.setImageResource(item.getImgId());
        // The entry's select flag becomes the picture's selected state, which the selector
        // drawables use to draw the highlight.
        binding.ivBeautyPicture.setSelected(item.isSelect());
        binding.tvBeautyDes.setText(item.getFilterName());
        // The position is written as the tag on every bind, so a recycled cell reports the entry
        // it shows now, not the one it was first built for.
        binding.ivBeautyPicture.setTag(pos);
        binding.ivBeautyPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChildClick != null){
                    mOnChildClick.onClick(v, (Integer) v.getTag());
                }
            }
        });
    }
}
