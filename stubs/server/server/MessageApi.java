// Local replacement of the app's chat endpoint: the check before a picture is sent.
package server;

import java.util.Map;

/**
 * A picture may be sent to a user who exists and has not blocked the sender (blocks are
 * {@link MeApi}'s relations; profile, follow and block endpoints are in {@link UsersApi}).
 */
public class MessageApi {

    /** /msgRestric/checkSendPic: the receiver blocked the sender. */
    public static final int CODE_BLOCKED = 10041;

    private MessageApi() {
    }

    public static void register(Server server) {
        server.post("/msgRestric/checkSendPic", req -> {
            int me = req.user().id;
            Server.User other = server.users.get(req.intParam("touserid"));
            if (other == null) {
                throw Server.fail(Server.CODE_NOT_FOUND, "用户不存在");
            }
            Map<Integer, Long> blocked = MeApi.of(server).blacks.get(other.id);
            if (blocked != null && blocked.containsKey(me)) {
                throw Server.fail(CODE_BLOCKED, "对方已将你拉黑，无法发送图片");
            }
            return "ok";
        });
    }
}
