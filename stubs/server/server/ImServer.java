// Local IM server: TCP on 127.0.0.1, each message a 4-byte big-endian length + UTF-8 JSON {"head":{..},"body":{..}}.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Logon is checked against the HTTP server's sessions. Heartbeats are echoed, user messages are
 * routed by head.aim_id (kept for a user who is offline and handed over at the next logon) and
 * acknowledged, and video calls are brokered: request → callee, accept → response with the room
 * to the caller, both SDKs ready → start notice to both, hang-up → chat over to both.
 */
public class ImServer {
    /** The HTTP server's users: whether a session key is a user's current one, whether a user exists. */
    public interface Accounts {
        boolean check(long userId, String sessionKey);

        boolean exists(long userId);
    }

    static final int LOGON_OK = 0;
    static final int LOGON_BAD_SESSION = 2005;
    /** ACK / ANK main command of user messages (the client marks a message failed on ANK 24). */
    static final int CMD_USER_MSG = 24;
    static final int CMD_AUDIO_CHAT = 30;
    static final int ERR_NO_SUCH_USER = 2101;
    public static final int ERR_CALLEE_OFFLINE = 4031;
    public static final int ERR_CALLEE_BUSY = 4032;
    static final int ERR_NOT_IN_CALL = 4033;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Accounts accounts;
    private ServerSocket serverSocket;
    private final Set<Conn> conns = ConcurrentHashMap.newKeySet();
    private final Map<Long, Conn> online = new ConcurrentHashMap<>();
    private final Map<Long, List<String>> offline = new ConcurrentHashMap<>();
    /** Highest head.sn seen from each user: told back at logon so the client carries on from it. */
    private final Map<Long, Long> lastSn = new ConcurrentHashMap<>();
    private final Map<Long, Call> calls = new ConcurrentHashMap<>();
    private long serverSn;

    /** What the video endpoints are told of calls: start, the payer's answer to a top-up request, end with its length. */
    public interface CallEvents {
        void started(long videoChatId);

        void chargeOver(long videoChatId, int result);

        void ended(long videoChatId, long seconds);
    }

    public volatile CallEvents callEvents;

    public ImServer(Accounts accounts) {
        this.accounts = accounts;
    }

    public synchronized int start() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket s = serverSocket.accept();
                    s.setTcpNoDelay(true);
                    Conn c = new Conn(s);
                    conns.add(c);
                    Thread t = new Thread(c::run, "im-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "im-accept");
        accept.setDaemon(true);
        accept.start();
        return getPort();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public String getHost() {
        return serverSocket.getInetAddress().getHostAddress();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) c.close();
    }

    public boolean isOnline(long userId) {
        return online.containsKey(userId);
    }

    /**
     * Sends a server message to a user (gift notices, balance changes, system notices...). It is
     * kept for the user's next logon when the user is offline.
     */
    public void push(long toUserId, String name, JsonObject body) {
        JsonObject head = new JsonObject();
        head.addProperty("name", name);
        long sn = nextSn();
        head.addProperty("sn", sn);
        head.addProperty("SerailNumber", sn);
        head.addProperty("uid", 0);
        head.addProperty("aim_id", toUserId);
        head.addProperty("time", System.currentTimeMillis() / 1000);
        deliver(toUserId, message(head, body));
    }

    private synchronized long nextSn() {
        return ++serverSn;
    }

    private void deliver(long toUserId, JsonObject msg) {
        String json = GSON.toJson(msg);
        Conn c = online.get(toUserId);
        if (c == null || !c.send(json)) {
            offline.computeIfAbsent(toUserId, k -> new ArrayList<>());
            synchronized (offline.get(toUserId)) {
                offline.get(toUserId).add(json);
            }
        }
    }

    private static JsonObject message(JsonObject head, JsonObject body) {
        JsonObject m = new JsonObject();
        m.add("head", head);
        m.add("body", body == null ? new JsonObject() : body);
        return m;
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject ackHead(String name, JsonObject of) {
        JsonObject head = new JsonObject();
        head.addProperty("name", name);
        head.addProperty("sn", num(of, "sn"));
        head.addProperty("SerailNumber", num(of, "SerailNumber"));
        head.addProperty("uid", 0);
        head.addProperty("aim_id", num(of, "uid"));
        return head;
    }

    /** One video call, keyed by its videoChatId (head.group_id of the request). */
    private static class Call {
        final long id;
        final long caller;
        final long callee;
        long roomId;
        boolean callerReady;
        boolean calleeReady;
        long startMillis;

        Call(long id, long caller, long callee) {
            this.id = id;
            this.caller = caller;
            this.callee = callee;
        }
    }

    private class Conn {
        private final Socket socket;
        private final DataOutputStream out;
        private long userId;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        synchronized boolean send(String json) {
            try {
                byte[] b = json.getBytes(StandardCharsets.UTF_8);
                out.writeInt(b.length);
                out.write(b);
                out.flush();
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        void send(JsonObject msg) {
            send(GSON.toJson(msg));
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        void run() {
            try (InputStream is = socket.getInputStream()) {
                DataInputStream in = new DataInputStream(is);
                while (true) {
                    int len = in.readInt();
                    if (len < 0 || len > 16 << 20) break;
                    byte[] b = new byte[len];
                    in.readFully(b);
                    JsonObject msg;
                    try {
                        msg = JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject();
                    } catch (RuntimeException e) {
                        continue;
                    }
                    handle(msg);
                }
            } catch (IOException ignored) {
            } finally {
                if (userId != 0 && online.remove(userId, this)) {
                    endCalls(userId);
                }
                conns.remove(this);
                close();
            }
        }

        private void handle(JsonObject msg) {
            JsonObject head = msg.getAsJsonObject("head");
            JsonObject body = msg.has("body") && msg.get("body").isJsonObject() ? msg.getAsJsonObject("body") : null;
            String name = str(head, "name");
            if (name == null) return;
            if (name.equals("CNetMsgLogonReq")) {
                logon(head, body);
                return;
            }
            if (userId == 0) return; // nothing but a logon before logon
            long sn = num(head, "sn");
            lastSn.merge(userId, sn, Math::max);
            switch (name) {
                case "CNetMsgCommUserHeartBeat":
                case "CNetMsgAudioChatHeatBeat":
                    send(msg);
                    break;
                case "CNetMsgLogoutReq": {
                    send(message(ackHead("CNetMsgLogoutRsp", head), null));
                    online.remove(userId, this);
                    break;
                }
                case "CNetMsgUserReceipt":
                case "CNetMsgAudioChatWaitChargeNotifyAck":
                case "CNetMsgAudioChatChargeOverReq": {
                    CallEvents events = callEvents;
                    Call call = calls.get(num(head, "group_id"));
                    if (events != null && call != null && call.caller == userId) events.chargeOver(call.id, (int) num(body, "m_iResult"));
                    break;
                }
                case "CNetMsgAudioChatReq":
                    callRequest(msg, head, body);
                    break;
                case "CNetMsgAudioChatReqReceived":
                    callAnswer(head, body);
                    break;
                case "CNetMsgAudioSDKReadyStateNotify":
                    callReady(head);
                    break;
                case "CNetMsgAudioChatHangupNotify":
                    callHangup(head);
                    break;
                default:
                    route(msg, head);
            }
        }

        private void logon(JsonObject head, JsonObject body) {
            long uid = num(body, "m_dwUserId");
            String session = str(body, "m_szSession");
            boolean ok = uid > 0 && session != null && accounts.check(uid, session);
            JsonObject rspHead = new JsonObject();
            rspHead.addProperty("name", "CNetMsgLogonRsp");
            rspHead.addProperty("sn", ok ? lastSn.getOrDefault(uid, 0L) : 0L);
            rspHead.addProperty("SerailNumber", 0);
            rspHead.addProperty("uid", uid);
            rspHead.addProperty("aim_id", uid);
            JsonObject rsp = new JsonObject();
            rsp.addProperty("m_dwResult", ok ? LOGON_OK : LOGON_BAD_SESSION);
            rsp.addProperty("m_dwUserId", uid);
            rsp.addProperty("m_dwLastSn", lastSn.getOrDefault(uid, 0L));
            rsp.addProperty("m_btReallot", 0);
            if (!ok) {
                send(message(rspHead, rsp));
                return;
            }
            userId = uid;
            Conn old = online.put(uid, this);
            if (old != null && old != this) old.close();
            send(message(rspHead, rsp));
            List<String> kept = offline.remove(uid);
            if (kept != null) {
                synchronized (kept) {
                    for (String json : kept) send(json);
                }
            }
        }

        /** User messages: to head.aim_id, ACK to the sender; ANK 24 when there is no such user. */
        private void route(JsonObject msg, JsonObject head) {
            long to = num(head, "aim_id");
            if (to <= 0) {
                return;
            }
            head.addProperty("uid", userId);
            JsonObject ack = new JsonObject();
            ack.addProperty("wMainCmdID", CMD_USER_MSG);
            ack.addProperty("wSubCmdID", 1);
            if (!accounts.exists(to)) {
                ack.addProperty("m_dwExp", 0);
                ack.addProperty("m_dwErrCode", ERR_NO_SUCH_USER);
                send(message(ackHead("CNetMsgAnk", head), ack));
                return;
            }
            deliver(to, msg);
            send(message(ackHead("CNetMsgAck", head), ack));
        }

        private void callRequest(JsonObject msg, JsonObject head, JsonObject body) {
            long id = num(head, "group_id");
            long callee = num(body, "m_dwCalledUID");
            Call busy = null;
            for (Call c : calls.values()) {
                if (c.caller == callee || c.callee == callee) busy = c;
            }
            if (!isOnline(callee) || busy != null) {
                JsonObject over = overBody(new Call(id, userId, callee), busy != null ? ERR_CALLEE_BUSY : ERR_CALLEE_OFFLINE, 0);
                send(message(notifyHead("CNetMsgAudioChatChatOver", userId, id), over));
                return;
            }
            calls.put(id, new Call(id, userId, callee));
            head.addProperty("aim_id", callee);
            deliver(callee, msg);
        }

        private void callAnswer(JsonObject head, JsonObject body) {
            Call call = calls.get(num(head, "group_id"));
            if (call == null || call.callee != userId) {
                return;
            }
            int err = (int) num(body, "m_iErrorCode");
            if (err != 0) {
                calls.remove(call.id);
                deliver(call.caller, message(notifyHead("CNetMsgAudioChatChatOver", call.caller, call.id), overBody(call, err, 0)));
                return;
            }
            call.roomId = num(body, "m_dwRoomID");
            JsonObject rsp = new JsonObject();
            rsp.addProperty("m_dwRoomID", call.roomId);
            rsp.addProperty("m_dwSceneID", call.id);
            rsp.addProperty("m_dwCallerUID", call.caller);
            rsp.addProperty("m_dwCalledUID", call.callee);
            rsp.addProperty("m_iErrorCode", 0);
            deliver(call.caller, message(notifyHead("CNetMsgAudioChatRsp", call.caller, call.id), rsp));
        }

        private void callReady(JsonObject head) {
            Call call = calls.get(num(head, "group_id"));
            if (call == null) return;
            synchronized (call) {
                if (userId == call.caller) call.callerReady = true;
                if (userId == call.callee) call.calleeReady = true;
                if (!call.callerReady || !call.calleeReady || call.startMillis != 0) return;
                call.startMillis = System.currentTimeMillis();
            }
            for (long to : new long[]{call.caller, call.callee}) {
                JsonObject start = new JsonObject();
                start.addProperty("m_dwCallerUID", call.caller);
                start.addProperty("m_dwCalledUID", call.callee);
                start.addProperty("m_dwRoomID", call.roomId);
                deliver(to, message(notifyHead("CNetMsgAudioChatStartNotify", to, call.id), start));
            }
            CallEvents events = callEvents;
            if (events != null) events.started(call.id);
        }

        private void callHangup(JsonObject head) {
            Call call = calls.get(num(head, "group_id"));
            if (call == null || (call.caller != userId && call.callee != userId)) {
                JsonObject ank = new JsonObject();
                ank.addProperty("wMainCmdID", CMD_AUDIO_CHAT);
                ank.addProperty("wSubCmdID", 1);
                ank.addProperty("m_dwExp", 0);
                ank.addProperty("m_dwErrCode", ERR_NOT_IN_CALL);
                send(message(ackHead("CNetMsgAnk", head), ank));
                return;
            }
            finish(call, userId, 0);
        }
    }

    /** A user who went offline leaves his calls: the other side is told the chat is over. */
    private void endCalls(long userId) {
        for (Call call : calls.values()) {
            if (call.caller == userId || call.callee == userId) finish(call, userId, userId);
        }
    }

    /** Sends a call notice (head group_id is the call) to both of its users. */
    public void notifyCall(long videoChatId, String name) {
        Call call = calls.get(videoChatId);
        if (call == null) return;
        for (long to : new long[]{call.caller, call.callee}) {
            deliver(to, message(notifyHead(name, to, call.id), null));
        }
    }

    /** Ends a call for its payer (the caller). */
    public void endCall(long videoChatId) {
        Call call = calls.get(videoChatId);
        if (call != null) finish(call, call.caller, 0);
    }

    /** Ends a call: chat over (with the talk time) to both sides but skipUid. */
    private void finish(Call call, long optUid, long skipUid) {
        if (calls.remove(call.id) == null) return;
        long seconds = call.startMillis == 0 ? 0 : (System.currentTimeMillis() - call.startMillis + 999) / 1000;
        CallEvents events = callEvents;
        if (events != null) events.ended(call.id, seconds);
        for (long to : new long[]{call.caller, call.callee}) {
            if (to == skipUid) continue;
            JsonObject over = overBody(call, 0, seconds);
            over.addProperty("m_dwOptUID", optUid);
            deliver(to, message(notifyHead("CNetMsgAudioChatChatOver", to, call.id), over));
        }
    }

    private JsonObject notifyHead(String name, long to, long videoChatId) {
        JsonObject head = new JsonObject();
        head.addProperty("name", name);
        long sn = nextSn();
        head.addProperty("sn", sn);
        head.addProperty("SerailNumber", sn);
        head.addProperty("uid", 0);
        head.addProperty("aim_id", to);
        head.addProperty("group_id", videoChatId);
        head.addProperty("time", System.currentTimeMillis() / 1000);
        return head;
    }

    private static JsonObject overBody(Call call, int err, long seconds) {
        JsonObject over = new JsonObject();
        over.addProperty("m_dwCallTime", seconds);
        over.addProperty("m_dwCallerUID", call.caller);
        over.addProperty("m_dwCalledUID", call.callee);
        over.addProperty("m_enErrCode", err);
        over.addProperty("m_dwOptUID", 0);
        return over;
    }
}
