package com.solvotix.lovebirds.component.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.lovebirds.component.fragment.UserCenterFragment;
import com.solvotix.lovebirds.component.vm.UserCenterVM;

public class UserCenterActivity extends MobileActivity {

    public static Intent getIntent(Context context, int toUserId) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("toUserId", toUserId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // -1 marks a missing id; the screen then adds no fragment and stays empty.
        int toUserId = getIntent().getIntExtra("toUserId", -1);
        // The id is put in the activity-scoped view model before super.onCreate, which restores a
        // kept fragment, and before the fragment is added.
        UserCenterVM vm = ViewModelProviders.of(this).get(UserCenterVM.class);
        vm.setToUserId(toUserId);

        super.onCreate(savedInstanceState);
        WindowUtil.setTranslucentStatusBar(getWindow());

        if (toUserId == -1)
            return;

        // On recreation the fragment is kept, so it is not added again.
        if (findFragmentByClass(UserCenterFragment.class) != null)
            return;

        addFragment(android.R.id.content, new UserCenterFragment());
    }
}
