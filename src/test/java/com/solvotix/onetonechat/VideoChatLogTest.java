/*
 * Checks, under Robolectric against the in-process test server, that a caller's video call request
 * leaves a call log that reaches LogApi once the server pushes a CNetMsgClientOptReq naming that
 * call. It borrows VideoChatTest's static helpers for login, showing screens and polling, and also
 * its after-test teardown, so both classes share one list of open screens.
 */
package com.solvotix.onetonechat;

import static com.solvotix.onetonechat.VideoChatTest.loginAndConnect;
import static com.solvotix.onetonechat.VideoChatTest.show;
import static com.solvotix.onetonechat.VideoChatTest.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.solvotix.TestServer;
import com.solvotix.im.core.ImManager;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ImGateApi;
import server.LogApi;
import server.Server;
import server.VideoApi;

@RunWith(RobolectricTestRunner.class)
public class VideoChatLogTest {
    private static Server server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    @After
    public void stopIm() {
        // A fresh VideoChatTest works here because the screens list and the IM, RTC and database
        // objects it tears down are static or singletons, so screens opened through show in this
        // class are destroyed too.
        new VideoChatTest().stopIm();
    }

    @Test
    public void optRequestUploadsTheCallLog() throws Exception {
        Server.User me = server.createUser("caller", 1, null);
        Server.User other = server.createUser("callee", 0, null);
        VideoApi.get().energy.put(me.id, 100L);
        loginAndConnect(me);
        MainActivity main = show(MainActivity.class, null);
        // a call request writes the call's log, then opens the call screen
        VideoChatRxHttpTask.videoChatHttpRequest(main, other.id, 1, 1);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The id becomes a string because it is sent as m_szParam1 and is the key of LogApi's
        // videoLogs.
        String sid = String.valueOf(VideoApi.get().calls.values().stream().filter(c -> c.caller == me.id).findFirst().get().videoChatId);

        JsonObject opt = new JsonObject();
        opt.addProperty("m_btOptType", 7);
        opt.addProperty("m_szParam1", sid);
        ImGateApi.im().push(me.id, "CNetMsgClientOptReq", opt);
        waitFor(() -> LogApi.get().videoLogs.containsKey(sid));
        assertTrue(LogApi.get().videoLogs.get(sid).contains("create room"));
    }
}
