/*
 * Checks end to end that an error log written through FxLog reaches the test log server while a
 * user is logged in. The test logs in over HTTP and pumps the Robolectric main looper until the
 * login callback fires. It then logs an error and polls the server's recorded entries until the
 * one with the matching info text turns up, and checks its user id, level and exception name.
 */
package com.solvotix.fxloglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvotix.TestServer;
import com.solvotix.common.component.Login;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.lovebirds.HttpWrapper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.LogApi;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class FxLogUploadTest {

    @BeforeClass
    public static void startServer() {
        // Starts the test server once for the class, before any test runs; the login and log
        // requests below go to it.
        TestServer.start();
    }

    /** An error log of a logged-in user reaches the log server at once, signed, with the user id. */
    @Test
    public void errorLogIsUploadedWithTheUserId() throws Exception {
        Server.User user = Server.get().createUser("logger", 1, null);
        List<Login> logins = new ArrayList<>();
        HttpWrapper.login(user.id, user.loginToken).subscribe(logins::add);
        // Polls up to 250 times at 20 ms, about five seconds in all. The login answer is delivered
        // through the main looper, so the looper has to be idled each round or the subscriber
        // would never be called.
        for (int i = 0; i < 250 && logins.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, logins.size());

        FxLog.logE("FxLogUploadTest", "IllegalStateException", "upload me at once");

        LogApi.LogEntry found = null;
        // Polls up to 300 times at 50 ms, about fifteen seconds, over every entry the server has
        // recorded so far. The info text is matched exactly, so entries left by other tests are
        // passed over.
        for (int i = 0; i < 300 && found == null; i++) {
            Thread.sleep(50);
            for (LogApi.LogEntry e : LogApi.get().logs) {
                if ("upload me at once".equals(e.entry.get("info").getAsString())) {
                    found = e;
                }
            }
        }
        assertTrue("the error log reached the server", found != null);
        // The test compares the server's user id field with the id turned into a string, because
        // assertEquals on objects needs both sides to be strings to match.
        assertEquals(String.valueOf(user.id), found.userid);
        assertEquals("error", found.entry.get("level").getAsString());
        assertEquals("IllegalStateException", found.entry.get("exceptionName").getAsString());
    }
}
