// Local replacement of the app's HTTP API server (core: routing, forms, envelope, users and sessions, version, config).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers the app's requests on 127.0.0.1 from in-memory state. Every API answer is the envelope
 * {"code":0,"msg":"…","data":…}; code 0 is success. Area files add their endpoints with one line in
 * {@link #registerAreas()}, e.g. {@code GiftApi.register(this)}, and keep their own state there.
 *
 * <pre>
 * server.post("/path", req -> data);            // data goes into the envelope; Server.fail(code, msg) for an error
 * server.raw("/path", req -> "body");           // body sent as it is (String, or byte[])
 * req.param("x"), req.intParam("x"), req.user() // the caller, from userid (+ sessionKey when sent)
 * </pre>
 */
public class Server {

    /** Error codes of the core. Areas pick their own (the app tests 10016, 10019, 2026, 2027). */
    public static final int CODE_NOT_LOGGED_IN = 1001;
    public static final int CODE_BAD_TOKEN = 1002;
    public static final int CODE_BAD_PARAM = 1003;
    public static final int CODE_NOT_FOUND = 404;

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static Server instance;

    private final HttpServer http;
    private final String baseUrl;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> rawRoutes = new ConcurrentHashMap<>();

    // ---- state ----
    private final AtomicInteger nextUserId = new AtomicInteger(10001);
    /** Users by id. */
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    /** The version entry /version/getVersionControl answers with. */
    public final Version version = new Version();
    /** Global config /config/getConfigJson answers with (m1000–m1006). */
    public final Map<String, String> config = new LinkedHashMap<>();
    /** Web pages by name, served at /web/&lt;name&gt;. */
    public final Map<String, String> pages = new LinkedHashMap<>();
    /** Files served at /files/&lt;name&gt; (e.g. the update apk). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** IM config served raw by /config/getImConfigJson. */
    public final ImConfig imConfig = new ImConfig();

    public static class User {
        public int id;
        public String nickname;
        /** 1 male, 0 female, as the app registers them. */
        public int sex;
        public String phone;
        public String head;
        public String birthday;
        public String loginToken;
        public String sessionKey;
    }

    public static class Version {
        public String version = "1.0";
        /** 0 none, 1 forced, 2 optional. */
        public int update_mode;
        public String download;
        public String checkCode;
        public String remark = "";
    }

    public static class ImConfig {
        public int version = 1;
        /** IM error code → text shown to the user. */
        public Map<String, String> errorCode = new LinkedHashMap<>();
        /** Names of IM messages the client must acknowledge. */
        public List<String> needReply = new ArrayList<>();
    }

    /** A request failure answered as {"code":code,"msg":msg,"data":null}. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One request: path and the form and query values. */
    public class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final HttpExchange exchange;

        Req(HttpExchange exchange, Map<String, String> params) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.params = params;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The value, or an ApiError when it is missing. */
        public String need(String name) {
            String v = params.get(name);
            if (v == null) {
                throw new ApiError(CODE_BAD_PARAM, "缺少参数 " + name);
            }
            return v;
        }

        public int intParam(String name) {
            try {
                return Integer.parseInt(need(name).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(CODE_BAD_PARAM, "参数错误 " + name);
            }
        }

        public int intParam(String name, int def) {
            return params.containsKey(name) ? intParam(name) : def;
        }

        public long longParam(String name) {
            try {
                return Long.parseLong(need(name).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(CODE_BAD_PARAM, "参数错误 " + name);
            }
        }

        /** The calling user (form "userid"; checked against "sessionKey" when sent), else ApiError. */
        public User user() {
            String id = params.get("userid");
            User u = null;
            try {
                u = id == null ? null : users.get(Integer.parseInt(id.trim()));
            } catch (NumberFormatException ignored) {
            }
            if (u == null) {
                throw new ApiError(CODE_NOT_LOGGED_IN, "请先登录");
            }
            String key = params.get("sessionKey");
            if (key != null && !key.equals(u.sessionKey)) {
                throw new ApiError(CODE_NOT_LOGGED_IN, "登录已过期，请重新登录");
            }
            return u;
        }

        /** This server's address, e.g. for links it hands out. */
        public String baseUrl() {
            return baseUrl;
        }
    }

    public Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-http");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::dispatch);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        initState();
        registerCore();
        registerAreas();
        http.start();
    }

    /** Starts the server once per process on a free port; returns its base URL. */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new Server(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance.baseUrl;
    }

    /** The server {@link #start()} started. */
    public static synchronized Server get() {
        start();
        return instance;
    }

    public static void main(String[] args) throws IOException {
        Server server = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        instance = server;
        System.out.println("server listening on " + server.baseUrl);
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    // ---- routes ----

    /** An API endpoint: the handler's return value is the envelope's data. */
    public void post(String path, Handler handler) {
        routes.put(path, handler);
        rawRoutes.remove(path);
    }

    /** An endpoint answering with a raw body (String as UTF-8, or byte[]). */
    public void raw(String path, Handler handler) {
        routes.put(path, handler);
        rawRoutes.put(path, true);
    }

    /** Throws the error the client receives as code/msg. */
    public static ApiError fail(int code, String msg) {
        throw new ApiError(code, msg);
    }

    /** Areas register here, one line each. */
    private void registerAreas() {
        LogApi.register(this);
        AccountApi.register(this);
        HomeApi.register(this);
        MeApi.register(this);
        ImGateApi.register(this);
        VideoApi.register(this);
        MessageApi.register(this);
        PayApi.register(this);
        UsersApi.register(this);
        BeautyApi.register(this);
    }

    private void initState() {
        // web links of the global config point at this server's own pages
        String[][] webPages = {
                {"m1000", "standard", "社区规范"},
                {"m1002", "rechargeRecord", "充值记录"},
                {"m1003", "agreement", "用户服务协议"},
                {"m1004", "privacy", "隐私条款"},
                {"m1005", "rechargeAgreement", "充值协议"},
        };
        for (String[] p : webPages) {
            pages.put(p[1], "<html><head><title>" + p[2] + "</title></head><body><h1>" + p[2] + "</h1></body></html>");
            config.put(p[0], baseUrl + "/web/" + p[1]);
        }
        config.put("m1001", "[1,10,66,188,520,1314]");
        config.put("m1006", "[1,5,10,20,50]");
        version.download = baseUrl + "/files/app.apk";
    }

    private void registerCore() {
        post("/version/getVersionControl", req -> version);
        post("/config/getConfigJson", req -> new LinkedHashMap<>(config));
        raw("/config/getImConfigJson", req -> GSON.toJson(imConfig));
        post("/login/tokenLogin", req -> {
            User u = users.get(req.intParam("userid"));
            if (u == null || u.loginToken == null || !u.loginToken.equals(req.param("loginToken"))) {
                throw new ApiError(CODE_BAD_TOKEN, "登录已失效，请重新登录");
            }
            u.sessionKey = newToken();
            return login(u);
        });
        raw("/web/", req -> {
            String html = pages.get(req.path.substring("/web/".length()));
            if (html == null) {
                throw new ApiError(CODE_NOT_FOUND, "not found");
            }
            return html;
        });
        raw("/files/", req -> {
            byte[] data = files.get(req.path.substring("/files/".length()));
            if (data == null) {
                throw new ApiError(CODE_NOT_FOUND, "not found");
            }
            return data;
        });
    }

    // ---- users ----

    /** Creates a user with fresh login token and session key (registration, or a test's set-up). */
    public User createUser(String nickname, int sex, String phone) {
        User u = new User();
        u.id = nextUserId.getAndIncrement();
        u.nickname = nickname;
        u.sex = sex;
        u.phone = phone;
        u.loginToken = newToken();
        u.sessionKey = newToken();
        users.put(u.id, u);
        return u;
    }

    public User findUserByPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    /** The client's Login entity: {userid, sessionKey, loginToken, sex}. */
    public static Map<String, Object> login(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userid", u.id);
        m.put("sessionKey", u.sessionKey);
        m.put("loginToken", u.loginToken);
        m.put("sex", u.sex);
        return m;
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- HTTP ----

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Handler handler = routes.get(path);
            String route = path;
            if (handler == null) {
                // prefix routes end with '/'
                for (Map.Entry<String, Handler> e : routes.entrySet()) {
                    if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) {
                        handler = e.getValue();
                        route = e.getKey();
                        break;
                    }
                }
            }
            if (handler == null) {
                send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Req req = new Req(ex, params);
            boolean raw = rawRoutes.containsKey(route);
            Object result;
            JsonObject envelope = new JsonObject();
            try {
                synchronized (this) {
                    result = handler.handle(req);
                }
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "success");
                envelope.add("data", GSON.toJsonTree(result));
            } catch (ApiError e) {
                if (raw) {
                    send(ex, e.code == CODE_NOT_FOUND ? 404 : 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
                envelope.add("data", com.google.gson.JsonNull.INSTANCE);
                result = null;
            }
            if (raw) {
                byte[] out = result instanceof byte[] ? (byte[]) result : String.valueOf(result).getBytes(StandardCharsets.UTF_8);
                String ct = result instanceof byte[] ? "application/octet-stream"
                        : route.equals("/web/") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
                send(ex, 200, ct, out);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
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

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
