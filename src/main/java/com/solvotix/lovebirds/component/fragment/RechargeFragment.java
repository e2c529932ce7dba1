/*
 * Shows the recharge page. It loads recharge tabs from the server; each tab carries its own list
 * of money options, a remembered selection and a payment SDK type. The RecyclerView displays the
 * options of the current tab. Because the adapter holds mRechargeMonies itself, switching tabs
 * refills that list in place and then notifies the adapter. The recharge button finds the selected
 * option on the current tab and passes it to AliPayVM or WxPayVM according to the tab's SDK type.
 * The page also shows the diamond count and has a menu entry for the recharge detail page.
 */
package com.solvotix.lovebirds.component.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.entity.Wealth;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.adapter.RechargeMoneyAdapter;
import com.solvotix.lovebirds.component.vm.AliPayVM;
import com.solvotix.lovebirds.component.vm.WxPayVM;
import com.solvotix.lovebirds.databinding.RechargeFragmentBinding;
import com.solvotix.lovebirds.entity.RechargeMoney;
import com.solvotix.lovebirds.entity.RechargeTab;
import com.solvotix.lovebirds.helper.WebHelper;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class RechargeFragment extends BaseFragment implements View.OnClickListener {

    private RechargeFragmentBinding mBinding;
    /**
     * Created in onCreateView around mRechargeMonies. The selected index it holds is what the
     * recharge button reads.
     */
    private RechargeMoneyAdapter mAdapter;
    /**
     * Holds the tabs from the last successful request. It stays empty until then, and the recharge
     * button checks that.
     */
    private List<RechargeTab> mRechargeTabs = new ArrayList<>();
    /**
     * This is the same list object the adapter displays. It must be cleared and refilled, not
     * reassigned, or the adapter keeps showing the old contents.
     */
    private List<RechargeMoney> mRechargeMonies = new ArrayList<>();
    private WxPayVM mWxPayVM;
    private AliPayVM mAliPayVM;
    /**
     * Index into mRechargeTabs of the tab on screen. It only means something once the tabs have
     * loaded.
     */
    private int mCurrentTabIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the detail menu item does not
        // appear.
        setHasOptionsMenu(true);
        // Both view models are scoped to this fragment, so they are kept across configuration
        // changes for as long as the fragment exists.
        mWxPayVM = ViewModelProviders.of(this).get(WxPayVM.class);
        mAliPayVM = ViewModelProviders.of(this).get(AliPayVM.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.recharge_fragment, container, false);
        mBinding.setClick(this);
        mBinding.tvNotice.setSelected(true);
        // These string resources contain HTML markup, which Html.fromHtml turns into styled text.
        mBinding.tvConsumer.setText(Html.fromHtml(getString(R.string.consumer)));
        mBinding.tvAgreement.setText(Html.fromHtml(getString(R.string.user_agreement)));
        mAdapter = new RechargeMoneyAdapter(mRechargeMonies);
        mBinding.recyclerView.setAdapter(mAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBinding.rechargeTabLayout.setOnTabSelectedListener((v, index) -> {
            switchTab(index);
        });
        mAdapter.setOnItemClickListener((parent, view1, rechargeMoney, position) -> {
            // The position is stored on the current tab so that switchTab restores it later. The
            // adapter's highlight is updated at the same time.
            mRechargeTabs.get(mCurrentTabIndex).setTabSelected(position);
            mAdapter.setSelectedIndex(position);
            mAdapter.notifyDataSetChanged();
        });
        requestTabs();
        // The diamond count shows the wealth's energy count as text. This request is independent
        // of the tab request.
        RxHttp.postEncryptForm("/wealth/getMyWealth")
                .asResponse(Wealth.class)
                .as(RxLife.asOnMain(this))
                .subscribe(wealth -> mBinding.tvDiamondCount.setText(String.valueOf(wealth.getEnergyCounts())));
    }

    private void requestTabs() {
        RxHttp.postEncryptForm("/recharge/getRechargeMenuList")
                .add("quick", 0)
                .asResponseList(RechargeTab.class)
                .as(RxLife.asOnMain(this))
                .subscribe(tabs -> {
                    // Refills the existing list instead of replacing it, so the field keeps
                    // pointing at the same object.
                    mRechargeTabs.clear();
                    mRechargeTabs.addAll(tabs);
                    mBinding.rechargeTabLayout.setTabs(tabs);
                    // switchTab(0) needs at least one tab in the list.
                    switchTab(0);
                }, RechargeFragmentRequestTabsErrorHandler.INSTANCE);
    }

    /**
     * Package-private and static. It passes a fixed message to ErrorInfo.show.
     */
    static void onRequestTabsError(ErrorInfo error) {
        error.show("获取充值金额失败,请稍后再试");
    }

    /**
     * Restores the tab's remembered selection, then shows its money list. For example, a tab with
     * five options and remembered selection 2 fills the list with those five and highlights the
     * third.
     */
    private void switchTab(int index) {
        mCurrentTabIndex = index;
        RechargeTab tab = mRechargeTabs.get(index);
        mAdapter.setSelectedIndex(tab.getTabSelected());
        mRechargeMonies.clear();
        mRechargeMonies.addAll(tab.getMoneyList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_recharge_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the detail item is handled here. The superclass result is still returned.
        if (item.getItemId() == R.id.menu_id_detail) {
            startActivity(WebHelper.rechargeDetail(getContext()));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_notice: {
                mBinding.flNotice.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_agreement: {
                startActivity(WebHelper.rechargeAgreement(getContext()));
                break;
            }
            case R.id.bt_recharge: {
                // Nothing happens until the tabs have loaded. This assumes the adapter's selected
                // index is within the tab's money list.
                if (mRechargeTabs.isEmpty()) {
                    break;
                }
                RechargeTab tab = mRechargeTabs.get(mCurrentTabIndex);
                RechargeMoney rechargeMoney = tab.getMoneyList().get(mAdapter.getSelectedIndex());
                onPay(tab, rechargeMoney);
                break;
            }
        }
    }

    /**
     * SDK type 0 goes to AliPayVM, which also receives the activity; type 1 goes to WxPayVM. Any
     * other type does nothing.
     */
    public void onPay(RechargeTab tab, RechargeMoney rechargeMoney) {
        int sdkType = tab.getSdkType();
        switch (sdkType) {
            case 0: {
                mAliPayVM.onPay(requireActivity(), rechargeMoney);
                break;
            }
            case 1: {
                mWxPayVM.onPay(rechargeMoney);
                break;
            }
        }
    }

}
