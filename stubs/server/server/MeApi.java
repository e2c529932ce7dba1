// Local replacement of the app's "me" endpoints: own profile and edits, head pictures, countries, video card, relations (sweet, follow, fans) and black list.
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Relations are kept as "who → whom → since when": follows (fans are the reverse), sweets (both
 * ways, with a sweet value) and blocks. Other areas change them through {@link #of(Server)}, e.g.
 * {@code MeApi.of(server).follow(a, b)} for /userFoucs/addFocus or {@code block(a, b)} for
 * /userBlack/createBlack, so the lists here show what they did.
 */
public class MeApi {

    /** /thirdPartLogin/binding: a WeChat auth code can't be checked with WeChat from here. */
    public static final int CODE_BIND_FAILED = 10031;

    private static final Map<Server, MeApi> APIS = new ConcurrentHashMap<>();

    private final Server server;
    /** Own profile values the core's user does not hold, by user id. */
    public final Map<Integer, Profile> profiles = new ConcurrentHashMap<>();
    /** follower → followed → time (ms). */
    public final Map<Integer, Map<Integer, Long>> follows = new ConcurrentHashMap<>();
    /** user → blocked user → time (ms). */
    public final Map<Integer, Map<Integer, Long>> blacks = new ConcurrentHashMap<>();
    /** user → sweet friend → the pair's sweet value (kept the same both ways). */
    public final Map<Integer, Map<Integer, Integer>> sweets = new ConcurrentHashMap<>();
    /** user → sweet friend → since when (ms). */
    public final Map<Integer, Map<Integer, Long>> sweetTimes = new ConcurrentHashMap<>();
    /** The head pictures a user can pick: {picId, headImage}. */
    public final List<Map<String, Object>> heads = new ArrayList<>();
    /** The country list: {countryId, countryName}. */
    public final List<Map<String, Object>> countries = new ArrayList<>();

    public static class Profile {
        public int isVideoCardOn;
        public int videoCardCount;
        public String wxNickName;
        public String realName;
        public String bankCard;
    }

    private MeApi(Server server) {
        this.server = server;
    }

    public static MeApi of(Server server) {
        return APIS.get(server);
    }

    public static MeApi register(Server server) {
        MeApi api = new MeApi(server);
        APIS.put(server, api);
        api.initState();
        server.post("/userTabel/getInfo", api::getInfo);
        server.post("/userEdit/getUserBindInfo", api::getBindInfo);
        server.post("/userEdit/editUserInfo", api::editUserInfo);
        server.post("/config/getHeadImageList", req -> api.heads);
        server.post("/country/getContryList", req -> api.countries);
        server.post("/userSetUp/setVideoChatCard", api::setVideoChatCard);
        server.post("/userLift/checkUserLift", api::checkUserLift);
        server.post("/thirdPartLogin/binding", req -> {
            req.user();
            throw Server.fail(CODE_BIND_FAILED, "微信授权无法验证，绑定失败");
        });
        server.post("/userTabel/getMySweetRankList", req -> api.page(req, api.sweetTimes.get(req.user().id), true));
        server.post("/userTabel/getMyFocusRankList", req -> api.page(req, api.follows.get(req.user().id), false));
        server.post("/userTabel/getMyFansRankList", req -> api.page(req, api.fansOf(req.user().id), false));
        server.post("/userTabel/getMyBlackRankList", req -> api.page(req, api.blacks.get(req.user().id), false));
        server.post("/friend/delSweetUser", req -> {
            int me = req.user().id;
            int other = req.intParam("touserId");
            if (api.remove(api.sweets, me, other) == null) {
                throw Server.fail(Server.CODE_BAD_PARAM, "不是你的密友");
            }
            api.remove(api.sweets, other, me);
            api.remove(api.sweetTimes, me, other);
            api.remove(api.sweetTimes, other, me);
            return "删除成功";
        });
        server.post("/friend/delBlackUser", req -> {
            if (api.remove(api.blacks, req.user().id, req.intParam("touserId")) == null) {
                throw Server.fail(Server.CODE_BAD_PARAM, "不在黑名单中");
            }
            return "移除成功";
        });
        return api;
    }

    private void initState() {
        String[][] pages = {
                {"earnRewards", "赚取奖励"}, {"inviteRewards", "邀请奖励"}, {"videoChatCard", "视频名片"},
                {"cash", "我的收益"}, {"bindPhone", "绑定手机"}, {"changePhone", "更换手机"},
                {"realName", "实名认证"}, {"bank", "结算账户"},
        };
        for (String[] p : pages) {
            server.pages.put(p[0], "<html><head><title>" + p[1] + "</title></head><body><h1>" + p[1] + "</h1></body></html>");
        }
        for (int i = 1; i <= 6; i++) {
            Map<String, Object> head = new LinkedHashMap<>();
            head.put("picId", i);
            head.put("headImage", server.baseUrl() + "/files/head" + i + ".png");
            heads.add(head);
            server.files.put("head" + i + ".png", solidPng(0xFF000000 | (i * 0x2A4F6B)));
        }
        String[] names = {"全球", "中国", "美国", "日本", "韩国", "泰国", "越南", "印度尼西亚"};
        int[] ids = {999999, 86, 1, 81, 82, 66, 84, 62};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> country = new LinkedHashMap<>();
            country.put("countryId", ids[i]);
            country.put("countryName", names[i]);
            countries.add(country);
        }
    }

    /** A 64x64 picture of one colour. */
    private static byte[] solidPng(int argb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, argb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public Profile profile(int userId) {
        return profiles.computeIfAbsent(userId, k -> new Profile());
    }

    // ---- relations, for this and other areas ----

    public void follow(int from, int to) {
        follows.computeIfAbsent(from, k -> new ConcurrentHashMap<>()).put(to, System.currentTimeMillis());
    }

    public void unfollow(int from, int to) {
        remove(follows, from, to);
    }

    public void block(int from, int to) {
        blacks.computeIfAbsent(from, k -> new ConcurrentHashMap<>()).put(to, System.currentTimeMillis());
    }

    /** Makes a and b sweet friends (or raises their sweet value) by the given amount. */
    public void addSweet(int a, int b, int value) {
        long now = System.currentTimeMillis();
        int total = sweets.computeIfAbsent(a, k -> new ConcurrentHashMap<>()).merge(b, value, Integer::sum);
        sweets.computeIfAbsent(b, k -> new ConcurrentHashMap<>()).put(a, total);
        sweetTimes.computeIfAbsent(a, k -> new ConcurrentHashMap<>()).putIfAbsent(b, now);
        sweetTimes.computeIfAbsent(b, k -> new ConcurrentHashMap<>()).putIfAbsent(a, now);
    }

    public Map<Integer, Long> fansOf(int userId) {
        Map<Integer, Long> fans = new LinkedHashMap<>();
        for (Map.Entry<Integer, Map<Integer, Long>> e : follows.entrySet()) {
            Long since = e.getValue().get(userId);
            if (since != null) {
                fans.put(e.getKey(), since);
            }
        }
        return fans;
    }

    private <V> V remove(Map<Integer, Map<Integer, V>> relation, int from, int to) {
        Map<Integer, V> m = relation.get(from);
        return m == null ? null : m.remove(to);
    }

    private static int size(Map<?, ?> m) {
        return m == null ? 0 : m.size();
    }

    /** One page (pageNo from 1) of Relation rows, newest first. */
    private List<Map<String, Object>> page(Server.Req req, Map<Integer, Long> relation, boolean sweet) {
        int me = req.user().id;
        int pageNo = Math.max(1, req.intParam("pageNo", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 20));
        List<Map.Entry<Integer, Long>> all = new ArrayList<>(relation == null ? Map.<Integer, Long>of().entrySet() : relation.entrySet());
        all.sort(Map.Entry.<Integer, Long>comparingByValue(Comparator.reverseOrder()).thenComparing(Map.Entry.comparingByKey()));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < all.size() && rows.size() < pageSize; i++) {
            Server.User other = server.users.get(all.get(i).getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userid", all.get(i).getKey());
            row.put("userPic", other == null ? null : other.head);
            row.put("nickName", other == null ? null : other.nickname);
            Map<Integer, Integer> mySweets = sweets.get(me);
            Integer value = mySweets == null ? null : mySweets.get(all.get(i).getKey());
            row.put("sweetCount", value == null ? 0 : value);
            row.put("updateTime", all.get(i).getValue());
            rows.add(row);
        }
        return rows;
    }

    // ---- own profile ----

    /** Age in whole years from a "y-m-d" birthday; 0 when there is none. */
    static int age(String birthday) {
        if (birthday == null || birthday.isEmpty()) {
            return 0;
        }
        String[] p = birthday.split("-");
        LocalDate born = LocalDate.of(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()));
        return java.time.Period.between(born, LocalDate.now()).getYears();
    }

    private Object getInfo(Server.Req req) {
        Server.User u = req.user();
        Profile p = profile(u.id);
        Map<String, Object> me = new LinkedHashMap<>();
        me.put("userid", u.id);
        me.put("name", u.nickname);
        me.put("year", age(u.birthday));
        me.put("userPic", u.head);
        me.put("isVideoCardOn", p.isVideoCardOn);
        me.put("videoCardCount", p.videoCardCount);
        me.put("sweetCounts", size(sweets.get(u.id)));
        me.put("focusCounts", size(follows.get(u.id)));
        me.put("fansCounts", fansOf(u.id).size());
        me.put("earnRewardsLink", req.baseUrl() + "/web/earnRewards");
        me.put("inviterRewardsLink", req.baseUrl() + "/web/inviteRewards");
        me.put("videochatCardLink", req.baseUrl() + "/web/videoChatCard");
        return me;
    }

    private Object getBindInfo(Server.Req req) {
        Server.User u = req.user();
        Profile p = profile(u.id);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("wxStatus", p.wxNickName == null ? 0 : 1);
        info.put("wxNickName", p.wxNickName);
        info.put("mobileStatus", u.phone == null ? 0 : 1);
        info.put("mobile", u.phone);
        info.put("mobileLink", req.baseUrl() + "/web/bindPhone");
        info.put("changeMobileLink", req.baseUrl() + "/web/changePhone");
        info.put("realNameStatus", p.realName == null ? 0 : 1);
        info.put("realName", p.realName);
        info.put("realNameLink", req.baseUrl() + "/web/realName");
        info.put("bankStatus", p.bankCard == null ? 0 : 1);
        info.put("bankCard", p.bankCard);
        info.put("bankLink", req.baseUrl() + "/web/bank");
        return info;
    }

    /** Changes whichever of nickName, headImage and birthday were sent. */
    private Object editUserInfo(Server.Req req) {
        Server.User u = req.user();
        String nickname = req.param("nickName");
        String head = req.param("headImage");
        String birthday = req.param("birthday");
        if (nickname == null && head == null && birthday == null) {
            throw Server.fail(Server.CODE_BAD_PARAM, "没有要修改的资料");
        }
        if (nickname != null && nickname.trim().isEmpty()) {
            throw Server.fail(Server.CODE_BAD_PARAM, "昵称不能为空");
        }
        if (head != null && heads.stream().noneMatch(h -> head.equals(h.get("headImage")))) {
            throw Server.fail(Server.CODE_BAD_PARAM, "头像不存在");
        }
        if (birthday != null) {
            int age;
            try {
                age = age(birthday);
            } catch (RuntimeException e) {
                throw Server.fail(Server.CODE_BAD_PARAM, "生日格式错误");
            }
            if (age < 18) {
                throw Server.fail(Server.CODE_BAD_PARAM, "未满18岁");
            }
            u.birthday = birthday;
        }
        if (nickname != null) {
            u.nickname = nickname.trim();
        }
        if (head != null) {
            u.head = head;
        }
        return "修改成功";
    }

    private Object setVideoChatCard(Server.Req req) {
        Server.User u = req.user();
        int value = req.intParam("value");
        if (value != 0 && value != 1) {
            throw Server.fail(Server.CODE_BAD_PARAM, "参数错误 value");
        }
        profile(u.id).isVideoCardOn = value;
        return "设置成功";
    }

    /** The income page; men buy energy in the app instead. */
    private Object checkUserLift(Server.Req req) {
        Server.User u = req.user();
        if (u.sex == 1) {
            throw Server.fail(Server.CODE_BAD_PARAM, "暂无收益");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nav_url", req.baseUrl() + "/web/cash");
        return m;
    }
}
