/*
 * Binds each Country to a row with its name and a selection icon whose selected state comes from
 * the item's isSelected flag. Selection lives in the data list, and the adapter keeps no selection
 * of its own.
 */
package com.solvotix.lovebirds.component.adapter;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.CountryAdapterBinding;
import com.solvotix.lovebirds.entity.Country;

import java.util.List;

public class CountryAdapter extends BaseAdapter<Country, CountryAdapterBinding> {

    public CountryAdapter(List<Country> dataList) {
        super(dataList, R.layout.country_adapter);
    }

    @Override
    protected void onBindViewHolder(@NonNull CountryAdapterBinding mItemBinding, Country item, int position) {
        mItemBinding.tvCountyName.setText(item.getCountryName());
        mItemBinding.ivCountySelect.setSelected(item.isSelected());

    }
}
