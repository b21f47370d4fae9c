// Part of the stand-in of the app's backend (stubs/server): the store (商家) area, stores with
// their discount coupons, the store list with cursor paging, publishing discounts, buying coupons.
package stubserver;

import java.time.LocalTime;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Req.check;
import static stubserver.Req.m;

final class StoreApi {
    static final int PAGE = 3;

    static void register(StubServer s) {
        s.on("shangjiaindex", q -> {
            User u = q.userOrNull();
            double[] pt = q.pointOr(u);
            String city = q.st.cityAt(pt, u);
            List<State.Store> near = q.st.stores.stream().filter(x -> State.sameCity(x.shi, city)).collect(Collectors.toList());
            List<State.Store> shown = near.isEmpty() ? q.st.stores : near;
            List<Object> sj = shown.stream().sorted(Comparator.comparingInt((State.Store x) -> x.zan).reversed())
                    .limit(4).map(x -> sj(q, x)).collect(Collectors.toList());
            List<Object> zk = State.pageDesc(q.st.coupons.stream().filter(y -> shown.contains(q.st.store(y.storeId)))
                    .collect(Collectors.toList()), y -> y.id, "", 6).stream()
                    .map(y -> zk(q, q.st.store(y.storeId), y.zhekou + "折", pt)).collect(Collectors.toList());
            return m("userfabuStatus", u == null ? "0" : u.sjrz == 1 && q.st.storeOf(u) != null ? "1" : "2",
                    "toppicture", q.st.urls(q.host, q.st.settings.banners), "zkqList", zk, "sjList", sj, "city", city);
        });
        s.on("shangjialist", q -> {
            User u = q.userOrNull();
            String key = q.s("searchKey");
            List<State.Store> match = q.st.stores.stream()
                    .filter(x -> key.isEmpty() || x.type.equals(key) || (x.title + x.introduce + x.address).contains(key))
                    .collect(Collectors.toList());
            double[] pt = q.pointOr(u);
            List<Object> page = State.pageDesc(match, x -> x.id, q.s("nowpage"), PAGE).stream()
                    .map(x -> zk(q, x, best(q.st, x), pt)).collect(Collectors.toList());
            return m("toppicture", q.url(q.st.settings.storeListPicture), "sjList", page);
        });
        s.on("shangjiafabuindex", q -> {
            User u = q.user();
            return m("note", "每发布一种折扣消耗" + q.st.settings.discountCost + "众享晶石", "zxjs", State.fmt(u.zxjs),
                    "zhekouList", q.st.settings.zhekouList);
        });
        s.on("shangjiafabu", q -> {
            User u = q.user();
            State.Store store = q.st.storeOf(u);
            check(u.sjrz == 1 && store != null, "请先完成商家认证");
            List<String> picks = State.keys(q.s("zhekou"));
            check(!picks.isEmpty(), "请选择折扣");
            check(q.st.settings.zhekouList.containsAll(picks), "折扣不正确");
            int cost = picks.size() * q.st.settings.discountCost;
            check(u.zxjs >= cost, "众享晶石不足，发布需要" + cost + "众享晶石");
            u.zxjs = State.round2(u.zxjs - cost);
            for (String z : picks) {
                State.Yhj y = new State.Yhj();
                y.id = q.st.next();
                y.storeId = store.id;
                y.zhekou = z;
                y.price = q.st.settings.couponPrice;
                y.stock = q.st.settings.couponStock;
                y.t = System.currentTimeMillis();
                q.st.coupons.add(y);
                q.st.rec(u.uid, "fabu", "2", q.st.couponTitle(y), "售价" + y.price + "众享币");
            }
            q.st.msg(u.uid, 3, "折扣已发布", store.title + "发布了" + String.join("折、", picks) + "折优惠券，消耗" + cost + "众享晶石。");
            return null;
        });
        s.on("shangjiadetail", q -> {
            User u = q.userOrNull();
            State.Store store = q.st.store(Req.toInt(q.s("id"), -1));
            check(store != null, "商家不存在");
            List<Object> yhj = State.pageDesc(q.st.coupons.stream().filter(y -> y.storeId == store.id).collect(Collectors.toList()),
                    y -> y.id, "", Integer.MAX_VALUE).stream().map(y -> m("id", "Y" + y.id,
                    "picture", q.firstUrl(store.pictures), "title", y.zhekou + "折优惠券",
                    "introduce", "购买后30天内有效", "price", y.price, "zhekouquan", String.valueOf(y.stock))).collect(Collectors.toList());
            List<Object> related = q.st.stores.stream().filter(c -> c != store)
                    .sorted(Comparator.comparing((State.Store c) -> !c.type.equals(store.type)).thenComparingLong(c -> c.id))
                    .limit(4).map(c -> sj(q, c)).collect(Collectors.toList());
            return m("pictures", q.st.urls(q.host, store.pictures), "title", store.title, "introduce", store.introduce,
                    "region", store.sheng + store.shi + store.qu + store.address, "zhekouquan", String.valueOf(stock(q.st, store)),
                    "phone", store.phone, "zan", String.valueOf(store.zan), "yingyeStatus", open(store.time) ? "营业中" : "休息中",
                    "time", store.time, "juli", State.juli(q.pointOr(u), store.lon, store.lat),
                    "is_set_pay_password", u == null ? "0" : u.paySet(), "yhjList", yhj, "sjList", related);
        });
    }

    /** exchangeconfirm with a coupon id ("Y..."): pay password, price in 众享币, stock. */
    static Object buyCoupon(Req q, User u) {
        State.Yhj y = q.st.yhj(Req.toInt(q.s("exchangeId").substring(1), -1));
        check(y != null, "优惠券不存在");
        u.checkPay(q.s("payPassword"));
        check(y.stock > 0, "优惠券已售罄");
        check(u.zxb >= y.price, "众享币余额不足");
        u.zxb = State.round2(u.zxb - y.price);
        y.stock--;
        State.Owned o = new State.Owned();
        o.id = q.st.next();
        o.uid = u.uid;
        o.yhjId = y.id;
        o.tiaoma = String.format("ZK%08d%04d", o.id, u.uid % 10000);
        o.t = System.currentTimeMillis();
        q.st.owned.add(o);
        q.st.rec(u.uid, "order", "2", q.st.couponTitle(y), "支付" + y.price + "众享币");
        q.st.tx(u.uid, y.price);
        q.st.msg(u.uid, 3, "优惠券购买成功", "您已购买" + q.st.couponTitle(y) + "，支付" + y.price + "众享币。");
        return null;
    }

    private static int stock(State st, State.Store x) {
        return st.coupons.stream().filter(y -> y.storeId == x.id).mapToInt(y -> y.stock).sum();
    }

    /** The store's best discount on sale, e.g. "8.5折", or "". */
    private static String best(State st, State.Store x) {
        return st.coupons.stream().filter(y -> y.storeId == x.id && y.stock > 0).map(y -> y.zhekou)
                .min(Comparator.comparingDouble(Double::parseDouble)).map(z -> z + "折").orElse("");
    }

    private static boolean open(String time) {
        try {
            String[] hours = time.split("-");
            LocalTime now = LocalTime.now();
            return !now.isBefore(LocalTime.parse(hours[0])) && now.isBefore(LocalTime.parse(hours[1]));
        } catch (RuntimeException e) {
            return true;
        }
    }

    private static Object sj(Req q, State.Store x) {
        return m("id", String.valueOf(x.id), "title", x.title, "picture", q.firstUrl(x.pictures),
                "introduce", x.introduce, "zhekou", best(q.st, x), "zhekouquan", String.valueOf(stock(q.st, x)),
                "zan", String.valueOf(x.zan));
    }

    /** Zk: a discount of a store; its id is the store's id. */
    private static Object zk(Req q, State.Store x, String zhekou, double[] pt) {
        return m("id", String.valueOf(x.id), "title", x.title, "picture", q.firstUrl(x.pictures),
                "introduce", x.introduce, "type", x.type, "region", x.shi + x.qu, "juli", State.juli(pt, x.lon, x.lat),
                "zhekou", zhekou, "time", x.time);
    }

    /** Home's Merchant item. */
    static Object merchant(Req q, State.Store x) {
        return m("picture", q.firstUrl(x.pictures), "city", x.shi, "title", x.title,
                "price", x.price.isEmpty() ? best(q.st, x) : x.price);
    }
}
