/*
 * Lets the user edit a remark for another user: the target id and current remark from the intent
 * go into an activity-scoped SetRemarkVM, and SetRemarkFragment shows the form. Leaving by back or
 * the toolbar home button asks whether to save. Saving submits through the view model and closes
 * with RESULT_OK on success; declining closes with no result set.
 */
package com.solvotix.lovebirds.component.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.DailogFragmentStyle;
import com.solvotix.common.component.base.ToolBarActivity;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.fragment.SetRemarkFragment;
import com.solvotix.lovebirds.component.vm.SetRemarkVM;

public class SetRemarkActivity extends ToolBarActivity {


    public static Intent getIntent(Context context, int toUserId, String remark) {
        Intent intent = new Intent(context, SetRemarkActivity.class);
        intent.putExtra("toUserId", toUserId);
        intent.putExtra("remark", remark);
        return intent;
    }

    private SetRemarkVM mSetRemarkVM;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtil.setWhiteStateBar(getWindow());
        setContentView(R.layout.fragment_layout);
        setTitle("设置备注");
        mSetRemarkVM = ViewModelProviders.of(this).get(SetRemarkVM.class);
        // Reapplied from the intent on every create; a missing id becomes -1.
        mSetRemarkVM.setToUserId(getIntent().getIntExtra("toUserId", -1));
        mSetRemarkVM.setRemark(getIntent().getStringExtra("remark"));

        if (findFragmentByClass(SetRemarkFragment.class) != null)
            return;
        addFragment(R.id.fl_container, new SetRemarkFragment());
    }


    @Override
    public void onBackPressed() {
        // Back never closes directly: super is not called, and the dialog decides. Touching
        // outside does not dismiss it, so one of the two buttons must be chosen.
        DailogFragmentStyle.createInstance(DailogFragmentStyle.TWO_BUTTON)
                .setCanceledOnTouchOutside(false)
                .setContent("保存本次编辑？")
                .setCancelButtonText("不保存")
                .setSureButtonText("保存")
                .setOnClickTwoButtonListener(new DailogFragmentStyle.OnClickTwoButtonListener() {
                    @Override
                    public void onCancleClick(DailogFragmentStyle dailogFragmentStyle) {
                        finish();
                    }

                    @Override
                    public void onSureClick(DailogFragmentStyle dailogFragmentStyle) {
                        setRemark();
                    }
                }).show(getSupportFragmentManager());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow goes through the same save prompt as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRemark() {
        // Only success sets RESULT_OK and finishes; on failure the activity stays open and the
        // error goes to SetRemarkOnError.INSTANCE.
        mSetRemarkVM.submitRemark().subscribe(s -> {
            ToastUtils.showShort("备注成功");
            setResult(RESULT_OK);
            finish();
        }, SetRemarkOnError.INSTANCE);
    }

    /**
     * Passes the remark-failed text to ErrorInfo.show.
     */
    static void onSetRemarkError(ErrorInfo error) {
        error.show("备注失败");
    }
}
