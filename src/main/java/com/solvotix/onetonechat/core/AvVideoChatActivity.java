/*
 * Hosts one of three video chat screens as a fragment over the content view, picked by the
 * ask_type extra: 0 gives AskVideoChatFragment, 1 gives AskedVideoChatFragment and 2 gives
 * SitWaitingFragment. Static helpers build or start the launch intent. onCreate reads the extras
 * into fields and then adds the fragment. Back presses pass through only on the sit-waiting
 * screen.
 */
package com.solvotix.onetonechat.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.onetonechat.component.AndroidBug5497Workaround;
import com.solvotix.onetonechat.component.AskVideoChatFragment;
import com.solvotix.onetonechat.component.AskedVideoChatFragment;
import com.solvotix.onetonechat.component.SitWaitingFragment;

public class AvVideoChatActivity extends MobileActivity {
    private String imMessage;
    private int askType;
    private String vJson;

    private boolean isJoinChannel;

    public static Intent getSitWaitingIntent(Context context, String vJson, boolean isJoinChannel) {
        return getSitWaitingIntent(context, vJson, null, isJoinChannel);
    }

    /**
     * Always sets ask_type 2; the shorter overload passes a null message, which SitWaitingFragment
     * receives as is.
     */
    public static Intent getSitWaitingIntent(Context context, String vJson, String IMMessage, boolean isJoinChannel) {
        Intent intent = new Intent(context, AvVideoChatActivity.class);
        intent.putExtra("ask_type", 2);
        intent.putExtra("imMessage", IMMessage);
        intent.putExtra("isJoinChannel", isJoinChannel);
        intent.putExtra("vJson", vJson);
        return intent;
    }

    /**
     * isAsk goes straight into ask_type, so any value other than 0, 1 or 2 makes onCreate throw.
     * The imMessage and isJoinChannel extras are not set here, so they read back as null and
     * false.
     */
    public static void startVideoChat(Context context, int isAsk, String vJson) {
        Intent intent = new Intent(context, AvVideoChatActivity.class);
        intent.putExtra("ask_type", isAsk);
        intent.putExtra("vJson", vJson);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtil.setTranslucentStatusBar(getWindow());
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        // Must run before initFragment, because getFragment reads the fields this fills.
        initIntent();
        initFragment();
    }

    private void initIntent() {
        Intent intent = getIntent();
        isJoinChannel = intent.getBooleanExtra("isJoinChannel", false);
        // Defaults to 0, so an intent without ask_type opens AskVideoChatFragment.
        askType = intent.getIntExtra("ask_type", 0);
        imMessage = intent.getStringExtra("imMessage");
        vJson = intent.getStringExtra("vJson");
    }

    public void initFragment() {
        // When the activity is recreated with its state, an ask, asked or sit-waiting fragment may
        // already be attached. This guard stops a second copy from being stacked over it.
        if (findFragmentByClass(AskVideoChatFragment.class) == null && findFragmentByClass(AskedVideoChatFragment.class) == null
                && findFragmentByClass(SitWaitingFragment.class) == null) {
            addFragment(android.R.id.content, getFragment());
        }
    }

    private Fragment getFragment() {
        Fragment fragment;
        switch (askType) {
            case 0:
                fragment = AskVideoChatFragment.getInstance(vJson);
                break;
            case 1:
                fragment = AskedVideoChatFragment.getInstance(vJson);
                break;
            case 2:
                fragment = SitWaitingFragment.getInstance(vJson, imMessage, isJoinChannel);
                break;
            default:
                // Reached only when ask_type is outside 0 to 2, and the exception surfaces from
                // onCreate.
                throw new IllegalArgumentException("askType is wrong");
        }
        return fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing for types 0 and 1; only the sit-waiting screen lets the default back
        // handling run.
        if (askType == 2) {
            super.onBackPressed();
        }

    }
}
