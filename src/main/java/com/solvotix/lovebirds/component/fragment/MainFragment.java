package com.solvotix.lovebirds.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.MainFragmentBinding;
import com.solvotix.message.component.ChatListFragment;
import com.solvotix.message.config.ChatConfigInfo;
import com.solvotix.message.config.ChatListViewModel;

import java.util.List;

/**
 * The main screen: Home, Messages and Me share one container and are switched with show/hide, so
 * each tab keeps its state and hears onHiddenChanged. The Messages tab shows the unread count.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {

    private static final String KEY_TAB_ID = "tabId";

    /**
     * Tab ids index this array: 0 home, 1 messages, 2 me. The class simple names are the tags.
     */
    private static final Class<?>[] TABS = {HomeFragment.class, ChatListFragment.class, MeFragment.class};

    private final Fragment[] mFragments = new Fragment[TABS.length];
    private MainFragmentBinding mBinding;
    private int mTabId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mTabId = savedInstanceState.getInt(KEY_TAB_ID);
        }
        // After recreation the fragment manager has restored the tabs; they are found again by tag.
        FragmentManager fm = getChildFragmentManager();
        for (int i = 0; i < TABS.length; i++) {
            mFragments[i] = fm.findFragmentByTag(TABS[i].getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.main_fragment, container, false);
        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mFragments[0] == null) {
            mFragments[0] = new HomeFragment();
            mFragments[1] = new ChatListFragment();
            mFragments[2] = new MeFragment();
            // All tabs are added at once, so the chat list loads its contacts and the unread count
            // is right before the Messages tab is first opened. showTab's transaction runs after
            // this one.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < TABS.length; i++) {
                ft.add(R.id.fl_main_container, mFragments[i], TABS[i].getSimpleName());
            }
            ft.commit();
        }
        showTab(mTabId);

        ChatListViewModel chatListVM = ChatConfigInfo.getInstance().getChatListViewModel();
        if (chatListVM != null) {
            chatListVM.getChatList().observe(getViewLifecycleOwner(), chats -> updateUnreadCount(chatListVM));
            chatListVM.getSystemInfo().observe(getViewLifecycleOwner(), info -> updateUnreadCount(chatListVM));
        }
    }

    /**
     * Unread chat messages of all contacts plus the unread system messages.
     */
    private void updateUnreadCount(ChatListViewModel chatListVM) {
        int count = 0;
        List<ContactPersonInfoBean> chats = chatListVM.getChatList().getValue();
        if (chats != null) {
            for (ContactPersonInfoBean chat : chats) {
                count += chat.getUnReadMessageNumber();
            }
        }
        Integer systemUnread = chatListVM.getSystemUnread();
        if (systemUnread != null) {
            count += systemUnread;
        }
        mBinding.setUnreadCount(count);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_home:
                showTab(0);
                break;
            case R.id.tv_tab_message:
                showTab(1);
                break;
            case R.id.tv_tab_me:
                showTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the tab and hides the others in one transaction.
     */
    private void showTab(int tabId) {
        mTabId = tabId;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == tabId) {
                ft.show(mFragments[i]);
            } else {
                ft.hide(mFragments[i]);
            }
        }
        ft.commitAllowingStateLoss();
        mBinding.setTabId(tabId);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TAB_ID, mTabId);
    }
}
