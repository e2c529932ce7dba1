/*
 * Binds each contact entry of the chat list into one row (avatar, name, the getSweetStars value,
 * formatted last-message time, last message text and an unread badge) and forwards avatar taps to
 * the shared child-click listener.
 */
package com.solvotix.message.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.message.R;
import com.solvotix.message.databinding.ChatListAdapterBinding;

import java.util.List;

/**
 * 聊天列表Adapter
 */
public class ChatListAdapter extends BaseAdapter<ContactPersonInfoBean, ChatListAdapterBinding> {
    public ChatListAdapter(List<ContactPersonInfoBean> data) {
        super(data, R.layout.chat_list_adapter);
    }

    @Override
    protected void onBindViewHolder(@NonNull ChatListAdapterBinding binding, ContactPersonInfoBean item, int position) {
        binding.ivHead.setImage(item.getUserInfo().getUserPic());
        binding.tvNickname.setText(item.getUserInfo().getName());
        binding.tvSweetValue.setText(item.getUserInfo().getSweetStars());
        binding.tvTime.setText(TimeHelper.getTimeString(item.getTimeStamp(),true));
        binding.tvContent.setText(item.getLastMessage());
        // Badge rule: a count of zero or less hides it, 1 to 99 shows the number (7 shows "7"),
        // and anything above 99 (150, say) shows "99+".
        if (item.getUnReadMessageNumber() > 0) {
            if (item.getUnReadMessageNumber() <= 99) {
                binding.tvUnread.setText(String.valueOf(item.getUnReadMessageNumber()));
            } else {
                binding.tvUnread.setText("99+");
            }
            binding.tvUnread.setVisibility(View.VISIBLE);
        } else {
            binding.tvUnread.setVisibility(View.GONE);
        }

        // The listener is looked up on each tap, so it may be set after binding; the position
        // passed is the one captured at bind time.
        binding.ivHead.setOnClickListener(v -> {
            if (mOnChildClick != null) {
                mOnChildClick.onClick(binding.ivHead, position);
            }
        });
    }

}
