/*
 * A bottom dialog for buying recharge amounts. It shows the user's diamond count and a tab bar of
 * recharge menus. Each tab has its own list of amounts and remembers which amount is selected.
 * Switching tabs refills the list shared with the adapter in place and restores that tab's
 * selection. The recharge button takes the current tab and the selected amount and hands them to
 * the WeChat or Alipay view model, depending on the tab's SDK type.
 */
package com.solvotix.lovebirds.component.df;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.base.BaseDF;
import com.solvotix.common.component.entity.Wealth;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.adapter.RechargeMoneyAdapter;
import com.solvotix.lovebirds.component.vm.AliPayVM;
import com.solvotix.lovebirds.component.vm.WxPayVM;
import com.solvotix.lovebirds.databinding.RechargeDfBinding;
import com.solvotix.lovebirds.entity.RechargeMoney;
import com.solvotix.lovebirds.entity.RechargeTab;
import com.solvotix.lovebirds.helper.WebHelper;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class RechargeDF extends BaseDF implements View.OnClickListener {
    private RechargeDfBinding mBinding;
    /**
     * Index into mRechargeTabs of the tab on show; only switchTab sets it.
     */
    private int mCurrentTabIndex;
    private List<RechargeTab> mRechargeTabs = new ArrayList<>();
    private RechargeMoneyAdapter mAdapter;
    /**
     * The list object the adapter was built with; its contents change, but the reference is never
     * reassigned.
     */
    private List<RechargeMoney> mRechargeMonies = new ArrayList<>();
    
    private WxPayVM mWxPayVM;
    private AliPayVM mAliPayVM;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxPayVM = ViewModelProviders.of(this).get(WxPayVM.class);
        mAliPayVM = ViewModelProviders.of(this).get(AliPayVM.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.recharge_df, container, false);
        mBinding.setClick(this);
        mBinding.tvAgreement.setText(Html.fromHtml(getString(R.string.user_agreement)));
        // Because the adapter shares mRechargeMonies, refilling it in switchTab followed by a
        // notify is enough to redraw.
        mAdapter = new RechargeMoneyAdapter(mRechargeMonies);
        mBinding.recyclerView.setAdapter(mAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBinding.rechargeTabLayout.setOnTabSelectedListener((v, position) -> {
            switchTab(position);
        });

        mAdapter.setOnItemClickListener((parent, view1, data, position) -> {
            // Saves the choice on the tab as well, so switching back to it through switchTab
            // restores the same amount.
            mRechargeTabs.get(mCurrentTabIndex).setTabSelected(position);
            mAdapter.setSelectedIndex(position);
            mAdapter.notifyDataSetChanged();
        });

        // Loads the diamond count once per view creation; RxLife delivers the result on the main
        // thread and ties the subscription to this dialog's lifecycle.
        RxHttp.postEncryptForm("/wealth/getMyWealth")
                .asResponse(Wealth.class)
                .as(RxLife.asOnMain(this))
                .subscribe(wealth -> mBinding.tvDiamondCount
                        .setText(getString(R.string.my_diamond_count, wealth.getEnergyCounts())));

        requestTabs();
    }

    private void requestTabs() {
        RxHttp.postEncryptForm("/recharge/getRechargeMenuList")
                .add("quick",0)
                .asResponseList(RechargeTab.class)
                .as(RxLife.asOnMain(this))
                .subscribe(tabs -> {
                    // Replaces the tab list in place and then shows the first tab, which resets
                    // the amount list to that tab's amounts.
                    mRechargeTabs.clear();
                    mRechargeTabs.addAll(tabs);
                    mBinding.rechargeTabLayout.setQuickRechargeTabs(tabs);
                    switchTab(0);
                }, RechargeTabsErrorHandler.INSTANCE);
    }

    /**
     * Static, so it holds no reference to the dialog; it shows a fixed failure message through
     * ErrorInfo.
     */
    static void onRequestTabsError(ErrorInfo error) {
        error.show("获取充值金额失败,请稍后再试");
    }

    /**
     * Sets the index first so that later item clicks save to the right tab, then restores the
     * tab's saved selection before loading its amounts.
     */
    private void switchTab(int position) {
        mCurrentTabIndex = position;
        RechargeTab rechargeTab = mRechargeTabs.get(position);
        mAdapter.setSelectedIndex(rechargeTab.getTabSelected());
        mRechargeMonies.clear();
        mRechargeMonies.addAll(rechargeTab.getMoneyList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchored to the bottom with a width of -1 and a height of 443 dp converted to pixels.
        setWindowAttr(Gravity.BOTTOM, -1, SizeUtils.dp2px(443));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_recharge:
                // Ignores the click until tabs have loaded, because the index would have nothing
                // to point at.
                if (mRechargeTabs.isEmpty()) {
                    break;
                }
                RechargeTab rechargeTab = mRechargeTabs.get(mCurrentTabIndex);
                // Takes the amount at the adapter's selected index within the current tab's own
                // list.
                RechargeMoney rechargeMoney = rechargeTab.getMoneyList().get(mAdapter.getSelectedIndex());
                onPay(rechargeTab,rechargeMoney);
                break;
            case R.id.tv_agreement:
                startActivity(WebHelper.rechargeAgreement(getContext()));
                break;
        }
    }

    public void onPay(RechargeTab rechargeTab,RechargeMoney rechargeMoney){
        // SDK type 1 pays through WeChat and 0 through Alipay; any other value does nothing.
        switch (rechargeTab.getSdkType()){
            case 1://微信
                mWxPayVM.onPay(rechargeMoney);
                break;
            case 0://阿里
                mAliPayVM.onPay(requireActivity(),rechargeMoney);
                break;
        }
    }
}
