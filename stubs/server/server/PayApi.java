// Local replacement of the app's pay and gift endpoints: balance, recharge menu, pay orders (left unpaid), gift catalogue, sending gifts.
package server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Balances are the energy the video calls charge ({@link VideoApi#energy}), so one balance serves
 * calls, gifts and recharges. An order only records what was asked for: no payment service
 * answers here, so every order stays unpaid and adds nothing. A gift moves its price times the
 * count from the sender's balance to the receiver's gift income and is pushed to the receiver over
 * the IM. A lucky gift (gifttype 1) may win: the prize goes back to the sender's balance and the
 * sender hears of it over the IM (CNetMsgLuckyWindowPop). Each change of a balance or an income is
 * told to its user over the IM (CNetMsgUserInforChangeNotify).
 */
public class PayApi {

    /** The sender's balance is below the gifts' price. */
    public static final int CODE_NO_BALANCE = 10016;
    public static final int CODE_NO_SUCH_GIFT = 10017;
    public static final int CODE_NO_SUCH_USER = 2101;
    public static final int CODE_BAD_MONEY = 10021;

    /** The WeChat app id orders name; the app's manifest has the same (WEIXIN_PAY_ID). */
    public static final String WX_APP_ID = "wx_unregistered";

    private static final Map<Server, PayApi> APIS = new ConcurrentHashMap<>();

    private final Server server;
    private final AtomicLong nextOrderId = new AtomicLong(900001);

    /** The recharge menu: one tab per way to pay, each with its amounts. */
    public final List<Tab> menu = new ArrayList<>();
    /** Gift groups, and the gifts of each group id. */
    public final List<Group> groups = new ArrayList<>();
    public final Map<Integer, List<Gift>> gifts = new LinkedHashMap<>();
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    /** Every gift sent, oldest first. */
    public final List<GiftRecord> sent = new CopyOnWriteArrayList<>();
    /** Diamonds received in gifts, by receiver. */
    public final Map<Integer, Long> giftIncome = new ConcurrentHashMap<>();
    /** Lucky gifts: each one sent wins with this chance, paying the sender its price times the multiple. */
    public double luckyChance = 0.1;
    public int luckyMultiple = 10;
    public Random random = new Random();

    public static class Tab {
        public String paytitle;
        /** 0 Alipay, 1 WeChat. */
        public int sdktype;
        public int tabselected;
        public String icon;
        public List<Money> moneyList = new ArrayList<>();
    }

    public static class Money {
        public double money;
        public String descr;
        /** Diamonds the amount buys. */
        public int currency;
        public String label;

        Money(double money, int currency, String label) {
            this.money = money;
            this.currency = currency;
            this.descr = currency + "钻石";
            this.label = label;
        }
    }

    public static class Group {
        public int typeId;
        public String typeName;

        Group(int typeId, String typeName) {
            this.typeId = typeId;
            this.typeName = typeName;
        }
    }

    public static class Gift {
        public int giftid;
        public String giftname;
        public String pic_url;
        public long energy_consume;
        /** 0 normal, 1 lucky draw. */
        public int gifttype;
        public int type;
        public int lotterytype;
        public String descr = "";
        public int iscontinuity;
        public int isLabel;
        public String labelPic;
        public int isnew;
        public int isGroupBlush;
        public String groupBlushCounts;
        public int gift_amount;
    }

    public static class Order {
        public long orderId;
        public int userid;
        /** 0 Alipay, 1 WeChat. */
        public int sdktype;
        public double money;
        public int currency;
        public boolean paid;
    }

    public static class GiftRecord {
        public int from;
        public int to;
        public int giftid;
        public int count;
        public long cost;
        public int souceType;
        public long time;
    }

    private PayApi(Server server) {
        this.server = server;
    }

    public static PayApi register(Server server) {
        PayApi api = new PayApi(server);
        APIS.put(server, api);
        api.initState();
        server.post("/wealth/getMyWealth", req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("energyCounts", api.balance(req.user().id));
            return m;
        });
        server.post("/recharge/getRechargeMenuList", req -> {
            req.user();
            return api.menu;
        });
        server.post("/wxSdkPay/makeOrder", api::makeWxOrder);
        server.post("/aliSdkPay/makeOrder", api::makeAliOrder);
        server.post("/giftListConfig/giftTypeList", req -> {
            req.user();
            return api.groups;
        });
        server.post("/giftListConfig/queryGiftsListByPage", api::giftPage);
        server.post("/gift/sendgift", api::sendGift);
        return api;
    }

    /** The pay store of the server {@link Server#start()} runs. */
    public static PayApi get() {
        return APIS.get(Server.get());
    }

    /** The balances (shared with the video calls). */
    public Map<Integer, Long> balances() {
        return VideoApi.get().energy;
    }

    public long balance(int userId) {
        return balances().getOrDefault(userId, 0L);
    }

    /**
     * Adds delta to a user's balance (a negative delta takes from it) unless that leaves it below
     * zero; the user is told the new balance. Gifts, prizes, call minutes and top-ups all go here.
     */
    public boolean changeBalance(int userId, long delta) {
        synchronized (balances()) {
            long balance = balance(userId) + delta;
            if (balance < 0) {
                return false;
            }
            balances().put(userId, balance);
            tellWealth(userId, delta, 0);
            return true;
        }
    }

    /** CNetMsgUserInforChangeNotify over the IM: the user's balance and gift income, and what changed. */
    private void tellWealth(int userId, long balanceChange, long incomeChange) {
        ImServer im = ImGateApi.im();
        if (im == null) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("m_dwUserId", userId);
        body.addProperty("m_llChangeEnergyValue", balanceChange);
        body.addProperty("m_llEneryCounts", balance(userId));
        body.addProperty("m_llChangeIntegralValue", incomeChange);
        body.addProperty("m_llIntegralCounts", giftIncome.getOrDefault(userId, 0L));
        im.push(userId, "CNetMsgUserInforChangeNotify", body);
    }

    private void initState() {
        Tab wx = tab("微信支付", 1, 0.33f);
        Tab ali = tab("支付宝", 0, 0.58f);
        for (Tab t : new Tab[]{wx, ali}) {
            t.moneyList.add(new Money(6, 60, null));
            t.moneyList.add(new Money(30, 300, null));
            t.moneyList.add(new Money(68, 700, "送20"));
            t.moneyList.add(new Money(128, 1350, "送70"));
            t.moneyList.add(new Money(328, 3500, "送220"));
            t.moneyList.add(new Money(648, 7000, "超值"));
        }
        menu.add(wx);
        menu.add(ali);

        groups.add(new Group(1, "热门"));
        groups.add(new Group(2, "幸运"));
        String[] names = {"玫瑰", "棒棒糖", "咖啡", "爱心", "啤酒", "蛋糕", "香水", "钻戒", "跑车", "游艇", "城堡", "火箭"};
        long[] prices = {1, 2, 5, 10, 20, 52, 99, 188, 520, 1314, 3344, 9999};
        List<Gift> hot = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Gift g = gift(100 + i, names[i], prices[i], 0);
            g.iscontinuity = prices[i] <= 10 ? 1 : 0;
            g.isnew = i == names.length - 1 ? 1 : 0;
            hot.add(g);
        }
        gifts.put(1, hot);
        List<Gift> lucky = new ArrayList<>();
        String[] luckyNames = {"幸运星", "幸运草", "招财猫"};
        for (int i = 0; i < luckyNames.length; i++) {
            Gift g = gift(200 + i, luckyNames[i], 10L * (i + 1), 1);
            g.iscontinuity = 1;
            g.lotterytype = i + 1;
            lucky.add(g);
        }
        gifts.put(2, lucky);
    }

    private Tab tab(String title, int sdktype, float hue) {
        Tab t = new Tab();
        t.paytitle = title;
        t.sdktype = sdktype;
        t.icon = server.baseUrl() + "/files/pay_" + sdktype + ".png";
        server.files.put("pay_" + sdktype + ".png", picture(hue));
        return t;
    }

    private Gift gift(int id, String name, long price, int gifttype) {
        Gift g = new Gift();
        g.giftid = id;
        g.giftname = name;
        g.pic_url = server.baseUrl() + "/files/gift_" + id + ".png";
        server.files.put("gift_" + id + ".png", picture((id * 0.13f) % 1f));
        g.energy_consume = price;
        g.gifttype = gifttype;
        return g;
    }

    /** A plain placeholder picture: a square of one colour. */
    private static byte[] picture(float hue) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor(hue, 0.6f, 0.95f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private Gift findGift(int giftid) {
        for (List<Gift> list : gifts.values()) {
            for (Gift g : list) {
                if (g.giftid == giftid) {
                    return g;
                }
            }
        }
        return null;
    }

    /** An order for one of the menu's amounts of that way to pay; it is kept unpaid. */
    private Order newOrder(Server.Req req, int sdktype) {
        Server.User me = req.user();
        String value = req.need("money");
        double money;
        try {
            money = Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new Server.ApiError(CODE_BAD_MONEY, "充值金额错误");
        }
        Money item = null;
        for (Tab t : menu) {
            if (t.sdktype != sdktype) {
                continue;
            }
            for (Money m : t.moneyList) {
                if (m.money == money) {
                    item = m;
                }
            }
        }
        if (item == null) {
            throw new Server.ApiError(CODE_BAD_MONEY, "充值金额错误");
        }
        Order o = new Order();
        o.orderId = nextOrderId.getAndIncrement();
        o.userid = me.id;
        o.sdktype = sdktype;
        o.money = money;
        o.currency = item.currency;
        orders.add(o);
        return o;
    }

    private Object makeWxOrder(Server.Req req) {
        Order o = newOrder(req, 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appid", WX_APP_ID);
        m.put("partnerid", "local");
        m.put("prepay_id", "wx" + o.orderId);
        m.put("noncestr", Server.newToken());
        m.put("pack_age", "Sign=WXPay");
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("sign", Server.newToken());
        return m;
    }

    private Object makeAliOrder(Server.Req req) {
        Order o = newOrder(req, 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("partner", "local");
        m.put("seller_id", "local");
        m.put("notify_url", req.baseUrl() + "/aliSdkPay/notify");
        m.put("sign", Server.newToken());
        m.put("orderid", String.valueOf(o.orderId));
        m.put("subject", o.currency + "钻石");
        m.put("body", o.currency + "钻石");
        m.put("price", (int) o.money);
        return m;
    }

    private Object giftPage(Server.Req req) {
        req.user();
        List<Gift> list = gifts.getOrDefault(req.intParam("typeId"), new ArrayList<>());
        int pageNo = Math.max(1, req.intParam("pageNo", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 10));
        int from = Math.min(list.size(), (pageNo - 1) * pageSize);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalCount", list.size());
        m.put("listResult", new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize))));
        return m;
    }

    /**
     * The price is the catalogue's, whatever the client sends. The receiver gets the gift over the
     * IM, normal and lucky gifts under their own names.
     */
    private Object sendGift(Server.Req req) {
        Server.User me = req.user();
        Server.User to = server.users.get(req.intParam("getterid"));
        if (to == null || to.id == me.id) {
            throw new Server.ApiError(CODE_NO_SUCH_USER, "用户不存在");
        }
        Gift gift = findGift(req.intParam("giftid"));
        int count = req.intParam("count");
        if (gift == null || count <= 0) {
            throw new Server.ApiError(CODE_NO_SUCH_GIFT, "礼物不存在");
        }
        long cost = gift.energy_consume * count;
        if (!changeBalance(me.id, -cost)) {
            throw new Server.ApiError(CODE_NO_BALANCE, "余额不足，请充值");
        }
        giftIncome.merge(to.id, cost, Long::sum);
        tellWealth(to.id, 0, cost);
        GiftRecord r = new GiftRecord();
        r.from = me.id;
        r.to = to.id;
        r.giftid = gift.giftid;
        r.count = count;
        r.cost = cost;
        r.souceType = req.intParam("souceType", 0);
        r.time = System.currentTimeMillis();
        sent.add(r);
        pushGift(me, to, gift, count, r.time);
        if (gift.gifttype == 1) {
            draw(me, gift, count);
        }
        return "";
    }

    private void draw(Server.User me, Gift gift, int count) {
        int wins = 0;
        for (int i = 0; i < count; i++) {
            if (random.nextDouble() < luckyChance) {
                wins++;
            }
        }
        if (wins == 0) {
            return;
        }
        long prize = wins * gift.energy_consume * luckyMultiple;
        changeBalance(me.id, prize);
        ImServer im = ImGateApi.im();
        if (im == null) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("m_dwUID", me.id);
        body.addProperty("m_dwGiftCount", count);
        body.addProperty("m_szGiftName", gift.giftname);
        body.addProperty("m_dwWinCount", wins);
        body.addProperty("m_llWinEnergy", prize);
        body.addProperty("m_llWinEnergyGive", 0);
        body.addProperty("m_dwGiftType", gift.gifttype);
        body.addProperty("m_szWinDetail", wins + "×" + luckyMultiple + "倍");
        im.push(me.id, "CNetMsgLuckyWindowPop", body);
    }

    private void pushGift(Server.User from, Server.User to, Gift gift, int count, long time) {
        ImServer im = ImGateApi.im();
        if (im == null) {
            return;
        }
        JsonObject info = new JsonObject();
        info.addProperty("gift_id", gift.giftid);
        info.addProperty("gift_name", gift.giftname);
        info.addProperty("gift_pic", gift.pic_url);
        info.addProperty("gift_type", gift.gifttype);
        info.addProperty("from", from.id);
        info.addProperty("fromname", from.nickname);
        info.addProperty("fromUserPic", from.head);
        info.addProperty("to", to.id);
        info.addProperty("messageTime", String.valueOf(time));
        JsonObject body = new JsonObject();
        body.addProperty("m_dwUserId", to.id);
        body.addProperty("m_dwCount", count);
        body.addProperty("m_dwexp1", from.id);
        body.addProperty("m_szContent", Server.GSON.toJson(info));
        im.push(to.id, gift.gifttype == 0 ? "CNetMsCommPrivateNotify" : "CNetUserMsgIndianaGiftMsgNotify", body);
    }
}
