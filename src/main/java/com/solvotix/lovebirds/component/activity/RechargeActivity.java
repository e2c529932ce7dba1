/*
 * Toolbar screen with a black status-bar font that hosts RechargeFragment under the title set
 * here.
 */
package com.solvotix.lovebirds.component.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solvotix.common.component.base.ToolBarActivity;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.fragment.RechargeFragment;

public class RechargeActivity extends ToolBarActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtil.setStatusBarFontToBlack(getWindow());
        setContentView(R.layout.fragment_layout);

        setTitle("购买钻石");
        // A RechargeFragment restored after recreation is reused instead of adding another.
        if (findFragmentByClass(RechargeFragment.class) != null)
            return;
        addFragment(R.id.fl_container, new RechargeFragment());
    }
}
