/*
 * End-to-end Robolectric tests of one-to-one video calls against an in-process test server. The
 * app logs in through HttpWrapper and connects its own IM client, while the other party is played
 * by Peer, a raw socket client that speaks length-prefixed JSON frames to the server's IM gate and
 * makes form HTTP calls. Tests drive the screens by clicks and check the messages Peer reads, the
 * state kept in VideoApi, HomeApi and PayApi, and the next started activity. waitFor is the common
 * pump: it polls a condition and runs the main looper, so main-thread work moves on while the test
 * thread waits. show records every controller in screens, and stopIm tears them and the connection
 * down after each test.
 */
package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvotix.TestServer;
import com.solvotix.TestServices;
import com.solvotix.common.component.User;
import com.solvotix.database.core.DataBaseContext;
import com.solvotix.im.core.ImManager;
import com.solvotix.im.core.NetProxyClient;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.lovebirds.component.df.RechargeDF;
import com.solvotix.onetonechat.component.FloatVideoService;
import com.solvotix.onetonechat.component.activity.EvaluateActivity;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.core.agora.WorkerThread;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;

import io.agora.rtc.RtcEngine;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.HomeApi;
import server.ImGateApi;
import server.PayApi;
import server.Server;
import server.VideoApi;

@RunWith(RobolectricTestRunner.class)
public class VideoChatTest {
    private static Server server;

    /**
     * Started once for the class; every test creates fresh users on it, and VideoApi.get() keeps
     * state from test to test, which is why the billing test restores minuteMillis.
     */
    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    /** Screens opened by a test; the system destroys them when the test is over. */
    static final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void stopIm() {
        // show took each screen to resumed, so it is paused, stopped and destroyed in that order,
        // as the system would on leaving it.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        screens.clear();
        // The RTC worker is a singleton, so a channel joined in one test would otherwise still be
        // joined in the next.
        WorkerThread.getInstance().leaveChannel();
        // The check matters because evaluationReachesTheServer logs in without waiting for the IM
        // connection.
        if (NetProxyClient.getInstance().isConnected()) ImManager.destoryService();
        ImManager.clearImMessageCallBack();
        DataBaseContext.destoryDb();
    }

    @Test
    public void acceptedCallGoesOnUntilHangUpThenOpensEvaluation() throws Exception {
        Server.User me = server.createUser("caller", 1, null);
        Server.User other = server.createUser("callee", 0, null);
        VideoApi.get().energy.put(me.id, 100L);
        loginAndConnect(me);
        // Closing the Peer closes its socket, which also ends its reader thread.
        try (Peer callee = new Peer(other)) {
            // The request comes from a bare FragmentActivity; open then picks up the call screen
            // that the request starts.
            VideoChatRxHttpTask.videoChatHttpRequest(show(FragmentActivity.class, null), other.id, 1, 1);
            AvVideoChatActivity call = open(AvVideoChatActivity.class);
            // The call id is read from the header's group_id of the request the app sends to the
            // callee.
            long videoChatId = callee.read("CNetMsgAudioChatReq").getAsJsonObject("head").get("group_id").getAsLong();
            // Error code 0 accepts, so answer first fetches the room over HTTP and puts its id in
            // the reply.
            callee.answer(me.id, videoChatId, 0);
            callee.sdkReady(videoChatId);
            // Waiting for the start notify makes sure the server saw both sides ready before the
            // timer is checked.
            callee.read("CNetMsgAudioChatStartNotify");
            // in the call: the panel shows and its timer runs
            TextView time = call.findViewById(R.id.tv_videochat_time);
            // The timer text is zero-padded HH:MM:SS, so string order matches time order:
            // "00:00:09" sorts below "00:00:10" because '0' < '1' at the tens of seconds. A text
            // of at least "00:00:01" therefore means at least a second has passed.
            waitFor(() -> time.getText().toString().compareTo("00:00:01") >= 0);
            assertEquals(View.VISIBLE, call.findViewById(R.id.iv_videochat_closed).getVisibility());
            // joined muted, then the microphone is back at its own level (100 of the engine's 0 to 400)
            Field volume = RtcEngine.class.getDeclaredField("recordingVolume");
            volume.setAccessible(true);
            assertEquals(100, volume.getInt(WorkerThread.getInstance().getRtcEngine()));
            // in-call chat
            call.findViewById(R.id.iv_videochat_message).performClick();
            ((EditText) call.findViewById(R.id.et_message_input)).setText("hello");
            call.findViewById(R.id.bt_message_send).performClick();
            // The text travels through the IM server as a CNetMsgUserSendTxtMsg to the callee, and
            // the callee's copy is the one checked.
            assertEquals("hello", callee.read("CNetMsgUserSendTxtMsg").getAsJsonObject("body").get("m_szFromMsgBody").getAsString());

            call.findViewById(R.id.iv_videochat_closed).performClick();
            // The value must be at least 1 because the timer had already shown a full second
            // before the hang-up.
            assertTrue(callee.read("CNetMsgAudioChatChatOver").getAsJsonObject("body").get("m_dwCallTime").getAsInt() >= 1);
            waitFor(call::isFinishing);
            // getNextStartedActivity takes the intent off the queue, unlike the peek in open, so
            // each started screen is checked only once.
            Intent evaluate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(EvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
            assertEquals(other.id, evaluate.getIntExtra("toUserId", 0));
            // sessionId must carry the call id that the callee read at the start.
            assertEquals(videoChatId, evaluate.getLongExtra("sessionId", 0));
        }
    }

    @Test
    public void rejectedCallEndsTheCallerScreen() throws Exception {
        Server.User me = server.createUser("caller", 1, null);
        Server.User other = server.createUser("callee", 0, null);
        VideoApi.get().energy.put(me.id, 100L);
        loginAndConnect(me);
        try (Peer callee = new Peer(other)) {
            VideoChatRxHttpTask.videoChatHttpRequest(show(FragmentActivity.class, null), other.id, 1, 1);
            AvVideoChatActivity call = open(AvVideoChatActivity.class);
            long videoChatId = callee.read("CNetMsgAudioChatReq").getAsJsonObject("head").get("group_id").getAsLong();
            // A nonzero code rejects the call, so answer skips the room lookup and sends room 0.
            callee.answer(me.id, videoChatId, 4029);
            waitFor(call::isFinishing);
            // open already took the call screen's intent, so null here means that nothing at all,
            // not even the evaluation screen, was started after the rejection.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void callWaitsForATopUpWhenTheNextMinuteCannotBePaid() throws Exception {
        Server.User me = server.createUser("caller", 1, null);
        Server.User other = server.createUser("callee", 0, null);
        VideoApi video = VideoApi.get();
        // The balance is exactly one minute's price.
        video.energy.put(me.id, VideoApi.DEFAULT_PRICE);
        // A one-second billing minute lets the second minute come due well within waitFor's
        // 20-second limit.
        video.minuteMillis = 1000;
        loginAndConnect(me);
        try (Peer callee = new Peer(other)) {
            VideoChatRxHttpTask.videoChatHttpRequest(show(FragmentActivity.class, null), other.id, 1, 1);
            AvVideoChatActivity call = open(AvVideoChatActivity.class);
            long videoChatId = callee.read("CNetMsgAudioChatReq").getAsJsonObject("head").get("group_id").getAsLong();
            callee.answer(me.id, videoChatId, 0);
            callee.sdkReady(videoChatId);
            // the first minute is paid at the start, the second can't be: both wait, the caller is offered a top-up
            callee.read("CNetMsgAudioChatWaitChargeNotify");
            // The top-up offer is a RechargeDF fragment on the call screen itself.
            waitFor(() -> call.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RechargeDF));
            // a paid top-up: the server tells the caller his new balance
            PayApi.get().changeBalance(me.id, 100L);
            callee.read("CNetMsgAudioChatContinueNotify");
            // With a balance of DEFAULT_PRICE the first minute empties it; the test expects the
            // next minute to be charged after the top-up, so the total reaches at least twice the
            // price.
            assertTrue(video.calls.get(videoChatId).charged >= 2 * VideoApi.DEFAULT_PRICE);
        } finally {
            // minuteMillis lives on the shared VideoApi, so it is put back to a full minute even
            // when the test fails.
            video.minuteMillis = 60_000;
        }
    }

    @Test
    public void incomingCallRingsIsAcceptedAndEndsWhenTheCallerHangsUp() throws Exception {
        // The roles swap here: the app's user is the one called and the Peer places the call, so
        // the Peer's user is the one given a balance.
        Server.User me = server.createUser("callee", 0, null);
        Server.User other = server.createUser("caller", 1, null);
        VideoApi.get().energy.put(other.id, 100L);
        loginAndConnect(me);
        show(MainActivity.class, null);
        try (Peer caller = new Peer(other)) {
            // call checks and creates the call over HTTP, then sends the request; the app reacts
            // by starting the call screen.
            long videoChatId = caller.call(me.id);
            AvVideoChatActivity call = open(AvVideoChatActivity.class);
            Vibrator vibrator = (Vibrator) call.getSystemService(Context.VIBRATOR_SERVICE);
            // The incoming call rings by vibrating until it is accepted.
            assertTrue(shadowOf(vibrator).isVibrating());
            call.findViewById(R.id.iv_videochat_asked_wait_accept).performClick();
            // The app's reply carries the room the callee took; the caller then fetches room info
            // with that room and must get the same id back.
            long room = caller.read("CNetMsgAudioChatRsp").getAsJsonObject("body").get("m_dwRoomID").getAsLong();
            assertFalse(shadowOf(vibrator).isVibrating());
            assertEquals(room, caller.http("/videoChat/getVideoChatRoomInfo", "videoChatId", "" + videoChatId, "roomid", "" + room).get("roomid").getAsLong());
            caller.sdkReady(videoChatId);
            caller.read("CNetMsgAudioChatStartNotify");
            // The called side has its own timer view, and the same zero-padded string comparison
            // applies to it.
            TextView time = call.findViewById(R.id.tv_videochat_asked_time);
            waitFor(() -> time.getText().toString().compareTo("00:00:01") >= 0);
            // a gift from the caller shows in the banner
            caller.send("CNetMsCommPrivateNotify", me.id, 0, "{\"m_dwCount\":3,\"m_szContent\":\"{\\\"gift_id\\\":7,\\\"gift_name\\\":\\\"rose\\\"}\"}");
            // The banner view can't be found until the gift arrives, so the test waits for it.
            waitFor(() -> call.findViewById(R.id.tv_gift) != null);
            assertEquals("3个rose", ((TextView) call.findViewById(R.id.tv_gift)).getText().toString());

            caller.send("CNetMsgAudioChatHangupNotify", videoChatId, videoChatId, "{}");
            waitFor(call::isFinishing);
            Intent evaluate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(EvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
            assertEquals(other.id, evaluate.getIntExtra("toUserId", 0));
        }
    }

    @Test
    public void sitWaitingUserInTheFloatWindowGetsAPairedCall() throws Exception {
        Server.User me = server.createUser("sitter", 0, null);
        Server.User other = server.createUser("caller", 1, null);
        VideoApi.get().energy.put(other.id, 100L);
        // A cover with status COVER_PASSED is stored for the sitter before checkSitPermission is
        // called.
        HomeApi.Cover cover = new HomeApi.Cover();
        cover.status = HomeApi.COVER_PASSED;
        HomeApi.of(server).covers.put(me.id, cover);
        loginAndConnect(me);
        // blockingFirst waits for the first value. That result is used as the push URL both in
        // FloatVideoService and in the sit-waiting intent.
        String sit = HttpWrapper.checkSitPermission().blockingFirst();
        // The same SitRoom object is polled below for waiting and is later checked for its roomid.
        HomeApi.SitRoom room = HomeApi.of(server).sitRooms.get(me.id);
        // as the home screen starts it
        FloatVideoService.pushUrl = sit;
        AvVideoChatActivity waiting = show(AvVideoChatActivity.class, AvVideoChatActivity.getSitWaitingIntent(RuntimeEnvironment.getApplication(), sit, false));
        // The server sets waiting only after the sit-waiting screen has reported in.
        waitFor(() -> room.waiting);

        // The overlay permission is granted before the click that moves the screen into a float
        // window.
        ShadowSettings.setCanDrawOverlays(true);
        waiting.findViewById(R.id.iv_float_window).performClick();
        assertTrue(waiting.isFinishing());
        // The finished screen is destroyed as the system would destroy it, before any service
        // runs.
        destroyFinished();
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        // This snapshot is taken before the service runs; removing it from the later list leaves
        // only the window that the service added.
        List<View> shown = new ArrayList<>(windows.getViews());
        // run returns how many services it ran, and exactly one is expected here.
        assertEquals(1, TestServices.run());
        List<View> floatWindow = new ArrayList<>(windows.getViews());
        floatWindow.removeAll(shown);
        assertEquals(1, floatWindow.size());

        try (Peer caller = new Peer(other)) {
            long videoChatId = caller.call(me.id);
            AvVideoChatActivity call = open(AvVideoChatActivity.class);
            // The incoming call opens the call screen, and the float window is gone from the
            // window manager.
            assertFalse(windows.getViews().contains(floatWindow.get(0)));
            // Services started by the call are run here; their count is not checked.
            TestServices.run();
            // the sit-waiting screen hands the call to the callee's screen, which takes it in the sit room
            JsonObject rsp = caller.read("CNetMsgAudioChatRsp");
            // The callee answers in the sit room, so the room id in the reply equals the sit
            // room's id and the room stops waiting.
            assertEquals(room.roomid, rsp.getAsJsonObject("body").get("m_dwRoomID").getAsLong());
            assertFalse(room.waiting);
            caller.http("/videoChat/getVideoChatRoomInfo", "videoChatId", "" + videoChatId, "roomid", "" + room.roomid);
            caller.sdkReady(videoChatId);
            caller.read("CNetMsgAudioChatStartNotify");
            assertEquals(View.VISIBLE, call.findViewById(R.id.iv_videochat_asked_closed).getVisibility());
        }
    }

    @Test
    public void evaluationReachesTheServer() throws Exception {
        Server.User me = server.createUser("caller", 1, null);
        Server.User other = server.createUser("callee", 0, null);
        // A finished call is written straight into VideoApi, so the evaluation needs no real call.
        VideoApi.Call done = new VideoApi.Call();
        done.videoChatId = 99001;
        done.caller = me.id;
        done.callee = other.id;
        VideoApi.get().calls.put(done.videoChatId, done);
        // Only an HTTP login is done, because the evaluation needs no IM connection; the test
        // waits for the user id alone.
        HttpWrapper.login(me.id, me.loginToken).subscribe();
        waitFor(() -> User.get().getUserId() == me.id);
        // 65 seconds is shown as 00:01:05, one minute and five seconds.
        EvaluateActivity screen = show(EvaluateActivity.class, EvaluateActivity.getIntent(RuntimeEnvironment.getApplication(), done.videoChatId, other.id, 65));
        assertEquals("通话时长 00:01:05", ((TextView) screen.findViewById(R.id.tv_duration)).getText().toString());
        RatingBar rating = screen.findViewById(R.id.rating_bar);
        RecyclerView labels = screen.findViewById(R.id.recycler_view);
        // While no labels show, every poll moves the rating off and back to 5, since the labels
        // follow a change of rating and the configs may arrive later. The rating always ends at 5,
        // which is the score checked below.
        waitFor(() -> {
            // the labels follow a change of the rating, once the configs are there
            if (labels.getChildCount() == 0) {
                rating.setRating(0);
                rating.setRating(5);
            }
            return labels.getChildCount() > 0;
        });
        // The second label is clicked; its code is the one expected below.
        labels.getChildAt(1).performClick();
        screen.findViewById(R.id.bt_evaluate).performClick();
        waitFor(screen::isFinishing);
        // The evaluations list is kept across tests, so the newest entry is the one read.
        VideoApi.Evaluation e = VideoApi.get().evaluations.get(VideoApi.get().evaluations.size() - 1);
        assertEquals(me.id, e.from);
        assertEquals(5, e.score);
        assertEquals(Collections.singletonList("52"), e.codes);
    }

    /** Logs in through the app; the IM service it starts runs (the test plays the system's part). */
    static void loginAndConnect(Server.User user) throws InterruptedException {
        // subscribe starts the login without waiting for it; the IM service that login asks for
        // only runs when the test runs it.
        HttpWrapper.login(user.id, user.loginToken).subscribe();
        // TestServices.run returns how many services it ran, so this polls until the login has
        // started at least one.
        waitFor(() -> TestServices.run() > 0);
        waitFor(() -> NetProxyClient.getInstance().isConnected());
    }

    /** The activity the app started next, created and shown. */
    private static <T extends android.app.Activity> T open(Class<T> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // peek leaves the intent in place; the get that follows takes it off the queue.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return show(type, intent);
    }

    /** The system destroys the screens that finished. */
    private static void destroyFinished() {
        // The loop goes over a copy because screens is changed inside the loop.
        for (ActivityController<?> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                screens.remove(screen);
            }
        }
    }

    static <T extends android.app.Activity> T show(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible. The
        // controller is kept so that stopIm can tear it down.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked first, so one that already holds returns without running the
        // looper. Otherwise each pass fails once the 20-second deadline has passed, runs the
        // queued main-thread work and sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The other user of a call: his own IM connection and HTTP requests. */
    static class Peer implements AutoCloseable {
        final Server.User user;
        final Socket socket;
        final DataOutputStream out;
        /**
         * The reader thread fills this queue and read drains it on the test thread; a blocking
         * queue lets the two threads share it.
         */
        final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();

        Peer(Server.User user) throws Exception {
            this.user = user;
            socket = new Socket(ImGateApi.im().getHost(), ImGateApi.im().getPort());
            out = new DataOutputStream(socket.getOutputStream());
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // Each frame is a 4-byte big-endian length followed by that many bytes of UTF-8 JSON.
            // The loop ends when the socket closes and readInt throws.
            new Thread(() -> {
                try {
                    while (true) {
                        byte[] b = new byte[in.readInt()];
                        in.readFully(b);
                        received.add(JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject());
                    }
                } catch (Exception closed) {
                }
            }).start();
            // The constructor logs the peer on with its session key and returns only after the
            // server's logon response arrives.
            send("CNetMsgLogonReq", 0, 0, "{\"m_dwUserId\":" + user.id + ",\"m_szSession\":\"" + user.sessionKey + "\"}");
            read("CNetMsgLogonRsp");
        }

        /** A form request as this user; the envelope's data. */
        JsonObject http(String path, String... form) throws Exception {
            // userid and sessionKey are always sent first. form holds name and value pairs in
            // turn, so an odd count fails on form[i + 1].
            FormBody.Builder body = new FormBody.Builder().add("userid", String.valueOf(user.id)).add("sessionKey", user.sessionKey);
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).post(body.build()).build()).execute()) {
                JsonObject envelope = JsonParser.parseString(r.body().string()).getAsJsonObject();
                // Any code other than 0 fails the test, with the whole envelope as the message.
                assertEquals(envelope.toString(), 0, envelope.get("code").getAsInt());
                return envelope.getAsJsonObject("data");
            }
        }

        /** As callee: takes the room (on accepting) and answers the caller's request. */
        void answer(long caller, long videoChatId, int errorCode) throws Exception {
            // Only an accepting answer fetches a room; a rejection sends room 0.
            long room = errorCode != 0 ? 0 : http("/videoChat/getVideoChatRoomInfo", "videoChatId", String.valueOf(videoChatId)).get("roomid").getAsLong();
            send("CNetMsgAudioChatReqReceived", caller, videoChatId, "{\"m_iErrorCode\":" + errorCode + ",\"m_dwCallerUID\":" + caller
                    + ",\"m_dwCalledUID\":" + user.id + ",\"m_dwRoomID\":" + room + "}");
        }

        /** As caller: checks and creates the call, then asks the callee; the call's id. */
        long call(long callee) throws Exception {
            http("/videoChat/checkIsVideoChat", "touserId", "" + callee, "type", "1", "callType", "1");
            long videoChatId = http("/videoChat/createVideoChatRoom", "touserId", "" + callee, "type", "1", "callType", "1").get("videoChatId").getAsLong();
            // The call id is sent both as the header's group id and as m_dwSceneID.
            send("CNetMsgAudioChatReq", 0, videoChatId, "{\"m_dwCallerUID\":" + user.id + ",\"m_szCallerNickName\":\"" + user.nickname
                    + "\",\"m_dwCalledUID\":" + callee + ",\"m_dwSceneID\":" + videoChatId + ",\"m_enDialType\":1001}");
            return videoChatId;
        }

        void sdkReady(long videoChatId) throws Exception {
            send("CNetMsgAudioSDKReadyStateNotify", user.id, videoChatId, "{\"m_btState\":1}");
        }

        void send(String name, long aimId, long groupId, String body) throws Exception {
            // SerailNumber puts the user id in the upper 32 bits over a 1: id 5 gives 5 << 32 | 1
            // = 21474836481. The long cast comes first because Java leaves an int unchanged when
            // it is shifted by 32. body is inserted as it is and must already be JSON.
            byte[] b = ("{\"head\":{\"name\":\"" + name + "\",\"uid\":" + user.id + ",\"aim_id\":" + aimId + ",\"group_id\":" + groupId
                    + ",\"sn\":1,\"SerailNumber\":" + ((long) user.id << 32 | 1) + "},\"body\":" + body + "}").getBytes(StandardCharsets.UTF_8);
            // The frame has the layout the reader expects: length first, then the bytes.
            out.writeInt(b.length);
            out.write(b);
            out.flush();
        }

        /** The next message of that name; the app's main looper runs meanwhile. */
        JsonObject read(String name) throws Exception {
            // A one-element array carries the match out of the lambda, which cannot assign a local
            // variable.
            JsonObject[] msg = new JsonObject[1];
            waitFor(() -> {
                // Messages with other names are taken off the queue and dropped, so a later read
                // cannot find them.
                for (JsonObject m; (m = received.poll()) != null; ) {
                    if (name.equals(m.getAsJsonObject("head").get("name").getAsString())) {
                        msg[0] = m;
                        return true;
                    }
                }
                return false;
            });
            return msg[0];
        }

        @Override
        public void close() throws Exception {
            // Closing the socket also ends the reader thread.
            socket.close();
        }
    }
}
