package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.solvotix.TestServer;
import com.solvotix.common.component.Login;
import com.solvotix.common.component.User;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.database.core.ChatMessageDbManager;
import com.solvotix.database.core.DataBaseContext;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.message.config.ChatConfigInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import server.Server;

/** Job 26: an IM text arriving on the main screen is stored and counted. */
@RunWith(RobolectricTestRunner.class)
public class IncomingMessageTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        DataBaseContext.destoryDb();
        ChatConfigInfo.getInstance().destory();
    }

    @Test
    public void incomingTextFromNewContactIsStoredWithOneUnread() {
        Server.User me = Server.get().createUser("Me", 1, null);
        Server.User ann = Server.get().createUser("Ann", 0, null);
        User.get().set(new Gson().fromJson(Server.GSON.toJson(Server.login(me)), Login.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onMessageArrived("CNetMsgUserSendTxtMsg", "{\"head\":{\"name\":\"CNetMsgUserSendTxtMsg\",\"uid\":" + ann.id
                + ",\"aim_id\":" + me.id + ",\"SerailNumber\":5},\"body\":{\"m_szFromMsgBody\":\"在吗\",\"m_szFromName\":\"Ann\"}}");

        ChatMessageDbManager db = DataBaseContext.getSystemDbService(DataBaseContext.CHAT_MESSAGE);
        List<ChatWrapperMsgEntity> stored = await(() -> {
            AtomicReference<List<ChatWrapperMsgEntity>> rows = new AtomicReference<>();
            db.query(ann.id, 1, 16).subscribe(rows::set);
            List<ChatWrapperMsgEntity> list = await(rows::get);
            return list.isEmpty() ? null : list;
        });
        assertEquals(1, stored.size());
        ContactPersonInfoBean chat = ChatConfigInfo.getInstance().getChatListViewModel().getChatList().getValue().get(0);
        assertEquals(ann.id, chat.getContactId());
        assertEquals("Ann", chat.getUserInfo().getName());
        assertEquals(1, chat.getUnReadMessageNumber());
        assertEquals("在吗", chat.getLastMessage());
    }

    private static <T> T await(Callable<T> value) {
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
