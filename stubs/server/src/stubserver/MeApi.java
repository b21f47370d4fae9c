// Part of the stand-in of the app's backend (stubs/server): the personal centre (我的), the user's
// summary, profile and shop, coupons, purchases and publications (cursor paging), referrals.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static stubserver.Req.check;
import static stubserver.Req.m;
import static stubserver.State.fmt;

final class MeApi {
    static final int PAGE = 4;

    static void register(StubServer s) {
        s.on("myindexer", q -> summary(q, q.user()));
        s.on("myinfo", q -> info(q, q.user()));
        s.on("myorder", q -> records(q, "order"));
        s.on("myfabu", q -> records(q, "fabu"));
        s.on("myzhekouquan", q -> {
            User u = q.user();
            int status = Req.toInt(q.s("status"), 0);
            List<State.Owned> mine = q.st.owned.stream()
                    .filter(o -> o.uid == u.uid && (status == 1 ? !o.used : status != 2 || o.used)).collect(Collectors.toList());
            List<Object> page = State.pageDesc(mine, o -> o.id, q.s("lastId"), PAGE).stream().map(o -> {
                State.Yhj y = q.st.yhj(o.yhjId);
                State.Store store = q.st.store(y.storeId);
                return (Object) m("id", String.valueOf(o.id), "zhekou", y.zhekou + "折", "title", y.zhekou + "折优惠券",
                        "name", store == null ? "" : store.title, "tiaoma", o.tiaoma);
            }).collect(Collectors.toList());
            return m("zhekouquan", page);
        });
        s.on("myinfoindexupdate", q -> {
            User u = q.user();
            if (!q.s("nickname").isEmpty()) u.nickname = q.s("nickname");
            if (!q.s("picture").isEmpty()) u.picture = q.s("picture");
            put(q, "sex", v -> u.sex = v);
            put(q, "age", v -> u.age = v);
            put(q, "city", v -> u.city = v);
            put(q, "introduce", v -> u.introduce = v);
            State.Store store = q.st.storeOf(u);
            if (store != null) {
                put(q, "shangjiaName", v -> store.title = v);
                put(q, "shangjiaIntroduce", v -> store.introduce = v);
                put(q, "shangjiaType", v -> store.type = v);
                put(q, "shangjiaPhone", v -> store.phone = v);
                put(q, "shangjiaAddress", v -> store.address = v);
                put(q, "shangjiaTime", v -> store.time = v);
                put(q, "shangjiapictures", v -> store.pictures = State.keys(v));
                // "省 市 区" from the city picker; an empty province/city/district keeps the stored one
                String[] city = q.s("shangjiaCity").split("\\s+");
                if (city.length == 3) {
                    store.sheng = city[0];
                    store.shi = city[1];
                    store.qu = city[2];
                }
                if (!q.s("shangjiSheng").isEmpty()) store.sheng = q.s("shangjiSheng");
                if (!q.s("shangjiaShi").isEmpty()) store.shi = q.s("shangjiaShi");
                if (!q.s("shangjiaQu").isEmpty()) store.qu = q.s("shangjiaQu");
                double[] pt = q.point();
                if (pt != null) {
                    store.lon = pt[0];
                    store.lat = pt[1];
                }
            }
            return null;
        });
        s.on("myrecommend", q -> {
            User u = q.user();
            List<User> invited = invited(q.st, u);
            long verified = invited.stream().filter(x -> x.smrz == 1).count();
            List<Object> list = invited.stream().map(x -> (Object) m("is_shiming", x.smrz == 1 ? "1" : "0",
                    "real_name", x.shownName(), "level", x.level, "bushu", String.valueOf(x.stepsOn(State.today())),
                    "picture", q.url(x.picture))).collect(Collectors.toList());
            return m("picture", q.url(u.picture), "real_name", u.shownName(), "city", u.city,
                    "tuijian_num", String.valueOf(invited.size()), "shiming_num", String.valueOf(verified),
                    "noshiming_num", String.valueOf(invited.size() - verified), "myrecommend", list);
        });
        s.on("myrecommenddetail", q -> referralMonth(q, State.today().substring(0, 7)));
        s.on("myrecommenddetailsearch", q -> {
            check(q.s("date").matches("^\\d{4}-\\d{2}(-\\d{2})?$"), "请选择正确的月份");
            return referralMonth(q, q.s("date").substring(0, 7));
        });
    }

    private static void put(Req q, String key, Consumer<String> set) {
        if (q.has(key)) set.accept(q.s(key));
    }

    private static List<User> invited(State st, User u) {
        return st.users.stream().filter(x -> x.referrer == u.uid).sorted(Comparator.comparingInt(x -> x.uid))
                .collect(Collectors.toList());
    }

    /** UserEntity: the personal centre's summary. */
    static Object summary(Req q, User u) {
        long unused = q.st.owned.stream().filter(o -> o.uid == u.uid && !o.used).count();
        return m("picture", q.url(u.picture), "name", u.nickname, "hanshui", String.valueOf(u.hanshui),
                "zhekouquan", String.valueOf(unused), "zxb", fmt(u.zxb), "zxjs", fmt(u.zxjs), "zxq", fmt(u.zxq),
                "is_jsyrz", String.valueOf(u.jsyrz), "is_sjrz", String.valueOf(u.sjrz), "is_xxbrz", String.valueOf(u.xxbrz),
                "is_smrz", String.valueOf(u.smrz), "level", u.level,
                "is_show_store", u.sjrz == 1 && q.st.storeOf(u) != null ? "1" : "0",
                "mylink", "http://" + q.host + "/page/invite/" + u.inviteCode, "myskm", "skm:" + u.uid);
    }

    /** UserEditEntity: profile and shop. */
    private static Object info(Req q, User u) {
        State.Store x = q.st.storeOf(u);
        Double lon = x != null && x.lon != null ? x.lon : u.lon;
        Double lat = x != null && x.lat != null ? x.lat : u.lat;
        List<Object> pictures = new ArrayList<>();
        if (x != null) {
            x.pictures.forEach(k -> pictures.add(m("pictureUrl", q.url(k), "pictureKey", k)));
        }
        return m("nickname", u.nickname, "picture", q.url(u.picture), "introduce", u.introduce, "sex", u.sex, "age", u.age, "city", u.city,
                "longitude", lon == null ? "" : String.valueOf(lon), "latitude", lat == null ? "" : String.valueOf(lat),
                "shangjiaName", x == null ? "" : x.title, "shangjiaIntroduce", x == null ? "" : x.introduce,
                "shangjiaType", x == null ? "" : x.type, "shangjiaPhone", x == null ? "" : x.phone,
                "shangjiaAddress", x == null ? "" : x.address, "shangjiaSheng", x == null ? "" : x.sheng,
                "shangjiaShi", x == null ? "" : x.shi, "shangjiaQu", x == null ? "" : x.qu,
                "shangjiaTime", x == null ? "" : x.time, "shangjiapictures", pictures);
    }

    /** myorder / myfabu: tab 0 all, 1 折扣券 (type "2"), 2 货源 (type "3"), 3 同城 (type "1"). */
    private static Object records(Req q, String kind) {
        User u = q.user();
        String type = new String[]{"", "2", "3", "1"}[Math.max(0, Math.min(3, Req.toInt(q.s("status"), 0)))];
        List<State.Rec> mine = q.st.recs.stream().filter(r -> r.uid == u.uid && r.kind.equals(kind)
                && (type.isEmpty() || r.type.equals(type))).collect(Collectors.toList());
        return m("order", State.pageDesc(mine, r -> r.id, q.s("lastId"), PAGE).stream()
                .map(r -> m("id", String.valueOf(r.id), "fabuTime", State.time(r.t), "type", r.type, "title", r.title,
                        "introduce", r.intro)).collect(Collectors.toList()));
    }

    /** TradeRecordEntity: the invited users' 众享币 movements of a month ("yyyy-MM") and the commission. */
    private static Object referralMonth(Req q, String month) {
        User u = q.user();
        List<User> invited = invited(q.st, u);
        double rate = q.st.settings.commission;
        String yesterday = State.day(System.currentTimeMillis() - 1440 * State.MINUTE);
        List<State.Tx> txs = q.st.ledger.stream().filter(x -> invited.stream().anyMatch(i -> i.uid == x.uid)).collect(Collectors.toList());
        List<State.Tx> inMonth = txs.stream().filter(x -> State.day(x.t).startsWith(month)).collect(Collectors.toList());
        double monthSum = inMonth.stream().mapToDouble(x -> x.amount).sum();
        double daySum = txs.stream().filter(x -> State.day(x.t).equals(yesterday)).mapToDouble(x -> x.amount).sum();
        // a row per movement of the month (the rows show no fields)
        List<Object> items = inMonth.stream().map(x -> (Object) m()).collect(Collectors.toList());
        return m("picture", q.url(u.picture), "real_name", u.shownName(), "is_smrz", String.valueOf(u.smrz),
                "is_jsyrz", String.valueOf(u.jsyrz), "is_xxbrz", String.valueOf(u.xxbrz), "is_sjrz", String.valueOf(u.sjrz),
                "level", u.level, "month", month, "benyuejiaoyi", fmt(monthSum), "benyueticheng", fmt(monthSum * rate),
                "zuorijiaoyi", fmt(daySum), "zuoriticheng", fmt(daySum * rate), "wangqijiaoyi", items);
    }

    /** GET /page/invite/<code>: the invitation a user's invite link shows. */
    static String invitePage(State st, String host, String code) {
        User u = st.users.stream().filter(x -> x.inviteCode.equals(code)).findFirst().orElse(null);
        if (u == null) return null;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>邀请</title></head><body>"
                + "<img src=\"" + CitiesApi.esc(st.url(host, u.picture)) + "\" width=\"80\">"
                + "<h2>" + CitiesApi.esc(u.nickname) + " 邀请您加入</h2><p>邀请码：" + CitiesApi.esc(u.inviteCode) + "</p></body></html>";
    }
}
