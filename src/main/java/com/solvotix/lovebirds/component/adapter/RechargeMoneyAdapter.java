/*
 * Binds each RechargeMoney option to a card with its description, its price after a ¥ sign, and an
 * optional label that is hidden when empty. Only the card at selectedIndex shows the check icon
 * and the selected background. The index defaults to 0, and setSelectedIndex only stores the
 * value, so the cards change once they are rebound.
 */
package com.solvotix.lovebirds.component.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.RechargeMoneyAdapterBinding;
import com.solvotix.lovebirds.entity.RechargeMoney;

import java.util.List;

public class RechargeMoneyAdapter extends BaseAdapter<RechargeMoney, RechargeMoneyAdapterBinding> {

    private int selectedIndex;

    public RechargeMoneyAdapter(List<RechargeMoney> dataList) {
        super(dataList, R.layout.recharge_money_adapter);
    }

    @Override
    protected void onBindViewHolder(@NonNull RechargeMoneyAdapterBinding mItemBinding, RechargeMoney item, int position) {
        mItemBinding.tvCoin.setText(item.getDesc());
        // %s uses the value's string form, so a money value of "30" shows as "¥30".
        mItemBinding.tvMoney.setText(String.format("¥%s", item.getMoney()));
        String label = item.getLabel();
        mItemBinding.tvLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        mItemBinding.tvLabel.setText(label);

        mItemBinding.ivSelected.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        mItemBinding.viewBg.setSelected(selectedIndex == position);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
