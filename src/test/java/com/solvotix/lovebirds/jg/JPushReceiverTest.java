/*
 * Checks that a custom push message, broadcast in the push SDK's own intent format, reaches the
 * app's receiver and gets logged. The test builds the broadcast by hand from the receive action,
 * the app package as category, the message event and the message itself. It then runs the main
 * looper so the broadcast is delivered, and searches the log for the handler's line.
 */
package com.solvotix.lovebirds.jg;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.solvotix.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /** A custom message the push SDK delivers reaches the manifest's JPushReceiver. */
    @Test
    public void deliveredMessageIsHandled() {
        Application app = RuntimeEnvironment.getApplication();
        CustomMessage message = new CustomMessage();
        message.messageId = "42";
        message.message = "hello from push";
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .addCategory(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_EVENT, JPushMessageReceiver.EVENT_MESSAGE)
                .putExtra(JPushMessageReceiver.EXTRA_DATA, message));
        // Broadcast delivery is queued on the main looper; idling it runs the receiver before the
        // log is read.
        ShadowLooper.idleMainLooper();

        // Matching the "[onMessage] " prefix together with the message text ties the log line to
        // this broadcast.
        assertTrue(ShadowLog.getLogsForTag("LJX").stream()
                .anyMatch(log -> log.msg.startsWith("[onMessage] ") && log.msg.contains("hello from push")));
    }
}
