package com.solvotix.message.component;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.base.adapter.OnItemLongClickListener;
import com.solvotix.common.component.menu.FloatMenu;
import com.solvotix.common.component.setting.SettingConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.message.R;
import com.solvotix.message.adapter.ChatListAdapter;
import com.solvotix.message.config.ChatConfigInfo;
import com.solvotix.message.config.ChatListViewModel;
import com.solvotix.message.databinding.ChatListFragmentBinding;
import com.solvotix.message.view.PointConstraintLayout;

/**
 * Chat list screen. Rows come from the shared ChatListViewModel. A tap opens the chat, and a long
 * press opens a menu at the last touch point.
 */
public class ChatListFragment extends BaseFragment
        implements OnItemClickListener<ContactPersonInfoBean>, OnItemLongClickListener<ContactPersonInfoBean>, View.OnClickListener, OnItemChildClickListener {
    private ChatListViewModel mChatListVM;
    private ChatListFragmentBinding mBinding;
    private ChatListAdapter mAdapter;
    /**
     * Last touch-down position within the root layout, used as the anchor for the long-press menu.
     * It stays at (0,0) unless the root is a PointConstraintLayout.
     */
    private Point point = new Point();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is taken from the ChatConfigInfo singleton. When there is none, the host
        // activity is finished.
        mChatListVM = ChatConfigInfo.getInstance().getChatListViewModel();
        if (mChatListVM == null) {
            mActivity.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.chat_list_fragment, container, false);

        // The notice tip is shown only while the warning-tone setting is false. Null values are
        // ignored, so the tip keeps its last state.
        SettingConfig.getInstance().getWarningTone().observe(this, aBoolean -> {
            if (aBoolean == null) return;

            mBinding.clNoticeTip.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
        });

        mBinding.setClick(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Every touch-down is recorded, so a following long press can open its menu where the
        // finger is.
        if (view instanceof PointConstraintLayout) {
            PointConstraintLayout pointConstraintLayout = (PointConstraintLayout) view;
            pointConstraintLayout.setOnDownPointListener((x, y) -> {
                point.x = (int) x;
                point.y = (int) y;
            });
        }

        // Shows the current system unread count before initData loads anything.
        mBinding.includeMessageSystemNotify.setUnreadCount(mChatListVM.getSystemUnread());
        // The adapter is built once, from the first emitted list. Later emissions only call
        // notifyDataSetChanged, and the adapter keeps the list it was built with.
        mChatListVM.getChatList().observe(mActivity, chats -> {
            if (mAdapter == null) {

                mAdapter = new ChatListAdapter(chats);
                mAdapter.setOnItemClickListener(this);
                mAdapter.setOnItemChildClick(this);
                mAdapter.setOnItemLongClickListener(this);
                mBinding.recyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        });

        mChatListVM.getSystemInfo().observe(mActivity, systemMsgInfoBean -> {
            mBinding.includeMessageSystemNotify.setUnreadCount(mChatListVM.getSystemUnread());
            mBinding.includeMessageSystemNotify.tvNotifyTime.setText(TimeHelper.getTimeString(systemMsgInfoBean.getReceiveTime(), false));
        });

        // Runs after the observers are registered, so the first results reach them.
        mChatListVM.initData();

        initListener();
    }


    private void initListener() {
        mBinding.includeMessageSystemNotify.getRoot().setOnClickListener(v -> {
            // Unread is cleared and the badge redrawn before the notices screen opens.
            mChatListVM.clearSystemUnread();
            mBinding.includeMessageSystemNotify.setUnreadCount(mChatListVM.getSystemUnread());
            FragmentStackActivity.startActivity(mActivity, null, SystemMessageFragment.class.getName(), "通知");
        });
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, ContactPersonInfoBean chat, int position) {
        // The unread count is cleared before the chat opens.
        mChatListVM.clearUnRead(chat);
        ChatMessageActivity.startChatMessageActivity(mActivity, chat.getUserInfo(), chat);
    }

    @Override
    public void onItemLongClick(ViewGroup parent, View view, ContactPersonInfoBean chat, int position) {
        // Highlights the pressed row. The dismiss listener restores the white background whichever
        // item is chosen.
        view.setBackgroundColor(Color.parseColor("#DDDDDD"));
        FloatMenu floatMenu = new FloatMenu(requireActivity());
        floatMenu.setOnDismissListener(() -> view.setBackgroundResource(R.drawable.bg_white));
        // The menu item order must match the switch cases 0 to 2. The middle label reads "mark
        // unread" when the count is 0, and "mark read" otherwise.
        floatMenu.items(new String[]{"置顶聊天", chat.getUnReadMessageNumber() == 0 ? "标为未读" : "标为已读", "删除该聊天"});
        floatMenu.show(point);

        floatMenu.setOnItemClickListener((v, position1) -> {
            switch (position1) {
                case 0: {
                    //置顶聊天
                    chat.setTopTime(System.currentTimeMillis());
                    // The update is started and its result is not handled here.
                    mChatListVM.upTopTime(chat).subscribe();
                    break;
                }
                case 1: {
                    //标为未读或标为已读
                    if (chat.getUnReadMessageNumber() == 0) {
                        // Marking as unread sets the count to exactly 1, whatever it was before.
                        chat.setUnReadMessageNumber(1);
                        mChatListVM.upData(chat).subscribe();
                    } else {
                        chat.setUnReadMessageNumber(0);
                        mChatListVM.upData(chat).subscribe();
                    }
                    break;
                }
                case 2: {
                    // The chat is deleted only after the user confirms with OK. Cancel does
                    // nothing.
                    new AlertDialog.Builder(requireContext())
                            .setMessage("删除后，将清空该聊天的消息记录")
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> mChatListVM.deleteData(chat))
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                    break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_open_notice) {
            //开启预警提示音
            SettingConfig.getInstance().setPrivateChatAudioTip(true);
        }
    }

    @Override
    public void onClick(View view, int position) {
        // The position indexes the current value of the chat list LiveData. The contact id is
        // narrowed to int for the "toUserId" extra.
        if (view.getId() == R.id.iv_head) {
            Intent intent = new Intent(mActivity, ObjectInject.getInstance().getClass("UserCenterActivity"));
            intent.putExtra("toUserId", (int) mChatListVM.getChatList().getValue().get(position).getContactId());
            mActivity.startActivity(intent);
        }
    }
}
