/*
 * Opens the evaluation screen for one chat session. getIntent packs the session id, the other
 * user's id and the call duration as extras. onCreate copies them into the activity-scoped
 * EvaluateVM and then adds EvaluateFragment to the container, so the values sit in the shared view
 * model rather than in fragment arguments.
 */
package com.solvotix.onetonechat.component.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.EvaluateFragment;
import com.solvotix.onetonechat.component.vm.EvaluateVM;

public class EvaluateActivity extends MobileActivity {

    /**
     * The extra keys must match the ones read in onCreate, and sessionId is stored as a long while
     * the other two are ints, so each must be read back with the matching getter.
     */
    public static Intent getIntent(Context context, long sessionId, int toUserId, int duration) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra("toUserId", toUserId);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("duration", duration);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUtil.setWhiteStateBar(getWindow());

        setContentView(R.layout.fragment_layout);

        // If an EvaluateFragment is already present, for example after recreation, it returns here
        // so no second copy is added and the view model is not filled again.
        if (findFragmentByClass(EvaluateFragment.class) != null) return;

        EvaluateVM evaluateVM = ViewModelProviders.of(this).get(EvaluateVM.class);
        // Each missing extra is read as -1.
        evaluateVM.setToUserId(getIntent().getIntExtra("toUserId", -1));
        evaluateVM.setDuration(getIntent().getIntExtra("duration", -1));
        evaluateVM.setSessionId(getIntent().getLongExtra("sessionId", -1));

        addFragment(R.id.fl_container, new EvaluateFragment());
    }
}
