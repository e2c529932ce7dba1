// Local replacement of the app's account endpoints: SMS codes (printed), phone registration check, phone and third-party login/register, and the update file.
package server;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Phone login: checkMobileRegister → sendLoginSms / sendSms (the code is printed, as an SMS gateway
 * would send it) → checkSms, which answers the login token of a registered number or a registration
 * token for a new one → mobileRegister. Third-party accounts are keyed by type, app id and open id.
 */
public class AccountApi {

    /** /thirdPartLogin/login for an account not registered yet (the client then registers it). */
    public static final int CODE_NOT_REGISTERED = 10002;
    public static final int CODE_BAD_SMS = 10003;
    public static final int CODE_REGISTERED = 10004;

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The instance the running server registered. */
    public static AccountApi current;

    private final Server server;
    /** SMS code last sent, by mobile number. */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Registration token handed out by checkSms, by mobile number. */
    final Map<String, String> registerTokens = new ConcurrentHashMap<>();
    /** Phone code of each number, handed out by checkMobileRegister and kept by registration. */
    final Map<String, String> phoneCodes = new ConcurrentHashMap<>();
    /** User id by "type/appid/openid". */
    final Map<String, Integer> thirdAccounts = new ConcurrentHashMap<>();

    private AccountApi(Server server) {
        this.server = server;
    }

    public static AccountApi register(Server server) {
        AccountApi api = new AccountApi(server);
        server.post("/mobileLogin/checkMobileRegister", api::checkMobileRegister);
        server.post("/sms/sendLoginSms", req -> api.sendSms(req, true));
        server.post("/sms/sendSms", req -> api.sendSms(req, false));
        server.post("/sms/checkSms", api::checkSms);
        server.post("/mobileLogin/mobileRegister", api::mobileRegister);
        server.post("/thirdPartLogin/login", api::thirdLogin);
        server.post("/thirdPartLogin/register", api::thirdRegister);
        current = api;
        return api;
    }

    /** The SMS code last sent to this number (what the user reads from the phone). */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /**
     * Publishes a new app version: its file is served at /files/app.apk and the version entry
     * carries the file's MD5 as check code. mode: 1 forced, 2 optional.
     */
    public static void publishUpdate(Server server, String version, int mode, String remark, byte[] apk) {
        server.files.put("app.apk", apk);
        server.version.version = version;
        server.version.update_mode = mode;
        server.version.remark = remark;
        server.version.download = server.baseUrl() + "/files/app.apk";
        server.version.checkCode = md5(apk);
    }

    private Object checkMobileRegister(Server.Req req) {
        String mobile = mobile(req);
        Server.User user = server.findUserByPhone(mobile);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userid", user == null ? 0 : user.id);
        m.put("isRegister", user == null ? 0 : 1);
        m.put("phonecode", phoneCodes.computeIfAbsent(mobile, k -> String.format("%08d", RANDOM.nextInt(100000000))));
        return m;
    }

    private Object sendSms(Server.Req req, boolean forLogin) {
        String mobile = mobile(req);
        boolean registered = server.findUserByPhone(mobile) != null;
        if (forLogin && !registered) {
            throw Server.fail(Server.CODE_BAD_PARAM, "该手机号未注册");
        }
        if (!forLogin && registered) {
            throw Server.fail(CODE_REGISTERED, "该手机号已注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[server] SMS code for " + mobile + ": " + code);
        return null;
    }

    private Object checkSms(Server.Req req) {
        String mobile = mobile(req);
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(req.param("code"))) {
            throw Server.fail(CODE_BAD_SMS, "验证码错误");
        }
        smsCodes.remove(mobile);
        Server.User user = server.findUserByPhone(mobile);
        if (user != null) {
            return user.loginToken;
        }
        String token = Server.newToken();
        registerTokens.put(mobile, token);
        return token;
    }

    private Object mobileRegister(Server.Req req) {
        String mobile = mobile(req);
        String token = registerTokens.get(mobile);
        if (token == null || !token.equals(req.param("registerToken"))) {
            throw Server.fail(Server.CODE_BAD_TOKEN, "注册已失效，请重新验证手机号");
        }
        if (server.findUserByPhone(mobile) != null) {
            throw Server.fail(CODE_REGISTERED, "该手机号已注册");
        }
        registerTokens.remove(mobile);
        Server.User user = newUser(req, mobile);
        user.head = value(req, "headImage");
        user.birthday = value(req, "birthday");
        return Server.login(user);
    }

    private Object thirdLogin(Server.Req req) {
        Integer id = thirdAccounts.get(thirdKey(req));
        Server.User user = id == null ? null : server.users.get(id);
        if (user == null) {
            throw Server.fail(CODE_NOT_REGISTERED, "账号未注册");
        }
        return Server.login(user);
    }

    private Object thirdRegister(Server.Req req) {
        String key = thirdKey(req);
        if (thirdAccounts.containsKey(key)) {
            throw Server.fail(CODE_REGISTERED, "账号已注册");
        }
        Server.User user = newUser(req, null);
        thirdAccounts.put(key, user.id);
        return Server.login(user);
    }

    private Server.User newUser(Server.Req req, String mobile) {
        Server.User user = server.createUser(value(req, "nickName"), req.intParam("sex"), mobile);
        if (user.nickname == null) {
            user.nickname = "用户" + user.id;
        }
        return user;
    }

    private static String thirdKey(Server.Req req) {
        String openId = value(req, "openid");
        if (openId == null) {
            throw Server.fail(Server.CODE_BAD_PARAM, "缺少参数 openid");
        }
        return req.intParam("type") + "/" + value(req, "appid") + "/" + openId;
    }

    private static String mobile(Server.Req req) {
        String mobile = value(req, "mobile");
        if (mobile == null || !mobile.matches("\\+?\\d{5,15}")) {
            throw Server.fail(Server.CODE_BAD_PARAM, "手机号格式不正确");
        }
        return mobile;
    }

    /** A form value; absent, empty or the text "null" (a null the client added) count as none. */
    private static String value(Server.Req req, String name) {
        String v = req.param(name);
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
