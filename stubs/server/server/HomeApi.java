// Local replacement of the app's home endpoints (recommend and follow lists, sit-waiting permission, cover) and of the OSS file upload.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Users are listed from the core's users (sex 0 female, 1 male, as the app registers them); the
 * follow list reads {@link MeApi#follows}. A sit-waiting room is handed out only to a user whose
 * cover has passed; the cover is a picture the user uploaded through the OSS replacement, which
 * listens on its own port ({@link #ossEndpoint()}) because OSS clients put raw bodies, path-style
 * for an address: PUT/GET /&lt;bucket&gt;/&lt;key&gt; (PUT arrives as //&lt;key&gt;).
 */
public class HomeApi {

    /** /videoPair/checkIsVideoPair: no cover uploaded yet. */
    public static final int CODE_NO_COVER = 2026;
    /** /videoPair/checkIsVideoPair: the cover is waiting for review or was rejected. */
    public static final int CODE_COVER_NOT_PASSED = 2027;

    /** Cover states as the app reads them: 0 passed, 1 in review, 2 rejected, -1 none. */
    public static final int COVER_PASSED = 0;
    public static final int COVER_IN_REVIEW = 1;
    public static final int COVER_REJECTED = 2;
    public static final int COVER_NONE = -1;

    public static final String BUCKET = "lovebirds";

    private static final Map<Server, HomeApi> APIS = new ConcurrentHashMap<>();

    private final Server server;
    private final HttpServer oss;
    private final AtomicLong nextRoomId = new AtomicLong(900001);
    private final AtomicLong nextPicId = new AtomicLong(1);

    /** Covers by user id. */
    public final Map<Integer, Cover> covers = new ConcurrentHashMap<>();
    /** Uploads handed out by /upload/getUploadInfo, by picId. */
    public final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    /** Stored files by object key. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Sit-waiting rooms by user id; the video chat endpoints set {@link SitRoom#waiting}. */
    public final Map<Integer, SitRoom> sitRooms = new ConcurrentHashMap<>();
    /** Position in the female list of each user's automatic recommend refreshes. */
    private final Map<Integer, Integer> autoOffsets = new ConcurrentHashMap<>();

    public static class Cover {
        public String coverUrl;
        public int status;
        public String desc;
    }

    public static class Upload {
        public String picId;
        public int userId;
        public int picType;
        public String uploadPath;
        public String picUrl;
        public String accessKeyId;
        public String securityToken;
    }

    public static class SitRoom {
        public long roomid;
        public String pushRtmpUrl;
        public String hqPushRtmpUrl;
        public String roomToken;
        /** True while the user waits in the room (set by /videoPair/startVideoPair and endVideoPair). */
        public transient boolean waiting;
    }

    private HomeApi(Server server) throws IOException {
        this.server = server;
        oss = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        oss.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-oss");
            t.setDaemon(true);
            return t;
        }));
        oss.createContext("/", this::ossExchange);
        oss.start();
    }

    public static HomeApi of(Server server) {
        return APIS.get(server);
    }

    public static HomeApi register(Server server) {
        HomeApi api;
        try {
            api = new HomeApi(server);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        APIS.put(server, api);
        server.post("/discover/getRecomRankList", api::recommend);
        server.post("/discover/getFocusRankListResult", api::followList);
        server.post("/videoPair/checkIsVideoPair", api::checkSitPermission);
        server.post("/userSetUp/getUserCover", api::getCover);
        server.post("/userSetUp/setUpCover", api::setCover);
        server.post("/upload/getUploadInfo", api::getUploadInfo);
        return api;
    }

    /** The address OSS clients put files to (the app's OssUploadHelper.endpoint). */
    public String ossEndpoint() {
        return "http://127.0.0.1:" + oss.getAddress().getPort();
    }

    // ---- lists ----

    private Object recommend(Server.Req req) {
        Server.User me = req.user();
        int sex = req.intParam("sex");
        int pageSize = req.intParam("pageSize", 20);
        List<Server.User> list = new ArrayList<>();
        for (Server.User u : server.users.values()) {
            if (u.id != me.id && u.sex == sex && !blocked(me.id, u.id)) {
                list.add(u);
            }
        }
        // users waiting in a sit-waiting room come first, then the newest
        list.sort(Comparator.comparing((Server.User u) -> !isWaiting(u.id)).thenComparing(u -> -u.id));
        int from;
        if (req.intParam("isAuto", 0) == 1 && !list.isEmpty()) {
            // automatic refreshes walk on through the list, so the cards change
            from = autoOffsets.merge(me.id, pageSize, Integer::sum) % list.size();
            List<Server.User> rotated = new ArrayList<>(list.subList(from, list.size()));
            rotated.addAll(list.subList(0, from));
            list = rotated;
            from = 0;
        } else {
            from = (Math.max(req.intParam("pageNo", 1), 1) - 1) * pageSize;
        }
        return anchors(me.id, list, from, pageSize);
    }

    private Object followList(Server.Req req) {
        Server.User me = req.user();
        int pageSize = req.intParam("pageSize", 20);
        int from = (Math.max(req.intParam("pageNo", 1), 1) - 1) * pageSize;
        MeApi me2 = MeApi.of(server);
        Map<Integer, Long> followed = me2 == null ? null : me2.follows.get(me.id);
        List<Server.User> list = new ArrayList<>();
        if (followed != null) {
            followed.entrySet().stream()
                    .sorted(Map.Entry.<Integer, Long>comparingByValue()
                            .thenComparing(Map.Entry.comparingByKey()).reversed())
                    .forEach(e -> {
                        Server.User u = server.users.get(e.getKey());
                        if (u != null) {
                            list.add(u);
                        }
                    });
        }
        return anchors(me.id, list, from, pageSize);
    }

    private List<Map<String, Object>> anchors(int viewer, List<Server.User> list, int from, int pageSize) {
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = from; i < list.size() && i < from + pageSize; i++) {
            Server.User u = list.get(i);
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("userId", u.id);
            a.put("nickName", u.nickname);
            a.put("userPic", u.head);
            Cover cover = covers.get(u.id);
            a.put("coverUrl", cover != null && cover.status == COVER_PASSED ? cover.coverUrl : u.head);
            a.put("sweetCount", sweetValue(viewer, u.id));
            SitRoom room = sitRooms.get(u.id);
            boolean waiting = room != null && room.waiting;
            // 1 online (connected to the IM server), 2 online for video (waiting in a room), 0 offline
            a.put("videoState", waiting ? 2 : ImGateApi.im() != null && ImGateApi.im().isOnline(u.id) ? 1 : 0);
            a.put("videoPairStreamUrl", waiting ? room.pushRtmpUrl : null);
            page.add(a);
        }
        return page;
    }

    private boolean isWaiting(int userId) {
        SitRoom room = sitRooms.get(userId);
        return room != null && room.waiting;
    }

    private int sweetValue(int a, int b) {
        MeApi me = MeApi.of(server);
        Map<Integer, Integer> sweets = me == null ? null : me.sweets.get(a);
        Integer v = sweets == null ? null : sweets.get(b);
        return v == null ? 0 : v;
    }

    private boolean blocked(int a, int b) {
        MeApi me = MeApi.of(server);
        if (me == null) {
            return false;
        }
        Map<Integer, Long> ab = me.blacks.get(a);
        Map<Integer, Long> ba = me.blacks.get(b);
        return (ab != null && ab.containsKey(b)) || (ba != null && ba.containsKey(a));
    }

    // ---- sit-waiting and cover ----

    private Object checkSitPermission(Server.Req req) {
        Server.User me = req.user();
        Cover cover = covers.get(me.id);
        if (cover == null || cover.status == COVER_NONE) {
            throw Server.fail(CODE_NO_COVER, "坐等前请先上传封面");
        }
        if (cover.status != COVER_PASSED) {
            throw Server.fail(CODE_COVER_NOT_PASSED, cover.status == COVER_IN_REVIEW ? "封面正在审核" : "封面未通过审核，请重新上传");
        }
        return sitRooms.computeIfAbsent(me.id, id -> {
            SitRoom room = new SitRoom();
            room.roomid = nextRoomId.getAndIncrement();
            String host = req.baseUrl().replaceFirst("^http://", "");
            room.pushRtmpUrl = "rtmp://" + host + "/live/" + room.roomid;
            room.hqPushRtmpUrl = "rtmp://" + host + "/live/" + room.roomid + "_hq";
            room.roomToken = Server.newToken();
            return room;
        });
    }

    private Object getCover(Server.Req req) {
        Server.User me = req.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userid", me.id);
        Cover cover = covers.get(me.id);
        m.put("coverUrl", cover == null ? null : cover.coverUrl);
        m.put("status", cover == null ? COVER_NONE : cover.status);
        m.put("desc", cover == null ? "尚未上传封面" : cover.desc);
        return m;
    }

    private Object setCover(Server.Req req) {
        Server.User me = req.user();
        Upload upload = uploads.get(req.need("picId"));
        if (upload == null || upload.userId != me.id || !objects.containsKey(upload.uploadPath)) {
            throw Server.fail(Server.CODE_BAD_PARAM, "图片未上传");
        }
        Cover cover = new Cover();
        cover.coverUrl = upload.picUrl;
        // nobody reviews here, so a set cover passes at once
        cover.status = COVER_PASSED;
        cover.desc = "审核通过";
        covers.put(me.id, cover);
        return "设置成功";
    }

    // ---- upload ----

    private Object getUploadInfo(Server.Req req) {
        Server.User me = req.user();
        int picType = req.intParam("picType");
        String names = req.need("uploadfilenames");
        Map<String, Object> token = new LinkedHashMap<>();
        String accessKeyId = "STS." + Server.newToken();
        String securityToken = Server.newToken();
        token.put("accessKeyId", accessKeyId);
        token.put("accessKeySecret", Server.newToken());
        token.put("securityToken", securityToken);
        token.put("bucketName", BUCKET);
        token.put("expiration", Instant.now().plusSeconds(3600).toString());
        List<Map<String, Object>> picInfo = new ArrayList<>();
        for (String name : names.split(",")) {
            Upload upload = new Upload();
            upload.picId = String.valueOf(nextPicId.getAndIncrement());
            upload.userId = me.id;
            upload.picType = picType;
            upload.uploadPath = "pic/" + picType + "/" + me.id + "/" + upload.picId + "_" + name.trim();
            upload.picUrl = ossEndpoint() + "/" + BUCKET + "/" + upload.uploadPath;
            upload.accessKeyId = accessKeyId;
            upload.securityToken = securityToken;
            uploads.put(upload.picId, upload);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("picUrl", upload.picUrl);
            info.put("uploadPath", upload.uploadPath);
            info.put("picId", upload.picId);
            picInfo.add(info);
        }
        token.put("picInfo", picInfo);
        return token;
    }

    private void ossExchange(HttpExchange ex) throws IOException {
        try {
            // the whole request target: "//key" would read as a host name followed by a path
            String path = URLDecoder.decode(ex.getRequestURI().toString().replaceFirst("\\?.*$", ""), StandardCharsets.UTF_8);
            // "/<bucket>/<key>", or "//<key>" as the OSS client writes it for an address
            String key = path.replaceFirst("^/+", "");
            if (key.startsWith(BUCKET + "/")) {
                key = key.substring(BUCKET.length() + 1);
            }
            if ("PUT".equals(ex.getRequestMethod())) {
                Upload upload = uploadFor(key);
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
                // Only the security token and the access key id in front of the colon are checked
                // here. The signature after the colon is never verified, and neither are the
                // secret handed out by getUploadInfo or the expiration time. Alibaba Cloud OSS
                // rejects a request whose signature does not match the secret, or whose STS token
                // has expired.
                if (upload == null || token == null || !token.equals(upload.securityToken)
                        || auth == null || !auth.startsWith("OSS " + upload.accessKeyId + ":")) {
                    send(ex, 403, "AccessDenied".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                byte[] data = readAll(ex.getRequestBody());
                objects.put(key, data);
                // The ETag here is the hex of Arrays.hashCode of the body, unlike OSS, which gives
                // the MD5 of the content for a simple PUT, so a client comparing the ETag with its
                // own MD5 sees a mismatch.
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(data)) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", Server.newToken());
                send(ex, 200, new byte[0]);
            } else if ("GET".equals(ex.getRequestMethod())) {
                byte[] data = objects.get(key);
                if (data == null) {
                    send(ex, 404, "NoSuchKey".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, data);
                }
            } else {
                // Every method except PUT and GET gets 405 here, unlike OSS, which also answers
                // HEAD and DELETE on an object.
                send(ex, 405, new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private Upload uploadFor(String key) {
        for (Upload u : uploads.values()) {
            if (u.uploadPath.equals(key)) {
                return u;
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
