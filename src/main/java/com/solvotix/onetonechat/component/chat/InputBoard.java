/*
 * Drives the message input panel inside a given view. show and hide switch its visibility together
 * with focus and the soft keyboard. A click on the send button takes the typed text, clears the
 * field, and passes non-empty text to ChatManager.sendMessage.
 */
package com.solvotix.onetonechat.component.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.onetonechat.R;
import com.google.android.material.button.MaterialButton;

public class InputBoard implements View.OnClickListener {

    private View contentView;
    private ChatManager chatManager;
    private EditText editText;
    private MaterialButton send;

    public InputBoard(View contentView, ChatManager chatVideoCall) {
        this.contentView = contentView;
        this.chatManager = chatVideoCall;

        editText = contentView.findViewById(R.id.et_message_input);
        send = contentView.findViewById(R.id.bt_message_send);
        send.setOnClickListener(this);
    }

    public void show() {
        editText.requestFocus();
        contentView.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput(editText);
    }

    public void hide() {
        editText.clearFocus();
        KeyboardUtils.hideSoftInput(editText);
        // INVISIBLE keeps the panel's space in the layout, unlike GONE.
        contentView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        String content = editText.getText().toString();
        // The field is cleared before the empty check, so it ends up empty after any click,
        // whether or not the text was sent.
        editText.setText("");
        if (TextUtils.isEmpty(content)) {
            // Empty input shows a toast asking for message content, and nothing is sent.
            ToastUtils.showShort("请输入消息内容");
            return;
        }

        if (chatManager != null) {
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入消息内容");
                return;
            }
            chatManager.sendMessage(content);
        }
    }
}
