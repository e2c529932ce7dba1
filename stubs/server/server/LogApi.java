// Local replacement of the log servers: FxLog's immediate error-log upload (/uploadLog) and the call-log upload (/appsea/uploadVideoLog).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stores what the clients upload. /uploadLog checks the form's signature (MD5 of the fields in the
 * client's order plus the shared key) and keeps each entry of log_info with the uploader's fields.
 */
public class LogApi {

    public static final int CODE_BAD_SIGN = 4001;
    /** The shared key the app's log upload signs with. */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private static final Map<Server, LogApi> APIS = new ConcurrentHashMap<>();

    /** One uploaded log entry: the uploader's form fields and the entry's own JSON. */
    public static class LogEntry {
        public String userid;
        public String apptype;
        public String cversion;
        public String phonetype;
        public String opSystem;
        public String identification;
        public JsonObject entry;
    }

    /** Every error-log entry received, oldest first. */
    public final List<LogEntry> logs = new CopyOnWriteArrayList<>();
    /** Call logs by session id (text of videochat_<sid>.txt). */
    public final Map<String, String> videoLogs = new ConcurrentHashMap<>();

    public static void register(Server server) {
        LogApi api = new LogApi();
        APIS.put(server, api);
        server.post("/uploadLog", api::uploadLog);
        server.post("/appsea/uploadVideoLog", req -> {
            api.videoLogs.put(req.need("sid"), req.need("content"));
            return null;
        });
    }

    /** The log store of the server {@link Server#start()} runs. */
    public static LogApi get() {
        return APIS.get(Server.get());
    }

    private Object uploadLog(Server.Req req) throws Exception {
        String logInfo = req.need("log_info");
        String data = req.need("userid") + req.need("apptype") + req.need("ctype") + req.need("cversion")
                + req.need("phonetype") + req.need("opSystem") + req.need("identification") + logInfo;
        if (!md5(data + SIGN_KEY).equals(req.need("_flsign"))) {
            throw new Server.ApiError(CODE_BAD_SIGN, "签名错误");
        }
        JsonArray entries = JsonParser.parseString(logInfo).getAsJsonArray();
        for (JsonElement e : entries) {
            LogEntry log = new LogEntry();
            log.userid = req.param("userid");
            log.apptype = req.param("apptype");
            log.cversion = req.param("cversion");
            log.phonetype = req.param("phonetype");
            log.opSystem = req.param("opSystem");
            log.identification = req.param("identification");
            log.entry = e.getAsJsonObject();
            logs.add(log);
        }
        return null;
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
