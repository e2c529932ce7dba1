package com.solvotix.message.config;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.core.DataBaseContext;

/**
 * Chat state shared by the main screen, the chat screen and the video chat: the chat list view
 * model of the main activity and the user currently chatted with.
 */
public class ChatConfigInfo {

    private static volatile ChatConfigInfo instance;

    private ChatListViewModel chatListViewModel;
    private UserInfo currentChat;
    private boolean messageChat;
    private boolean videoChat;

    private ChatConfigInfo() {
    }

    public static ChatConfigInfo getInstance() {
        if (instance == null) {
            synchronized (ChatConfigInfo.class) {
                if (instance == null) {
                    instance = new ChatConfigInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Called by the main activity once the user is logged in: registers the database managers for
     * this user's database file and creates the chat list view model in the activity's scope.
     */
    public void init(FragmentActivity activity) {
        DataBaseContext.init();
        chatListViewModel = ViewModelProviders.of(activity).get(ChatListViewModel.class);
    }

    public ChatListViewModel getChatListViewModel() {
        return chatListViewModel;
    }

    public UserInfo getCurrentChat() {
        return currentChat;
    }

    public ChatConfigInfo setCurrentChat(UserInfo currentChat) {
        this.currentChat = currentChat;
        return this;
    }

    public boolean isMessageChat() {
        return messageChat;
    }

    public ChatConfigInfo setMessageChat(boolean messageChat) {
        this.messageChat = messageChat;
        return this;
    }

    public boolean isVideoChat() {
        return videoChat;
    }

    public ChatConfigInfo setVideoChat(boolean videoChat) {
        this.videoChat = videoChat;
        return this;
    }

    /**
     * Called when the main activity is destroyed: drops its view model and the chat state.
     */
    public void destory() {
        chatListViewModel = null;
        currentChat = null;
        messageChat = false;
        videoChat = false;
    }
}
