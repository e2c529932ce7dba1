package com.solvotix.message.config;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.User;
import com.solvotix.common.component.base.vm.ListViewModel;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.database.core.ChatMessageDbManager;
import com.solvotix.database.core.ContactPersonDbManager;
import com.solvotix.database.core.DataBaseContext;
import com.solvotix.database.core.SystemMessageDbManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * The chat list of the main screen. Its LiveData always holds the same LinkedList, which is changed
 * in place and posted again; the adapter and the main activity keep that instance. The system
 * notices keep their own unread count (per user, in the preferences) and their latest notice.
 */
public class ChatListViewModel extends ListViewModel {

    private static final String SYSTEM_UNREAD = "system_unread_";

    private final LinkedList<ContactPersonInfoBean> chats = new LinkedList<>();
    private final MutableLiveData<List<ContactPersonInfoBean>> chatList = new MutableLiveData<>(chats);
    private final MutableLiveData<SystemMsgInfoBean> systemInfo = new MutableLiveData<>();

    public ChatListViewModel(@NonNull Application application) {
        super(application);
    }

    private ContactPersonDbManager contactDb() {
        return DataBaseContext.getSystemDbService(DataBaseContext.CONTACT_PERSON);
    }

    private ChatMessageDbManager chatDb() {
        return DataBaseContext.getSystemDbService(DataBaseContext.CHAT_MESSAGE);
    }

    private SystemMessageDbManager systemDb() {
        return DataBaseContext.getSystemDbService(DataBaseContext.SYSYEM_MESSAGE);
    }

    public MutableLiveData<List<ContactPersonInfoBean>> getChatList() {
        return chatList;
    }

    public LiveData<SystemMsgInfoBean> getSystemInfo() {
        return systemInfo;
    }

    public Integer getSystemUnread() {
        return Preferences.getValue(SYSTEM_UNREAD + User.get().getUserId(), 0);
    }

    public void clearSystemUnread() {
        Preferences.setValue(SYSTEM_UNREAD + User.get().getUserId(), 0);
    }

    /**
     * Loads the contacts of the database into the list, and the latest system notice.
     */
    @Override
    public void initData() {
        contactDb().query().subscribe(list -> {
            synchronized (chats) {
                // rows added while the query ran (a new contact) are not in its result yet
                List<ContactPersonInfoBean> added = new ArrayList<>(chats);
                added.removeAll(list);
                chats.clear();
                chats.addAll(added);
                chats.addAll(list);
            }
            chatList.setValue(chats);
        });
        systemDb().query(0L, 1, 1).subscribe(list -> {
            if (!list.isEmpty()) {
                systemInfo.setValue(list.get(0));
            }
        });
    }

    @Override
    public void refresh() {
        initData();
    }

    @Override
    public boolean loadMore() {
        return false;
    }

    private ContactPersonInfoBean find(long contactId) {
        synchronized (chats) {
            for (ContactPersonInfoBean chat : chats) {
                if (chat.getContactId() == contactId) {
                    return chat;
                }
            }
        }
        return null;
    }

    /** Pinned chats first (latest pin first), then the newest. */
    private void sort() {
        synchronized (chats) {
            Collections.sort(chats, (a, b) -> a.getTopTime() != b.getTopTime()
                    ? Long.compare(b.getTopTime(), a.getTopTime())
                    : Long.compare(b.getTimeStamp(), a.getTimeStamp()));
        }
    }

    public void clearUnRead(ContactPersonInfoBean chat) {
        chat.setUnReadMessageNumber(0);
        contactDb().update(chat).subscribe();
        chatList.setValue(chats);
    }

    public Observable<Boolean> upTopTime(ContactPersonInfoBean chat) {
        return contactDb().update(chat).doOnNext(result -> {
            sort();
            chatList.setValue(chats);
        });
    }

    public Observable<Boolean> upData(ContactPersonInfoBean chat) {
        return contactDb().update(chat).doOnNext(result -> chatList.setValue(chats));
    }

    /**
     * Removes the chat from the list and the database, together with its messages.
     */
    public void deleteData(ContactPersonInfoBean chat) {
        remove(chat.getContactId());
    }

    private void remove(long contactId) {
        ContactPersonInfoBean chat = find(contactId);
        if (chat != null) {
            synchronized (chats) {
                chats.remove(chat);
            }
            chatList.setValue(chats);
        } else {
            chat = new ContactPersonInfoBean().setContactId(contactId);
        }
        contactDb().delete(chat).subscribe();
        chatDb().clearData(contactId).subscribe();
    }

    /**
     * After a message was sent or the follow state changed in the chat with {@code user}: updates
     * that contact's row (the passed bean may be null or a copy), or adds a new row.
     */
    public void checkData(ContactPersonInfoBean contactPersonInfoBean, String content, UserInfo user) {
        ContactPersonInfoBean chat = find(user.getUserId());
        if (chat != null) {
            chat.setUserInfo(user);
            if (content != null) {
                chat.setLastMessage(content).setTimeStamp(System.currentTimeMillis());
            }
            contactDb().update(chat).subscribe();
        } else {
            chat = new ContactPersonInfoBean()
                    .setContactId(user.getUserId())
                    .setUserInfo(user)
                    .setLastMessage(content)
                    .setTimeStamp(System.currentTimeMillis())
                    .setUnReadMessageNumber(0);
            synchronized (chats) {
                chats.addFirst(chat);
            }
            contactDb().insert(chat).subscribe();
        }
        chatList.setValue(chats);
    }

    /**
     * After blocking the user of the open chat: the chat and its messages go.
     */
    public void pullBlackMenu(ContactPersonInfoBean contactPersonInfoBean) {
        long contactId = contactPersonInfoBean != null ? contactPersonInfoBean.getContactId()
                : ChatConfigInfo.getInstance().getCurrentChat().getUserId();
        remove(contactId);
    }

    public void setfollowStatus(int userId, boolean follow) {
        ContactPersonInfoBean chat = find(userId);
        if (chat == null || chat.getUserInfo() == null) {
            return;
        }
        if (follow) {
            chat.getUserInfo().setFollowed();
        } else {
            chat.getUserInfo().setNoFollow();
        }
        contactDb().update(chat).subscribe();
        chatList.setValue(chats);
    }

    /**
     * Stores a system notice (called on an io thread); it counts as unread and becomes the latest.
     */
    public Observable<Boolean> addData(SystemMsgInfoBean systemMsgInfoBean) {
        return systemDb().insert(systemMsgInfoBean).doOnNext(result -> {
            Preferences.setValue(SYSTEM_UNREAD + User.get().getUserId(), getSystemUnread() + 1);
            systemInfo.setValue(systemMsgInfoBean);
        });
    }

    /**
     * A message from a contact not yet in the list (called on an io thread): fetches the contact's
     * profile, adds the row to the list before completing (or counts the message in the row that
     * another message of that contact added meanwhile), then stores it.
     */
    public Observable<Boolean> insertDB(long contactId, String content) {
        return RxHttp.postEncryptForm("/userHome/getViewHomeInfo")
                .add("touserid", contactId)
                .subscribeOnCurrent()
                .asResponse(UserInfo.class)
                .onErrorReturn(throwable -> {
                    UserInfo userInfo = new UserInfo();
                    userInfo.setUserId((int) contactId);
                    return userInfo;
                })
                .flatMap(userInfo -> {
                    UserInfo current = ChatConfigInfo.getInstance().getCurrentChat();
                    ContactPersonInfoBean chat;
                    synchronized (chats) {
                        // a second message that came before this profile may have added the entry
                        chat = find(contactId);
                        if (chat == null) {
                            chat = new ContactPersonInfoBean().setContactId(contactId).setUserInfo(userInfo);
                            chats.addFirst(chat);
                        }
                        chat.setLastMessage(content)
                                .setTimeStamp(System.currentTimeMillis())
                                .setUnReadMessageNumber(current != null && current.getUserId() == contactId ? 0 : chat.getUnReadMessageNumber() + 1);
                    }
                    chatList.postValue(chats);
                    // insert falls back to an update when the contact's row is there
                    return contactDb().insert(chat);
                });
    }
}
