/*
 * Lets the user pick a report reason and submit a report against a target user. When the view is
 * created, the reason list is fetched from the server and appended into a list shared with the
 * adapter. Tapping a reason records the selection and enables the report button. Clicking the
 * button posts the target id and the selected reason's type id; on success it closes the host
 * activity. The target must be supplied through setToUserId before submitting.
 */
package com.solvotix.lovebirds.component.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.adapter.ReportAdapter;
import com.solvotix.lovebirds.databinding.ReportFragmentBinding;
import com.solvotix.lovebirds.entity.Report;
import com.solvotix.lovebirds.helper.WebHelper;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ReportFragment extends BaseFragment implements View.OnClickListener {

    private ReportFragmentBinding mBinding;
    private ReportAdapter mAdapter;
    /**
     * Shared with the adapter, so appending here and notifying is enough to show new reasons.
     */
    private List<Report> mReports = new ArrayList<>();
    /**
     * Left at 0 unless setToUserId is called.
     */
    private int toUserId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.report_fragment, container, false);
        mBinding.setClick(this);
        // The standard text is a string resource parsed as HTML before it is shown.
        mBinding.tvStandard.setText(Html.fromHtml(getString(R.string.norratia_standard)));
        mAdapter = new ReportAdapter(mReports);
        mBinding.recyclerView.setAdapter(mAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mAdapter.setOnItemClickListener((parent, itemView, item, position) -> {
            // The button is enabled here, once a reason has been tapped, so the selected index
            // read on submit refers to a real entry.
            mBinding.btReport.setEnabled(true);
            mAdapter.setSelectIndex(position);
            // A full redraw lets the adapter restyle both the old and the new selection.
            mAdapter.notifyDataSetChanged();
        });

        RxHttp.postForm("/userReport/jubaolist")
                .asResponseList(Report.class)
                .as(RxLife.asOnMain(this))
                .subscribe(reports -> {
                    mReports.addAll(reports);
                    mAdapter.notifyDataSetChanged();
                }, ReportFragmentOnViewCreatedErrorHandler.INSTANCE);
    }

    /**
     * Shows a fixed message through the ErrorInfo when fetching the reasons fails.
     */
    static void onGetReportOptionsError(ErrorInfo errorInfo) {
        errorInfo.show("获取举报信息失败,请稍后再试");
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_report:
                RxHttp.postForm("/userReport/subInfo")
                        .add("toUserid", toUserId)
                        .add("typeIds", mReports.get(mAdapter.getSelectIndex()).getTypeId())
                        .asResponse(String.class)
                        .as(RxLife.asOnMain(this))
                        .subscribe(response -> {
                            ToastUtils.showShort("举报成功");
                            // A successful report closes the whole host activity.
                            requireActivity().finish();
                        }, throwable -> ToastUtils.showShort("举报失败,请稍后再试"));
                break;
            case R.id.tv_standard:
                startActivity(WebHelper.norraTiaStandard(getContext()));
                break;
        }
    }
}
