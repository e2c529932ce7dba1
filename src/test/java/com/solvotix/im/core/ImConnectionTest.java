/*
 * Runs the IM client against the test server's IM gate. It covers logging on after an HTTP login,
 * heartbeats coming back, text messages both ways with a second user on a raw socket, logging on
 * again after the session is taken over, and the receiver count after a client restart.
 * loginAndConnect does the HTTP login, runs the service the app asks for through TestServices and
 * waits for NetProxyClient to connect. waitFor idles the main looper while it polls. The raw
 * socket helpers use the gate's framing: a 4-byte big-endian length, then UTF-8 JSON with a head
 * and a body.
 */
package com.solvotix.im.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvotix.TestServer;
import com.solvotix.TestServices;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;
import com.solvotix.im.entity.IMMessageHeartEntity;
import com.solvotix.lovebirds.HttpWrapper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ImGateApi;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class ImConnectionTest {
    /**
     * Kept from startServer so the tests can create users and read the IM config the server holds.
     */
    private static Server server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Test
    public void afterLoginImLogsOnAnswersHeartbeatsAndDeliversMessages() throws Exception {
        Server.User me = server.createUser("me", 1, null);
        Server.User other = server.createUser("other", 2, null);
        loginAndConnect(me);
        assertTrue(ImGateApi.im().isOnline(me.id));
        // the IM config (error texts of the IM server's codes) is fetched once connected
        waitFor(() -> ImManager.getImConfigManager().getImErrorCodeJsonObject() != null);
        // Compares one error text from the server's config with the entry in the client's map,
        // which shows the fetched config was loaded into IMErrorCodeUtil.
        assertEquals(server.imConfig.errorCode.get("4031"), IMErrorCodeUtil.getImErrorCodeMap().get("4031"));

        List<String> arrived = new CopyOnWriteArrayList<>();
        // The listener asks only for the two message types it names. Arrivals go into a
        // CopyOnWriteArrayList because waitFor reads the list while callbacks may add to it from
        // another thread.
        ImManager.registerImMessageCallBack(new IMMessageDispatcher.ImMessageListener() {
            @Override
            public String[] getMessageType() {
                return new String[]{"CNetMsgCommUserHeartBeat", "CNetMsgUserSendTxtMsg"};
            }

            @Override
            public void onMessageArrived(String type, String message) {
                arrived.add(message);
            }
        });
        // a sit-waiting heartbeat (scene 5) comes back to the listeners
        IMMessageHeartEntity heart = new IMMessageHeartEntity();
        // A heartbeat has no target user, so the aim id is 0.
        heart.setHead(head("CNetMsgCommUserHeartBeat", me.id, 0));
        heart.setBody(new IMMessageHeartEntity.IMMessageHeartBodyEntity());
        heart.getBody().setM_wSceneType(5);
        ImManager.sendMessage(heart);
        waitFor(() -> arrived.stream().anyMatch(m -> m.contains("\"m_wSceneType\":5")));

        // the other user, logged on with his own session, and this user write to each other
        try (Socket socket = new Socket(ImGateApi.im().getHost(), ImGateApi.im().getPort())) {
            // A 20-second read timeout makes a missing reply fail with an exception instead of
            // blocking the test for good.
            socket.setSoTimeout(20000);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            DataInputStream in = new DataInputStream(socket.getInputStream());
            logon(out, other);
            // The second user's logon has to be answered with result 0 before messages are
            // exchanged on this socket.
            assertEquals(0, read(in, "CNetMsgLogonRsp").getAsJsonObject("body").get("m_dwResult").getAsInt());

            // Written raw as the other user, addressed to this user's id, so it arrives through
            // the app's own connection and its listener.
            write(out, "{\"head\":{\"name\":\"CNetMsgUserSendTxtMsg\",\"uid\":" + other.id + ",\"aim_id\":" + me.id
                    + ",\"sn\":1},\"body\":{\"m_szFromMsgBody\":\"hi me\"}}");
            waitFor(() -> arrived.stream().anyMatch(m -> m.contains("hi me")));

            IMChatTextEmojiMsgEntity text = new IMChatTextEmojiMsgEntity();
            text.setHead(head("CNetMsgUserSendTxtMsg", me.id, other.id));
            text.setBody(new IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity());
            text.getBody().setM_szFromMsgBody("hi other");
            ImManager.sendMessage(text);
            JsonObject got = read(in, "CNetMsgUserSendTxtMsg");
            assertEquals("hi other", got.getAsJsonObject("body").get("m_szFromMsgBody").getAsString());
            // The head's uid must name this user as the sender, which shows the gate passed on the
            // app's message as sent.
            assertEquals(me.id, got.getAsJsonObject("head").get("uid").getAsInt());
        }
        ImManager.destoryService();
        ImManager.clearImMessageCallBack();
    }

    @Test
    public void logsOnAgainWhenTheConnectionIsTaken() throws Exception {
        Server.User me = server.createUser("me", 1, null);
        loginAndConnect(me);
        // a second logon of the same user takes the connection over and the app's socket is closed;
        // the app connects and logs on again, which takes it back (this socket is closed)
        try (Socket socket = new Socket(ImGateApi.im().getHost(), ImGateApi.im().getPort())) {
            socket.setSoTimeout(20000);
            logon(new DataOutputStream(socket.getOutputStream()), me);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            read(in, "CNetMsgLogonRsp");
            // read returns -1 only at end of stream, so this shows the gate closed this socket
            // once the app logged on again.
            assertEquals(-1, in.read());
        }
        waitFor(() -> NetProxyClient.getInstance().isConnected());
        assertTrue(ImGateApi.im().isOnline(me.id));
        ImManager.destoryService();
    }

    @Test
    public void aClientStartedAfterTheSystemEndedTheServiceKeepsOneReceiver() throws Exception {
        loginAndConnect(server.createUser("me", 1, null));
        // what the service's onDestroy and its restart do: the receiver stays, a new client starts
        NetProxyClient.getInstance().destory(false);
        NetProxyClient.getInstance().startConnectIm();
        waitFor(() -> NetProxyClient.getInstance().isConnected());
        // Exactly one registered ImBroadCastReceiver shows that starting the client again did not
        // add a second receiver.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof ImBroadCastReceiver).count());
        ImManager.destoryService();
    }

    /**
     * Builds a message head that uses the client's current sequence number. The serial number is
     * derived from the uid and that sn through ImManager.getMsgId, so sn has to be set before it
     * is read back.
     */
    private static IMMessageBaseEntity.IMMessageHeadEntity head(String name, long uid, long aimId) {
        IMMessageBaseEntity.IMMessageHeadEntity head = new IMMessageBaseEntity.IMMessageHeadEntity();
        head.setName(name);
        head.setUid(uid);
        head.setAim_id(aimId);
        head.setSn(ImManager.getImConfigManager().getCurrNowSn());
        head.setSerailNumber(ImManager.getMsgId(uid, head.getSn()));
        return head;
    }

    /** Logs in through the app, runs the service it asks for (the system's part) and waits for the IM logon. */
    private static void loginAndConnect(Server.User user) throws InterruptedException {
        // Subscribes with no callback; the test sees progress through TestServices and the
        // connection state instead.
        HttpWrapper.login(user.id, user.loginToken).subscribe();
        // A count above zero from TestServices.run is taken to mean the service the login asked
        // for has been started.
        waitFor(() -> TestServices.run() > 0);
        waitFor(() -> NetProxyClient.getInstance().isConnected());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition, then the 20-second deadline, then idles the main looper and sleeps
        // 20 ms. A condition that never holds therefore fails with "timed out" instead of hanging.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void logon(DataOutputStream out, Server.User user) throws Exception {
        // The logon request carries the user id in both head and body, with the session key the
        // server issued for that user.
        write(out, "{\"head\":{\"name\":\"CNetMsgLogonReq\",\"uid\":" + user.id + "},\"body\":{\"m_dwUserId\":"
                + user.id + ",\"m_szSession\":\"" + user.sessionKey + "\"}}");
    }

    private static void write(DataOutputStream out, String json) throws Exception {
        // The length counts bytes, not characters, so non-ASCII text is framed correctly. For
        // example, a 10-byte JSON goes out as 00 00 00 0A followed by the 10 bytes.
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
        out.flush();
    }

    private static JsonObject read(DataInputStream in, String name) throws Exception {
        // Reads whole frames and drops any whose head name differs, such as heartbeats. A closed
        // stream makes readInt throw, and the socket timeout bounds how long it waits.
        while (true) {
            byte[] b = new byte[in.readInt()];
            in.readFully(b);
            JsonObject msg = JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject();
            if (name.equals(msg.getAsJsonObject("head").get("name").getAsString())) return msg;
        }
    }
}
