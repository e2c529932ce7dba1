// Local IM gate: starts the IM server and answers Url.imUrl (/allotgate) with its address; IM error texts for /config/getImConfigJson.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

public class ImGateApi {
    private static ImServer im;

    /** The IM server of the running Server (for areas that push IM messages, e.g. gift notices). */
    public static ImServer im() {
        return im;
    }

    public static void register(Server server) {
        im = new ImServer(new ImServer.Accounts() {
            @Override
            public boolean check(long userId, String sessionKey) {
                Server.User u = server.users.get((int) userId);
                return u != null && sessionKey.equals(u.sessionKey);
            }

            @Override
            public boolean exists(long userId) {
                return server.users.containsKey((int) userId);
            }
        });
        try {
            im.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.raw("/allotgate", req -> {
            JsonObject gate = new JsonObject();
            gate.addProperty("host", im.getHost());
            JsonArray ports = new JsonArray();
            ports.add(im.getPort());
            gate.add("ports", ports);
            JsonObject result = new JsonObject();
            result.addProperty("code", 0);
            result.addProperty("msg", "success");
            result.add("gate", gate);
            return result.toString();
        });
        // texts for the codes the IM server sends
        server.imConfig.errorCode.put(String.valueOf(ImServer.LOGON_BAD_SESSION), "登录已过期，请重新登录");
        server.imConfig.errorCode.put(String.valueOf(ImServer.ERR_NO_SUCH_USER), "该用户不存在");
        server.imConfig.errorCode.put("4029", "对方拒绝了你的视频邀请");
        server.imConfig.errorCode.put(String.valueOf(ImServer.ERR_CALLEE_OFFLINE), "对方不在线");
        server.imConfig.errorCode.put(String.valueOf(ImServer.ERR_CALLEE_BUSY), "对方正忙");
        server.imConfig.errorCode.put(String.valueOf(ImServer.ERR_NOT_IN_CALL), "通话已结束");
    }
}
