/*
 * Hosts one chat conversation. The static starter marks the target user as the current message
 * chat in the ChatConfigInfo singleton and passes the user and optional contact data as intent
 * extras. onCreate reads these extras back to build a MessageFragment. The shared current-chat
 * state is cleared when the activity ends, in finish() or, if the activity is destroyed without
 * finish(), in onDestroy().
 */
package com.solvotix.message.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.message.config.ChatConfigInfo;

public class ChatMessageActivity extends MobileActivity {
    private UserInfo otherUserInfo;//聊天对象
    private ContactPersonInfoBean contactPersonInfoBean;//该聊天对象的属性
    /**
     * Set in finish() so that onDestroy() knows the chat state was already cleared and does not
     * reset it a second time.
     */
    private boolean isFinish;//用于解决onDestroy

    public static void startChatMessageActivity(Activity activity, UserInfo userInfo, ContactPersonInfoBean contactPersonInfoBean) {
        ChatConfigInfo.getInstance().setCurrentChat(userInfo).setMessageChat(true);

        Intent intent = new Intent(activity, ChatMessageActivity.class);
        intent.putExtra("otherUserInfo", userInfo);
        // The contact extra is optional; when it is absent, initIntent reads null and the fragment
        // is created with a null contact.
        if (contactPersonInfoBean != null) {
            intent.putExtra("contactPersonInfoBean", contactPersonInfoBean);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUtil.setStatusBarFontToBlack(getWindow());//状态栏字体设置为黑色
        WindowUtil.setTranslucentStatusBar(getWindow());//状态栏设置为透明
        initIntent();
        // After system recreation, the earlier instance's onDestroy() cleared the current chat, so
        // the chat is registered again from the restored intent.
        if (savedInstanceState != null) {
            ChatConfigInfo.getInstance().setCurrentChat(otherUserInfo).setMessageChat(true);
        }
        initFragment();
    }

    private void initIntent() {
        Intent intent = getIntent();
        otherUserInfo = intent.getParcelableExtra("otherUserInfo");
        contactPersonInfoBean = intent.getParcelableExtra("contactPersonInfoBean");
    }

    private void initFragment() {
        MessageFragment messageFragment = findFragmentByClass(MessageFragment.class);
        // On recreation the fragment manager restores the existing fragment, and adding another
        // would stack a duplicate.
        if (messageFragment != null) {
            return;
        }

        messageFragment = MessageFragment.createInstance(otherUserInfo, contactPersonInfoBean);
        addFragment(android.R.id.content, messageFragment);
    }

    @Override
    public void finish() {
        isFinish = true;
        ChatConfigInfo.getInstance().setCurrentChat(null).setMessageChat(false);

        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isFinish) {
            ChatConfigInfo.getInstance().setCurrentChat(null).setMessageChat(false);
        }
    }
}
