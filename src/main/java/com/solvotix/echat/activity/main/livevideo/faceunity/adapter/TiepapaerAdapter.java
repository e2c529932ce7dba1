/*
 * Binds each sticker entry to a cell that loads the entry's preview image from a URL and
 * highlights the cell's background when the entry is marked as chosen.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.adapter;

import androidx.annotation.NonNull;

import com.solvotix.beauty.R;
import com.solvotix.beauty.databinding.TiepaperAdapterLayoutBinding;
import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.echat.activity.main.livevideo.faceunity.entity.TiePaperEntity;
import com.example.album.ImageLoader;

import java.util.List;

public class TiepapaerAdapter extends BaseAdapter<TiePaperEntity,TiepaperAdapterLayoutBinding> {


    public TiepapaerAdapter(List<TiePaperEntity> data) {
        super(data, R.layout.tiepaper_adapter_layout);
    }

    @Override
    protected void onBindViewHolder(@NonNull TiepaperAdapterLayoutBinding binding, TiePaperEntity item, int pos) {
        ImageLoader.load(item.getStickerPicUrl(),binding.ivTiepaper);
        if (item.isSlected()){
            binding.llTiepaper.setBackgroundResource(R.drawable.shape_tiepaper_bg);
        }else {
            // Clearing the background in this branch stops a recycled cell from keeping the
            // highlight of an entry it showed before.
            binding.llTiepaper.setBackground(null);
        }
    }
}
