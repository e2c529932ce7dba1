/*
 * Loads one user's chat messages from the local database in pages of PAGE_LIMIT rows and publishes
 * each page through a LiveData list. setUserInfo must be called before initData, because initData
 * reads the user id, fetches the database manager and loads page 1. refresh then asks for the next
 * page number. Every emitted page is reversed before it is posted, and each post replaces the
 * previous list rather than adding to it.
 */
package com.solvotix.message.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.vm.ListViewModel;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.core.ChatMessageDbManager;
import com.solvotix.database.core.DataBaseContext;

import java.util.Collections;
import java.util.List;

public class ChatMessageVM extends ListViewModel {
    
    private ChatMessageDbManager chatMessageDbManager;
    private UserInfo userInfo;
    // 页码设置
    public final static int PAGE_LIMIT = 16;
    private int currentPage;
    private final MutableLiveData<List<ChatWrapperMsgEntity>> mLiveData = new MutableLiveData<>();
    
    public ChatMessageVM(
            @NonNull
                    Application application) {
        super(application);
    }
    
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
    
    @Override
    public void initData() {
        currentPage = 1; // 设置默认第一分页
        // Fetched here rather than in the constructor, so refresh fails until initData has run.
        chatMessageDbManager = (ChatMessageDbManager) DataBaseContext.getSystemDbService(
                "chat_message");
        chatMessageDbManager.query(userInfo.getUserId(), currentPage,
                PAGE_LIMIT)
                            .subscribe(chatWrapperMsgEntities -> {
                                // Reverses the query order in place, e.g. rows A, B, C arrive as
                                // A, B, C and are posted as C, B, A.
                                Collections.reverse(chatWrapperMsgEntities);
                                mLiveData.setValue(chatWrapperMsgEntities);
                            });
    }
    
    @Override
    public boolean loadMore() {
        // Always reports false and loads nothing; paging in this class goes through refresh.
        return false;
    }
    
    @Override
    public void refresh() {
        // The pre-increment means the first refresh after initData asks for page 2.
        chatMessageDbManager.query(userInfo.getUserId(), ++currentPage,
                                   PAGE_LIMIT)
                            .subscribe(chatWrapperMsgEntities -> {
                                if (chatWrapperMsgEntities.size() == 0) {
                                    // An empty page rolls the counter back, so repeated refreshes
                                    // past the end keep asking for the same page; e.g. if page 3
                                    // is empty, currentPage returns to 2. The empty list is still
                                    // posted.
                                    currentPage--;
                                }
                                Collections.reverse(chatWrapperMsgEntities);
                                mLiveData.setValue(chatWrapperMsgEntities);
                            });
    }
    
    public MutableLiveData<List<ChatWrapperMsgEntity>> getLiveData() {
        return mLiveData;
    }
}
