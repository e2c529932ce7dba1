package com.solvotix.lovebirds.component.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solvotix.common.component.base.ToolBarActivity;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.fragment.ReportFragment;

public class ReportActivity extends ToolBarActivity {

    /**
     * The id is read back in onCreate under the same "toUserId" key.
     */
    public static Intent getIntent(Context context, int toUserId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("toUserId", toUserId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtil.setWhiteStateBar(getWindow());
        setContentView(R.layout.fragment_layout);
        setTitle("举报");
        // On recreation the restored fragment is kept and no new one is built; it does not keep
        // the id, so it is given it again.
        ReportFragment reportFragment = findFragmentByClass(ReportFragment.class);
        if (reportFragment == null) {
            reportFragment = new ReportFragment();
            addFragment(R.id.fl_container, reportFragment);
        }
        // Receives -1 when the intent carries no "toUserId" extra.
        reportFragment.setToUserId(getIntent().getIntExtra("toUserId", -1));
    }
}
