/*
 * Binds each Report reason to a radio button labelled with its description, checked only at
 * selectIndex. The index starts at -1, which matches no position, so nothing is checked until
 * setSelectIndex stores a position and the rows are rebound.
 */
package com.solvotix.lovebirds.component.adapter;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.ReportAdapterBinding;
import com.solvotix.lovebirds.entity.Report;

import java.util.List;

public class ReportAdapter extends BaseAdapter<Report, ReportAdapterBinding> {

    private int selectIndex = -1;

    public ReportAdapter(List<Report> dataList) {
        super(dataList, R.layout.report_adapter);
    }

    @Override
    protected void onBindViewHolder(@NonNull ReportAdapterBinding mItemBinding, Report item, int position) {
        mItemBinding.radioButton.setText(item.getDesc());
        mItemBinding.radioButton.setChecked(selectIndex == position);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
