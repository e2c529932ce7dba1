/*
 * Binds each Head image to a cell and marks the one cell whose position equals index. The index
 * starts at 0, so the first cell is marked until setIndex changes it. setIndex only stores the
 * value, so rows show a new index only once they are rebound.
 */
package com.solvotix.lovebirds.component.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.EditHeadAdapterBinding;
import com.solvotix.lovebirds.entity.Head;

import java.util.List;

public class EditHeadAdapter extends BaseAdapter<Head, EditHeadAdapterBinding> {

    private int index;

    public EditHeadAdapter(List<Head> dataList) {
        super(dataList, R.layout.edit_head_adapter);
    }

    @Override
    protected void onBindViewHolder(@NonNull EditHeadAdapterBinding mItemBinding, Head item, int position) {
        mItemBinding.ivHead.setImage(item.getHeadImage());
        mItemBinding.ivSelected.setVisibility(index == position ? View.VISIBLE : View.GONE);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
