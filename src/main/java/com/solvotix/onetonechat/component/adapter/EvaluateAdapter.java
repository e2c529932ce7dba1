/*
 * Binds each VideoScore.Label to an evaluate_adapter row, showing the label's value as the tag
 * text and copying its selected flag onto the view's selected state.
 */
package com.solvotix.onetonechat.component.adapter;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.core.entity.VideoScore;
import com.solvotix.onetonechat.databinding.EvaluateAdapterBinding;

import java.util.List;

public class EvaluateAdapter extends BaseAdapter<VideoScore.Label, EvaluateAdapterBinding> {

    public EvaluateAdapter(List<VideoScore.Label> data) {
        super(data, R.layout.evaluate_adapter);
    }

    @Override
    protected void onBindViewHolder(@NonNull EvaluateAdapterBinding binding, VideoScore.Label item, int position) {
        binding.tvTag.setText(item.getValue());
        // The view picks up a label's selected flag only here, so after a flag changes the adapter
        // must be notified before the change shows.
        binding.tvTag.setSelected(item.isSelected());
    }
}
