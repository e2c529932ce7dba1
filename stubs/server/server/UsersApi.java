// Local replacement of the app's endpoints for other users: user homes, follow / unfollow, block, remarks, report reasons and reports.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows and blocks are kept in {@link MeApi}'s relations, so the "me" lists show what the user
 * center did. Remarks are per viewer: what one user calls another. A home's video score and labels
 * come from the evaluations {@link VideoApi} holds.
 */
public class UsersApi {

    /** /userReport/subInfo: the reason id is not one of the list. */
    public static final int CODE_BAD_REASON = 10051;

    private static final Map<Server, UsersApi> APIS = new ConcurrentHashMap<>();

    private final Server server;
    /** viewer → other user → remark. */
    public final Map<Integer, Map<Integer, String>> remarks = new ConcurrentHashMap<>();
    /** The report reasons: {typeId, desc}. */
    public final List<Map<String, Object>> reasons = new ArrayList<>();
    /** Reports received, oldest first. */
    public final List<Report> reports = new CopyOnWriteArrayList<>();

    public static class Report {
        public int from;
        public int to;
        public List<Integer> typeIds;
        public long time;
    }

    private UsersApi(Server server) {
        this.server = server;
        String[] descs = {"色情低俗", "政治敏感", "广告骚扰", "诈骗", "辱骂攻击", "其他"};
        for (int i = 0; i < descs.length; i++) {
            Map<String, Object> reason = new LinkedHashMap<>();
            reason.put("typeId", i + 1);
            reason.put("desc", descs[i]);
            reasons.add(reason);
        }
    }

    public static UsersApi of(Server server) {
        return APIS.get(server);
    }

    public static UsersApi register(Server server) {
        UsersApi api = new UsersApi(server);
        APIS.put(server, api);
        server.post("/userHome/getViewHomeInfo", req -> api.home(req.user(), api.other(req, "touserid")));
        server.post("/userHome/getMyHomeInfo", req -> api.home(req.user(), req.user()));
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
        server.post("/userHome/setUserRemark", req -> {
            int me = req.user().id;
            int other = api.other(req, "touserid").id;
            String remark = req.param("remark");
            if (remark == null || remark.trim().isEmpty()) {
                api.remarks.computeIfAbsent(me, k -> new ConcurrentHashMap<>()).remove(other);
            } else if (remark.length() > 200) {
                throw Server.fail(Server.CODE_BAD_PARAM, "备注不能超过200字");
            } else {
                api.remarks.computeIfAbsent(me, k -> new ConcurrentHashMap<>()).put(other, remark.trim());
            }
            return "备注成功";
        });
        server.post("/userReport/jubaolist", req -> api.reasons);
        server.post("/userReport/subInfo", req -> {
            Report r = new Report();
            r.from = req.user().id;
            r.to = api.other(req, "toUserid").id;
            r.typeIds = new ArrayList<>();
            for (String id : req.need("typeIds").split(",")) {
                int typeId;
                try {
                    typeId = Integer.parseInt(id.trim());
                } catch (NumberFormatException e) {
                    throw Server.fail(CODE_BAD_REASON, "举报原因不存在");
                }
                if (api.reasons.stream().noneMatch(m -> m.get("typeId").equals(typeId))) {
                    throw Server.fail(CODE_BAD_REASON, "举报原因不存在");
                }
                r.typeIds.add(typeId);
            }
            r.time = System.currentTimeMillis();
            api.reports.add(r);
            return "举报成功";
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

    /** A user's home as the app's UserInfo, seen by viewer. */
    private Map<String, Object> home(Server.User viewer, Server.User u) {
        MeApi relations = relations();
        Map<Integer, Long> follows = relations.follows.get(viewer.id);
        Map<Integer, Integer> sweets = relations.sweets.get(viewer.id);
        Map<Integer, String> mine = remarks.get(viewer.id);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userid", u.id);
        info.put("userPic", u.head);
        info.put("name", u.nickname);
        info.put("sex", u.sex);
        info.put("year", MeApi.age(u.birthday));
        info.put("birthday", u.birthday);
        info.put("sweetstars", sweets == null ? 0 : sweets.getOrDefault(u.id, 0));
        info.put("isfocus", follows != null && follows.containsKey(u.id) ? 1 : 0);
        info.put("isActive", ImGateApi.im() != null && ImGateApi.im().isOnline(u.id) ? 1 : 0);
        info.put("userRemark", mine == null ? null : mine.get(u.id));
        putEvaluations(info, u.id);
        return info;
    }

    /** videoScore: the average of the user's call scores; userVideoLabels: the labels given, most often first. */
    private void putEvaluations(Map<String, Object> info, int userId) {
        VideoApi video = VideoApi.get();
        List<Map<String, Object>> labels = new ArrayList<>();
        int count = 0;
        int sum = 0;
        if (video != null) {
            Map<String, Integer> given = new HashMap<>();
            for (VideoApi.Evaluation e : video.evaluations) {
                if (e.to != userId) {
                    continue;
                }
                count++;
                sum += e.score;
                for (String code : e.codes == null ? List.<String>of() : e.codes) {
                    given.merge(labelName(video, code), 1, Integer::sum);
                }
            }
            given.entrySet().stream()
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                    .forEach(e -> {
                        Map<String, Object> label = new LinkedHashMap<>();
                        label.put("labelName", e.getKey());
                        label.put("labelScores", e.getValue());
                        labels.add(label);
                    });
        }
        info.put("videoScore", count == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.1f", (double) sum / count));
        info.put("userVideoLabels", labels);
    }

    private static String labelName(VideoApi video, String code) {
        for (VideoApi.ScoreConfig config : video.scoreConfigs) {
            for (VideoApi.Label l : config.labels) {
                if (l.code.equals(code)) {
                    return l.value;
                }
            }
        }
        return code;
    }
}
