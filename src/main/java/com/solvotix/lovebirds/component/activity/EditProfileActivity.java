/*
 * Toolbar screen that hosts EditProfileFragment, built from the BindInfo passed through getIntent,
 * and reports RESULT_OK when it closes.
 */
package com.solvotix.lovebirds.component.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solvotix.common.component.base.ToolBarActivity;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.fragment.EditProfileFragment;
import com.solvotix.lovebirds.entity.BindInfo;

public class EditProfileActivity extends ToolBarActivity {

    public static Intent getIntent(Context context, BindInfo bindInfo) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        // BindInfo travels as a parcelable extra and is read back with getParcelableExtra in
        // onCreate.
        intent.putExtra("bindInfo", bindInfo);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtil.setWhiteStateBar(getWindow());
        setContentView(R.layout.fragment_layout);
        setTitle("编辑资料");
        // After recreation the restored fragment keeps its own state, so no new one is made.
        if (findFragmentByClass(EditProfileFragment.class) != null)
            return;
        addFragment(R.id.fl_container, EditProfileFragment.createInstance(getIntent().getParcelableExtra("bindInfo")));
    }

    @Override
    public void finish() {
        // Set on every path that calls finish, so the result is OK whether or not anything was
        // saved.
        setResult(RESULT_OK);
        super.finish();
    }
}
