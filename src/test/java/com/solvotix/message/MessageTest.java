/*
 * Robolectric tests of chat: sending and reopening a chat, incoming texts and system notices
 * reaching the chat list, deleting a chat, and pinning one. Each test creates two users, logs in
 * as the first, builds MainActivity and takes the chat list view model from ChatConfigInfo.
 * tearDown then undoes the IM connection, callbacks, database, login and chat config, so the next
 * test starts without them. Messages are fed in through MainActivity.onMessageArrived, the view
 * model, the chat database or the test IM gateway. They are read back from the database, the view
 * model's LiveData and the RecyclerViews. The local await pumps the main looper and sleeps between
 * checks, so work on both the main thread and the io threads moves forward.
 */
package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solvotix.TestServer;
import com.solvotix.TestServices;
import com.solvotix.common.component.Login;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.database.chat.system.IMSystemNotifyMsgBodyEntity;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.database.core.ChatMessageDbManager;
import com.solvotix.database.core.ContactPersonDbManager;
import com.solvotix.database.core.DataBaseContext;
import com.solvotix.im.core.ImManager;
import com.solvotix.im.core.NetProxyClient;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.lovebirds.component.fragment.MainFragment;
import com.solvotix.message.component.ChatListFragment;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.component.MessageFragment;
import com.solvotix.message.component.SystemMessageFragment;
import com.solvotix.message.config.ChatConfigInfo;
import com.solvotix.message.config.ChatListViewModel;
import com.solvotix.message.util.MessageProductFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import server.ImGateApi;
import server.Server;

/** Chat list, chat, system notices, incoming messages stored and counted. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Fetched before each test; used to create users and, through ImGateApi, to push IM messages.
     */
    private Server server;
    private Server.User me;
    private Server.User other;
    /**
     * Kept so that a test can recreate the main screen while the IM connection stays up.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;
    /**
     * The chat list view model at setup time; tests read its LiveData to check what the list holds
     * in memory.
     */
    private ChatListViewModel chats;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        server = Server.get();
        me = server.createUser("Me", 1, null);
        other = server.createUser("Ann", 0, null);
        AtomicReference<Login> login = new AtomicReference<>();
        HttpWrapper.login(me.id, me.loginToken).subscribe(login::set);
        // AtomicReference stays null until login emits, so await returns only once the session
        // exists.
        await(login::get);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        // Taken after MainActivity was set up; the recreate test fetches it again, because the old
        // screen's destruction clears the config.
        chats = ChatConfigInfo.getInstance().getChatListViewModel();
    }

    @After
    public void tearDown() {
        // what logout and MainActivity.onDestroy do
        if (NetProxyClient.getInstance().isConnected()) ImManager.destoryService();
        ImManager.clearImMessageCallBack();
        DataBaseContext.destoryDb();
        User.get().logout();
        ChatConfigInfo.getInstance().destory();
    }

    @Test
    public void sentTextIsStoredAndShown() {
        // startChatMessageActivity only starts an intent; the test takes that intent from the
        // shadow and builds the chat activity itself.
        ChatMessageActivity.startChatMessageActivity(main, annInfo(), null);
        Activity chat = Robolectric.buildActivity(ChatMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The fragment counts as found only once its view exists, so its input and button can be
        // used right away.
        MessageFragment fragment = await(() -> find((FragmentActivity) chat, MessageFragment.class));
        View view = fragment.getView();
        ((EditText) view.findViewById(R.id.et_message_input)).setText("你好");
        view.findViewById(R.id.bt_message_send).performClick();

        // The message is stored asynchronously; the chat database is polled until a row for ann
        // appears.
        List<ChatWrapperMsgEntity> stored = await(() -> {
            List<ChatWrapperMsgEntity> list = messages(other.id);
            return list.isEmpty() ? null : list;
        });
        assertEquals("你好", MessageProductFactory.getContent(stored.get(0).getMsgBody()));
        RecyclerView list = view.findViewById(R.id.lmr_message_list);
        // row is null until position 0 is laid out, which keeps await polling.
        TextView shown = await(() -> row(list, 0, R.id.tv_content));
        assertEquals("你好", shown.getText().toString());
        // the chat had no history: its first message made the list's adapter, which takes taps
        row(list, 0, R.id.iv_head).performClick();
        Intent center = shadowOf(chat).getNextStartedActivity();
        // When nothing was started the left side is null, so a missing start fails as a mismatch
        // rather than with a NullPointerException.
        assertEquals(UserCenterActivity.class.getName(), center == null ? null : center.getComponent().getClassName());
        // The view model's first entry carries the sent text as its last message.
        assertEquals("你好", chats.getChatList().getValue().get(0).getLastMessage());

        // opened again, the chat shows it from the database
        ChatMessageActivity.startChatMessageActivity(main, annInfo(), null);
        Activity again = Robolectric.buildActivity(ChatMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        MessageFragment reopened = await(() -> find((FragmentActivity) again, MessageFragment.class));
        RecyclerView history = reopened.getView().findViewById(R.id.lmr_message_list);
        // The new activity has its own fragment and list, so the text can only come from the
        // stored history.
        assertEquals("你好", await(() -> (TextView) row(history, 0, R.id.tv_content)).getText().toString());
    }

    @Test
    public void twoTextsFromNewContactMakeOneEntryWithTwoUnread() {
        View list = openChatList();
        for (String text : new String[]{"你好", "在吗"}) {
            // Each text goes in the JSON shape the IM layer delivers; the serial number is the
            // text's hashCode, so the two messages get different serials.
            main.onMessageArrived("CNetMsgUserSendTxtMsg", "{\"head\":{\"name\":\"CNetMsgUserSendTxtMsg\",\"uid\":" + other.id
                    + ",\"aim_id\":" + me.id + ",\"SerailNumber\":" + text.hashCode() + "},\"body\":{\"m_szFromMsgBody\":\"" + text + "\",\"m_szFromName\":\"Ann\"}}");
        }

        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The unread badge is polled until it reads 2, and then the test checks that both texts
        // made a single row under the sender's nickname.
        TextView unread = await(() -> row(rv, 0, R.id.tv_unread));
        await(() -> "2".contentEquals(unread.getText()) ? true : null);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Ann", ((TextView) row(rv, 0, R.id.tv_nickname)).getText().toString());
        // Both messages must also be stored in the chat database.
        await(() -> messages(other.id).size() == 2 ? true : null);
        ContactPersonDbManager db = DataBaseContext.getSystemDbService(DataBaseContext.CONTACT_PERSON);
        // Nested await: the outer loop re-runs the contact query until there is a single row with
        // two unread, and the inner one waits for that query's emission.
        List<ContactPersonInfoBean> rows = await(() -> {
            AtomicReference<List<ContactPersonInfoBean>> r = new AtomicReference<>();
            db.query().subscribe(r::set);
            List<ContactPersonInfoBean> l = await(r::get);
            return l.size() == 1 && l.get(0).getUnReadMessageNumber() == 2 ? l : null;
        });
        assertEquals(other.id, rows.get(0).getContactId());
        // The in-memory list agrees with the database: one entry.
        assertEquals(1, chats.getChatList().getValue().size());
    }

    @Test
    public void deletingAChatClearsItsMessages() {
        // Creates ann's chat entry in the view model, then stores one received message for her
        // directly in the chat database, so the delete has something to clear.
        chats.checkData(null, "hi", annInfo());
        String json = "{\"head\":{\"name\":\"CNetMsgUserSendTxtMsg\",\"uid\":" + other.id + ",\"SerailNumber\":9},"
                + "\"body\":{\"m_szFromMsgBody\":\"hi\"}}";
        ChatMessageDbManager db = DataBaseContext.getSystemDbService(DataBaseContext.CHAT_MESSAGE);
        AtomicReference<Boolean> inserted = new AtomicReference<>();
        db.insert(MessageProductFactory.createChatReceiveMessage("CNetMsgUserSendTxtMsg", json)).subscribe(inserted::set);
        // insert emits whether it succeeded; await returns that value, which must be true.
        assertTrue(await(inserted::get));

        View list = openChatList();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Waits until row 0 is laid out before long-pressing it.
        View row = await(() -> rv.findViewHolderForAdapterPosition(0) == null ? null : rv.findViewHolderForAdapterPosition(0).itemView);
        row.performLongClick();
        // The long press shows a PopupWindow; its third child is tapped, and then the confirmation
        // dialog's positive button.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The delete is only done once the stored messages are gone, the in-memory list is empty
        // and the adapter shows no rows.
        await(() -> messages(other.id).isEmpty() ? true : null);
        assertTrue(chats.getChatList().getValue().isEmpty());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void systemNoticeLandsInTheSystemList() {
        View list = openChatList();
        // m_szContent holds a JSON string inside the JSON, hence the double escaping;
        // parseSystemMsg turns the body into a system entry.
        IMSystemNotifyMsgBodyEntity body = new com.google.gson.Gson().fromJson(
                "{\"m_szContent\":\"{\\\"sysname\\\":\\\"审核通过\\\",\\\"body\\\":\\\"你的头像已通过\\\"}\"}", IMSystemNotifyMsgBodyEntity.class);
        // MainActivity's CNetMsgSystemSysNotify branch
        Observable.just(body).subscribeOn(Schedulers.io())
                .flatMap(b -> chats.addData(MessageProductFactory.parseSystemMsg(b))).subscribe();

        TextView count = list.findViewById(R.id.tv_notify_content);
        // The count text on the system row changes once the entry has landed.
        await(() -> "1条通知".contentEquals(count.getText()) ? true : null);
        list.findViewById(R.id.include_message_system_notify).performClick();
        // Opening the notices sets the system unread count back to 0.
        assertEquals(0, (int) chats.getSystemUnread());

        // The tap started a FragmentStackActivity; it is built from that intent so the
        // SystemMessageFragment can be reached.
        FragmentActivity notices = Robolectric.buildActivity(FragmentStackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        SystemMessageFragment fragment = await(() -> find(notices, SystemMessageFragment.class));
        RecyclerView rv = fragment.getView().findViewById(R.id.recycler_view);
        TextView title = await(() -> row(rv, 0, R.id.tv_system_title));
        assertEquals("审核通过", title.getText().toString());
    }

    @Test
    public void systemNoticeOverImArrivesAfterTheMainScreenIsRecreated() {
        // the IM service the login started runs (the test plays the system's part)
        await(() -> TestServices.run() > 0 ? true : null);
        await(() -> NetProxyClient.getInstance().isConnected() ? true : null);
        // recreate destroys MainActivity and builds it again, while the IM connection stays up.
        mainScreen.recreate();

        JsonObject body = new JsonObject();
        body.addProperty("m_szContent", "{\"sysname\":\"审核通过\",\"body\":\"你的头像已通过\"}");
        // The notice goes through the test IM gateway to this user's connection, not through
        // onMessageArrived.
        ImGateApi.im().push(me.id, "CNetMsgSystemSysNotify", body);
        // the old screen cleared the chat config when destroyed; the recreated one sets it again
        SystemMsgInfoBean notice = await(() -> ChatConfigInfo.getInstance().getChatListViewModel().getSystemInfo().getValue());
        // Title and content come from the sysname and body fields of the nested JSON.
        assertEquals("审核通过", notice.getMsgtitle());
        assertEquals("你的头像已通过", notice.getMsgContent());
    }

    @Test
    public void pinnedChatStaysFirstAfterReload() throws InterruptedException {
        chats.checkData(null, "a", annInfo());
        // The sleep keeps the two entries from sharing a timestamp, so their order is defined.
        Thread.sleep(5);
        UserInfo bob = new UserInfo();
        bob.setUserId(server.createUser("Bob", 0, null).id);
        chats.checkData(null, "b", bob);
        ContactPersonDbManager db = DataBaseContext.getSystemDbService(DataBaseContext.CONTACT_PERSON);
        // Waits until both contacts are stored, so pinning updates a row that exists.
        await(() -> {
            AtomicReference<List<ContactPersonInfoBean>> rows = new AtomicReference<>();
            db.query().subscribe(rows::set);
            return await(rows::get).size() == 2 ? true : null;
        });
        // ann is at index 1 before pinning; the test expects a top time saved through upTopTime to
        // move her to index 0.
        ContactPersonInfoBean ann = chats.getChatList().getValue().get(1);
        ann.setTopTime(System.currentTimeMillis());
        AtomicReference<Boolean> pinned = new AtomicReference<>();
        chats.upTopTime(ann).subscribe(pinned::set);
        await(pinned::get);
        assertEquals(other.id, chats.getChatList().getValue().get(0).getContactId());

        // the list as the database gives it after a restart
        java.util.Collections.reverse(chats.getChatList().getValue());
        // After the in-memory list is reversed, initData reloads it; ann has to end up first
        // again, so the pin decides position 0 and the old order does not.
        chats.initData();
        await(() -> chats.getChatList().getValue().get(0).getContactId() == other.id ? true : null);
    }

    /**
     * The UserInfo that the chat screens and the view model take for ann: her id and nickname.
     */
    private UserInfo annInfo() {
        UserInfo info = new UserInfo();
        info.setUserId(other.id);
        info.setName(other.nickname);
        return info;
    }

    /** The main screen's Messages tab. */
    private View openChatList() {
        // Taps the message tab, then waits for a ChatListFragment among the tab fragment's
        // children that has a view and is not hidden.
        MainFragment tabs = await(() -> find(main, MainFragment.class));
        tabs.getView().findViewById(com.solvotix.lovebirds.R.id.tv_tab_message).performClick();
        ChatListFragment list = await(() -> {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                if (f instanceof ChatListFragment && f.getView() != null && !f.isHidden()) {
                    return (ChatListFragment) f;
                }
            }
            return null;
        });
        return list.getView();
    }

    private List<ChatWrapperMsgEntity> messages(long contactId) {
        ChatMessageDbManager db = DataBaseContext.getSystemDbService(DataBaseContext.CHAT_MESSAGE);
        AtomicReference<List<ChatWrapperMsgEntity>> result = new AtomicReference<>();
        // The query emits asynchronously. An empty list still counts as a result, so callers check
        // for emptiness themselves.
        db.query(contactId, 1, 16).subscribe(result::set);
        return await(result::get);
    }

    /**
     * Returns null while the position has no view holder or the view isn't there, so await keeps
     * polling.
     */
    private static <T extends View> T row(RecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    /**
     * Returns the first fragment of the type whose view exists, or null, so await keeps trying
     * until it has been created.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Lets the main looper and the io threads run until the value is there (10 s at most). */
    private static <T> T await(Callable<T> value) {
        // Each round runs pending main-looper tasks and then checks; 500 rounds with 20 ms sleeps
        // give the 10 s. An inner await's timeout is an Error, so it passes the catch and fails at
        // once instead of being retried.
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                T v = value.call();
                if (v != null) {
                    return v;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out");
    }
}
