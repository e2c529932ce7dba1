// Local replacement of the app's endpoints used by chat: another user's profile, follow / unfollow, block, and the picture-send check.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Follows and blocks are kept in {@link MeApi}'s relations, so the "me" lists show what chat did.
 * A picture may be sent to a user who exists and has not blocked the sender.
 */
public class MessageApi {

    /** /msgRestric/checkSendPic: the receiver blocked the sender. */
    public static final int CODE_BLOCKED = 10041;

    private final Server server;

    private MessageApi(Server server) {
        this.server = server;
    }

    public static MessageApi register(Server server) {
        MessageApi api = new MessageApi(server);
        server.post("/userHome/getViewHomeInfo", api::viewHomeInfo);
        server.post("/userFoucs/addFocus", req -> {
            api.relations().follow(req.user().id, api.other(req, "focusUserid").id);
            return "关注成功";
        });
        server.post("/userFoucs/delFocus", req -> {
            api.relations().unfollow(req.user().id, api.other(req, "focusUserid").id);
            return "取消关注成功";
        });
        server.post("/userBlack/createBlack", req -> {
            int me = req.user().id;
            int other = api.other(req, "blackUserid").id;
            api.relations().block(me, other);
            api.relations().unfollow(me, other);
            return "拉黑成功";
        });
        server.post("/msgRestric/checkSendPic", req -> {
            int me = req.user().id;
            Server.User other = api.other(req, "touserid");
            Map<Integer, Long> blocked = api.relations().blacks.get(other.id);
            if (blocked != null && blocked.containsKey(me)) {
                throw Server.fail(CODE_BLOCKED, "对方已将你拉黑，无法发送图片");
            }
            return "ok";
        });
        return api;
    }

    private MeApi relations() {
        MeApi me = MeApi.of(server);
        return me != null ? me : MeApi.register(server);
    }

    private Server.User other(Server.Req req, String name) {
        Server.User u = server.users.get(req.intParam(name));
        if (u == null) {
            throw Server.fail(Server.CODE_NOT_FOUND, "用户不存在");
        }
        return u;
    }

    /** Another user's profile as the app's UserInfo; isfocus is from the caller when one is sent. */
    private Object viewHomeInfo(Server.Req req) {
        Server.User u = other(req, "touserid");
        Map<Integer, Long> follows = null;
        if (req.param("userid") != null) {
            follows = relations().follows.get(req.user().id);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userid", u.id);
        info.put("userPic", u.head);
        info.put("name", u.nickname);
        info.put("sex", u.sex);
        info.put("year", MeApi.age(u.birthday));
        info.put("birthday", u.birthday);
        info.put("isfocus", follows != null && follows.containsKey(u.id) ? 1 : 0);
        return info;
    }
}
