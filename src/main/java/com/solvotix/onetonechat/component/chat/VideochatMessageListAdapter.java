/*
 * Draws every chat entry with the single left-text layout. The bubble background depends on
 * whether the logged-in user sent the message, the send status shows as a spinner or an error
 * icon, and the text comes from either a text message body or a video-chat-over reason. Only the
 * newest row is fully opaque; older rows are drawn at half alpha.
 */
package com.solvotix.onetonechat.component.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.User;
import com.solvotix.common.component.base.adapter.BaseMultiItemAdapter;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.im.entity.IMAudioChatOverEntity;
import com.solvotix.message.R;
import com.solvotix.message.databinding.ChatMessageLeftTextBinding;
import com.solvotix.message.util.MessageProductFactory;

import java.util.List;

public class VideochatMessageListAdapter extends BaseMultiItemAdapter<ChatWrapperMsgEntity> {
    private static final int LEFT_TEXT = 10;

    public VideochatMessageListAdapter(List<ChatWrapperMsgEntity> data) {
        super(data);
        addItemType(LEFT_TEXT, R.layout.chat_message_left_text);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewDataBinding binding, ChatWrapperMsgEntity item, int position) {
        onBindLeftText((ChatMessageLeftTextBinding) binding, item);
        setAlpha(binding, position);
    }

    private void setAlpha(ViewDataBinding binding, int position) {
        // Example: with 4 items only position 3 gets alpha 1. An append changes which row is last,
        // so the previous last row fades only when it is rebound, which ChatManager's
        // notifyDataSetChanged causes.
        if(position == getItemCount() - 1) {
            binding.getRoot().setAlpha(1f);
        } else {
            binding.getRoot().setAlpha(0.5f);
        }
    }

    private void onBindLeftText(ChatMessageLeftTextBinding binding, ChatWrapperMsgEntity item) {
        // The avatar is hidden on every row, incoming and outgoing alike.
        binding.ivHead.setVisibility(View.GONE);

        // A message counts as outgoing when its sender id equals the logged-in user's id.
        if (item.getFromId() == User.get().getUserId())
            binding.tvContent.setBackgroundResource(R.drawable.shape_msg_out_bg_two);
        else
            binding.tvContent.setBackgroundResource(R.drawable.shape_msg_in_bg);

        setSendStatus(item, binding.progressBar, binding.ivError);
        // Media type 1 is cast to a text message and any other type to a video-chat-over body, so
        // only those two kinds may be in the list.
        if (item.getMsgMediaType() == 1) {
            IMChatTextEmojiMsgEntity msgEntity = (IMChatTextEmojiMsgEntity) item.getMsgBody();
            // This clears the video icon that a recycled view may still carry from an earlier row.
            binding.tvContent.setCompoundDrawables(null, null, null, null);
            binding.tvContent.setText(msgEntity.getBody().getM_szFromMsgBody());
        } else {
            binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_icon_video, 0, 0, 0);
            binding.tvContent.setText(MessageProductFactory.getVideoChatOverReason((IMAudioChatOverEntity.IMAudioChatOverBodyEntity) item.getMsgBody().getBody()));
        }
    }

    // status 1: sending, 2: sent, otherwise failed
    private void setSendStatus(ChatWrapperMsgEntity item, ProgressBar progressBar, ImageView ivError) {
        if (item.getMsgSendStatus() == 1) {
            progressBar.setVisibility(View.VISIBLE);
            ivError.setVisibility(View.INVISIBLE);
        } else if (item.getMsgSendStatus() == 2) {
            progressBar.setVisibility(View.INVISIBLE);
            ivError.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            ivError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to LEFT_TEXT, which is why onBindViewHolder can cast every binding
        // to ChatMessageLeftTextBinding.
        return LEFT_TEXT;
    }
}
