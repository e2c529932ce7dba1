// Local replacement of the app's video-call endpoints: call check and room, room info, callee info, sit-waiting pairing, call evaluations.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A call is created by its caller (/videoChat/checkIsVideoChat, then /videoChat/createVideoChatRoom)
 * and gets its media room when the callee asks for the room info: a new room, or the callee's
 * sit-waiting room ({@link HomeApi#sitRooms}). The IM server carries the call and tells its start
 * and end here. From the start the payer pays each begun minute in advance; when his balance can't
 * pay the next one, both sides are asked to wait for a top-up (CNetMsgAudioChatWaitChargeNotify):
 * the payer's charge-over answer 0 pays it and the call goes on (CNetMsgAudioChatContinueNotify),
 * answer 1 or a minute without a top-up ends it. Evaluations are kept per call and user.
 */
public class VideoApi {

    /** The caller's balance is below one minute of the callee's price. */
    public static final int CODE_NO_BALANCE = 10019;
    public static final int CODE_NO_SUCH_USER = 2101;
    public static final int CODE_NOT_IN_CALL = 4033;
    public static final int CODE_ALREADY_EVALUATED = 4035;
    /** Price of a minute of call (energy) unless the callee has one in {@link #prices}. */
    public static final long DEFAULT_PRICE = 10;

    private static final Map<Server, VideoApi> APIS = new ConcurrentHashMap<>();

    private final Server server;
    private final AtomicLong nextCallId = new AtomicLong(70001);
    private final AtomicLong nextRoomId = new AtomicLong(500001);

    /** Energy (balance) by user id. */
    public final Map<Integer, Long> energy = new ConcurrentHashMap<>();
    /** Length of a charged minute (ms). */
    public long minuteMillis = 60_000;
    /** Price per minute by callee id. */
    public final Map<Integer, Long> prices = new ConcurrentHashMap<>();
    /** Calls by videoChatId. */
    public final Map<Long, Call> calls = new ConcurrentHashMap<>();
    /** Evaluation config: entry i is for i+1 stars. */
    public final List<ScoreConfig> scoreConfigs = new ArrayList<>();
    public final List<Evaluation> evaluations = new CopyOnWriteArrayList<>();

    public static class Call {
        public long videoChatId;
        public int caller;
        public int callee;
        public int type;
        public int callType;
        /** 1: the caller pays. */
        public int payDirection = 1;
        public long price;
        /** The media room, 0 until the callee asks for the room info. */
        public long roomid;
        public String roomToken;
        public long createdAt;
        /** Its length, set when it ended. */
        public long seconds = -1;
        /** What the payer paid so far. */
        public long charged;
        /** The payer's balance can't pay the next minute: both sides wait for a top-up. */
        public boolean waitingCharge;
    }

    public static class ScoreConfig {
        public String desc;
        public List<Label> labels = new ArrayList<>();

        ScoreConfig(String desc, String... codeValues) {
            this.desc = desc;
            for (int i = 0; i + 1 < codeValues.length; i += 2) {
                Label l = new Label();
                l.code = codeValues[i];
                l.value = codeValues[i + 1];
                labels.add(l);
            }
        }
    }

    public static class Label {
        public String code;
        public String value;
    }

    public static class Evaluation {
        public long videoChatId;
        public int from;
        public int to;
        public int score;
        public List<String> codes;
        public String remark;
    }

    private VideoApi(Server server) {
        this.server = server;
        scoreConfigs.add(new ScoreConfig("非常不满意", "11", "画面模糊", "12", "态度冷淡", "13", "不露脸"));
        scoreConfigs.add(new ScoreConfig("不满意", "21", "话题无聊", "22", "网络卡顿", "23", "态度冷淡"));
        scoreConfigs.add(new ScoreConfig("一般", "31", "还可以", "32", "有点拘谨", "33", "时间太短"));
        scoreConfigs.add(new ScoreConfig("满意", "41", "聊得开心", "42", "很有礼貌", "43", "声音好听", "44", "颜值高"));
        scoreConfigs.add(new ScoreConfig("非常满意", "51", "非常投缘", "52", "有趣幽默", "53", "温柔体贴", "54", "颜值爆表"));
    }

    public static VideoApi register(Server server) {
        VideoApi api = new VideoApi(server);
        APIS.put(server, api);
        server.post("/videoChat/checkIsVideoChat", api::checkIsVideoChat);
        server.post("/videoChat/createVideoChatRoom", api::createRoom);
        server.post("/videoChat/getVideoChatRoomInfo", api::roomInfo);
        server.post("/videoChat/getVideoChatUserInfo", api::userInfo);
        server.post("/videoPair/startVideoPair", api::startPair);
        server.post("/videoPair/endVideoPair", api::endPair);
        server.post("/videoScores/getVideoScoresConfigs", req -> api.scoreConfigs);
        server.post("/videoScores/addVideoEvaluate", api::addEvaluate);
        ImGateApi.im().callEvents = api.new Billing();
        return api;
    }

    /** The video store of the server {@link Server#start()} runs. */
    public static VideoApi get() {
        return APIS.get(Server.get());
    }

    public long priceOf(int callee) {
        return prices.getOrDefault(callee, DEFAULT_PRICE);
    }

    /** Pays the call's next minute from the payer's balance; false when the balance can't. */
    private boolean payMinute(Call call) {
        int payer = call.payDirection == 1 ? call.caller : call.callee;
        if (!PayApi.get().changeBalance(payer, -call.price)) {
            return false;
        }
        call.charged += call.price;
        return true;
    }

    /** Charges the calls the IM server carries, minute by minute. */
    private class Billing implements ImServer.CallEvents {
        private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "server-billing");
            t.setDaemon(true);
            return t;
        });
        private final Map<Long, ScheduledFuture<?>> next = new ConcurrentHashMap<>();

        @Override
        public void started(long videoChatId) {
            minute(videoChatId);
        }

        /** A new minute begins: paid, or both sides wait for a top-up at most a minute. */
        private synchronized void minute(long videoChatId) {
            Call call = calls.get(videoChatId);
            if (call == null || call.seconds >= 0) {
                return;
            }
            if (payMinute(call)) {
                call.waitingCharge = false;
                next.put(videoChatId, timer.schedule(() -> minute(videoChatId), minuteMillis, TimeUnit.MILLISECONDS));
            } else {
                call.waitingCharge = true;
                ImGateApi.im().notifyCall(videoChatId, "CNetMsgAudioChatWaitChargeNotify");
                next.put(videoChatId, timer.schedule(() -> ImGateApi.im().endCall(videoChatId), minuteMillis, TimeUnit.MILLISECONDS));
            }
        }

        @Override
        public synchronized void chargeOver(long videoChatId, int result) {
            Call call = calls.get(videoChatId);
            if (call == null || !call.waitingCharge) {
                return;
            }
            if (result != 0) {
                ImGateApi.im().endCall(videoChatId);
            } else if (payMinute(call)) {
                call.waitingCharge = false;
                next.remove(videoChatId).cancel(false);
                ImGateApi.im().notifyCall(videoChatId, "CNetMsgAudioChatContinueNotify");
                next.put(videoChatId, timer.schedule(() -> minute(videoChatId), minuteMillis, TimeUnit.MILLISECONDS));
            }
        }

        @Override
        public synchronized void ended(long videoChatId, long seconds) {
            Call call = calls.get(videoChatId);
            if (call != null) {
                call.seconds = seconds;
            }
            ScheduledFuture<?> pending = next.remove(videoChatId);
            if (pending != null) {
                pending.cancel(false);
            }
        }
    }

    private Server.User callee(Server.Req req, Server.User me) {
        Server.User to = server.users.get(req.intParam("touserId"));
        if (to == null || to.id == me.id) {
            throw new Server.ApiError(CODE_NO_SUCH_USER, "用户不存在");
        }
        return to;
    }

    private Object checkIsVideoChat(Server.Req req) {
        Server.User me = req.user();
        Server.User to = callee(req, me);
        if (energy.getOrDefault(me.id, 0L) < priceOf(to.id)) {
            throw new Server.ApiError(CODE_NO_BALANCE, "余额不足，请充值");
        }
        Map<String, Object> m = peer(me, to);
        m.put("payDirection", 1);
        m.put("chatCardFlag", 0);
        m.put("chatCardminute", 0);
        m.put("chatCardCounts", 0);
        return m;
    }

    private Object createRoom(Server.Req req) {
        Server.User me = req.user();
        Server.User to = callee(req, me);
        if (energy.getOrDefault(me.id, 0L) < priceOf(to.id)) {
            throw new Server.ApiError(CODE_NO_BALANCE, "余额不足，请充值");
        }
        Call call = new Call();
        call.videoChatId = nextCallId.getAndIncrement();
        call.caller = me.id;
        call.callee = to.id;
        call.type = req.intParam("type", 1);
        call.callType = req.intParam("callType", 1);
        call.price = priceOf(to.id);
        call.createdAt = System.currentTimeMillis();
        calls.put(call.videoChatId, call);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("videoChatId", call.videoChatId);
        m.put("islayer", 0);
        return m;
    }

    /**
     * The callee fixes the room: his sit-waiting room when he names it, else a new one; the caller
     * then names the room he was told.
     */
    private Object roomInfo(Server.Req req) {
        Server.User me = req.user();
        Call call = calls.get(req.longParam("videoChatId"));
        if (call == null || (call.caller != me.id && call.callee != me.id)) {
            throw new Server.ApiError(CODE_NOT_IN_CALL, "通话不存在");
        }
        long roomid = req.params.containsKey("roomid") ? req.longParam("roomid") : 0;
        synchronized (call) {
            if (call.roomid == 0) {
                if (call.callee != me.id) {
                    throw new Server.ApiError(CODE_NOT_IN_CALL, "对方尚未接听");
                }
                if (roomid > 0 && roomid != sitRoom(me).roomid) {
                    throw new Server.ApiError(Server.CODE_BAD_PARAM, "房间不存在");
                }
                call.roomid = roomid > 0 ? roomid : nextRoomId.getAndIncrement();
                call.roomToken = Server.newToken();
            } else if (roomid > 0 && roomid != call.roomid) {
                throw new Server.ApiError(Server.CODE_BAD_PARAM, "房间不存在");
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("videoChatId", call.videoChatId);
        m.put("roomid", call.roomid);
        m.put("roomToken", call.roomToken);
        m.put("pushRtmpUrl", "rtmp://127.0.0.1/live/" + call.roomid + "_" + me.id);
        m.put("appId", "");
        return m;
    }

    private Object userInfo(Server.Req req) {
        Server.User me = req.user();
        Map<String, Object> m = peer(me, callee(req, me));
        m.put("mengcenflag", 0);
        return m;
    }

    /** The other user as the call screens show him: whether I follow him, our sweet value. */
    private Map<String, Object> peer(Server.User me, Server.User to) {
        MeApi relations = MeApi.of(server);
        Map<Integer, Long> follows = relations.follows.get(me.id);
        Map<Integer, Integer> sweets = relations.sweets.get(me.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("touserId", to.id);
        m.put("nickName", to.nickname);
        m.put("headImage", to.head);
        m.put("countryName", "");
        m.put("nationalFlagUrl", "");
        m.put("isFocus", follows != null && follows.containsKey(to.id) ? 1 : 0);
        m.put("sweetCount", sweets == null ? 0 : sweets.getOrDefault(to.id, 0));
        return m;
    }

    /** The user's sit-waiting room, handed out by /videoPair/checkIsVideoPair. */
    private HomeApi.SitRoom sitRoom(Server.User me) {
        HomeApi.SitRoom room = HomeApi.of(server).sitRooms.get(me.id);
        if (room == null) {
            throw new Server.ApiError(Server.CODE_BAD_PARAM, "房间不存在");
        }
        return room;
    }

    private Object startPair(Server.Req req) {
        HomeApi.SitRoom room = sitRoom(req.user());
        if (req.longParam("roomid") != room.roomid) {
            throw new Server.ApiError(Server.CODE_BAD_PARAM, "房间不存在");
        }
        room.waiting = true;
        return "";
    }

    private Object endPair(Server.Req req) {
        HomeApi.SitRoom room = sitRoom(req.user());
        if (req.longParam("roomid") != room.roomid) {
            throw new Server.ApiError(Server.CODE_BAD_PARAM, "房间不存在");
        }
        room.waiting = false;
        return "";
    }

    private Object addEvaluate(Server.Req req) {
        Server.User me = req.user();
        Call call = calls.get(req.longParam("opid"));
        int to = req.intParam("touserid");
        if (call == null || !((call.caller == me.id && call.callee == to) || (call.callee == me.id && call.caller == to))) {
            throw new Server.ApiError(CODE_NOT_IN_CALL, "通话不存在");
        }
        int score = req.intParam("scoreleve");
        if (score < 1 || score > scoreConfigs.size()) {
            throw new Server.ApiError(Server.CODE_BAD_PARAM, "请选择评分");
        }
        String codeArray = req.param("code_array");
        List<String> codes = codeArray == null || codeArray.isEmpty() ? new ArrayList<>() : Arrays.asList(codeArray.split(","));
        List<String> allowed = new ArrayList<>();
        for (Label l : scoreConfigs.get(score - 1).labels) {
            allowed.add(l.code);
        }
        if (codes.size() > 3 || !allowed.containsAll(codes)) {
            throw new Server.ApiError(Server.CODE_BAD_PARAM, "标签错误");
        }
        for (Evaluation e : evaluations) {
            if (e.videoChatId == call.videoChatId && e.from == me.id) {
                throw new Server.ApiError(CODE_ALREADY_EVALUATED, "已评价过");
            }
        }
        Evaluation e = new Evaluation();
        e.videoChatId = call.videoChatId;
        e.from = me.id;
        e.to = to;
        e.score = score;
        e.codes = codes;
        e.remark = req.param("remark");
        evaluations.add(e);
        return "评价成功";
    }
}
