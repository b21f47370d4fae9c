// Part of the stand-in of the app's backend (stubs/server): the logistics area, freight sources
// (list with filters and cursor paging, detail, taking an order, publishing) and saved routes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stubserver.Req.check;
import static stubserver.Req.m;

final class LogisticsApi {
    static final int PAGE = 5;
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");
    private static final String[] LINE_KEYS = {"zhdzSheng", "zhdzShi", "zhdzQu", "zhdzAddress", "xhdzSheng", "xhdzShi", "xhdzQu", "xhdzAddress"};

    static void register(StubServer s) {
        s.on("wuliumyline", q -> {
            User u = q.user();
            List<Object> lines = State.pageDesc(q.st.lines.stream().filter(l -> l.uid == u.uid).collect(Collectors.toList()),
                    l -> l.id, "", Integer.MAX_VALUE).stream().map(LogisticsApi::line).collect(Collectors.toList());
            return m("mylines", lines);
        });
        s.on("wuliumylineadd", q -> {
            User u = q.user();
            check(!q.s("zhdzSheng").isEmpty(), "请选择装货省市区");
            check(!q.s("xhdzSheng").isEmpty(), "请选择卸货省市区");
            State.Line l = q.s("lineId").isEmpty() ? new State.Line() : ownLine(q, u);
            if (l.id == 0) {
                l.id = q.st.next();
                l.uid = u.uid;
                l.t = System.currentTimeMillis();
                q.st.lines.add(l);
            }
            l.zhdzSheng = q.s("zhdzSheng");
            l.zhdzShi = q.s("zhdzShi");
            l.zhdzQu = q.s("zhdzQu");
            l.zhdzAddress = q.s("zhdzAddress");
            l.xhdzSheng = q.s("xhdzSheng");
            l.xhdzShi = q.s("xhdzShi");
            l.xhdzQu = q.s("xhdzQu");
            l.xhdzAddress = q.s("xhdzAddress");
            l.updated = System.currentTimeMillis();
            return null;
        });
        s.on("wuliumylinedelete", q -> {
            q.st.lines.remove(ownLine(q, q.user()));
            return null;
        });
        s.on("wuliufabu", q -> {
            User u = q.user();
            check(u.smrz == 1, "请先完成实名认证");
            for (String k : new String[]{"title", "zhdzSheng", "xhdzSheng", "huowuName", "phone", "fabuName"}) {
                check(!q.s(k).isEmpty(), "请填写完整的货源信息");
            }
            int shuliang = toInt(q.s("huowuShuliang"));
            check(shuliang > 0, "货物数量必须大于0");
            State.Freight f = new State.Freight();
            f.id = q.st.next();
            f.uid = u.uid;
            f.t = System.currentTimeMillis();
            f.title = q.s("title");
            f.zhdzSheng = q.s("zhdzSheng");
            f.zhdzShi = q.s("zhdzShi");
            f.zhdzQu = q.s("zhdzQu");
            f.zhdzAddress = q.s("zhdzAddress");
            f.xhdzSheng = q.s("xhdzSheng");
            f.xhdzShi = q.s("xhdzShi");
            f.xhdzQu = q.s("xhdzQu");
            f.xhdzAddress = q.s("xhdzAddress");
            f.gonglishu = q.s("gonglishu");
            f.huowuName = q.s("huowuName");
            f.huowuDanwei = q.s("huowuDanwei");
            f.huowuShuliang = shuliang;
            f.yunfee = toInt(q.s("yunfee"));
            f.yongcheType = q.s("yongcheType");
            f.chechang = q.s("chechang");
            f.chexing = q.s("chexing");
            f.zhuanghuoTime = q.s("zhuanghuoTime");
            f.huowuWeight = toInt(q.s("huowuWeight"));
            f.price = toInt(q.s("isXxfee"));
            f.isXxfee = f.price > 0 ? 1 : 0;
            f.phone = q.s("phone");
            f.fabuName = q.s("fabuName");
            double[] pt = q.point();
            f.lon = pt == null ? u.lon : (Double) pt[0];
            f.lat = pt == null ? u.lat : (Double) pt[1];
            q.st.freights.add(f);
            q.st.rec(u.uid, "fabu", "3", f.title, f.huowuName + " " + f.huowuShuliang + f.huowuDanwei);
            history(q.st, "lishichufadi", f.zhdzShi);
            history(q.st, "lishimudidi", f.xhdzShi);
            q.st.msg(u.uid, 2, "货源已发布", f.title + "（" + f.zhdzShi + " → " + f.xhdzShi + "）");
            return null;
        });
        s.on("wuliuindex", q -> {
            User u = q.userOrNull();
            List<State.Freight> match = q.st.freights.stream().filter(f -> matches(q, f)).collect(Collectors.toList());
            String cursor = q.s("nowpage").equals("1") ? "" : q.s("nowpage");
            double[] pt = q.pointOr(u);
            List<Object> list = State.pageDesc(match, f -> f.id, cursor, PAGE).stream()
                    .map(f -> freightOut(q, f, u, pt)).collect(Collectors.toList());
            return m("sumPages", (match.size() + PAGE - 1) / PAGE, "sumNums", match.size(),
                    "userStatus", userStatus(u), "userfabuStatus", userStatus(u), "list", list);
        });
        s.on("wuliudetail", q -> {
            User u = q.userOrNull();
            return freightOut(q, freight(q, q.s("wuliuId")), u, q.pointOr(u));
        });
        s.on("wuliubuy", q -> {
            User u = q.user();
            check(u.smrz == 1, "请先完成实名认证");
            State.Freight f = freight(q, q.s("wuliuId"));
            check(f.uid != u.uid, "不能接自己发布的货源");
            int n = Req.toInt(q.s("buyHuowuShuliang"), 0);
            int left = f.huowuShuliang - f.buy_huowuShuliang;
            check(n > 0, "接单数量必须大于0");
            check(n <= left, "接单数量不能超过剩余数量" + left);
            check(u.zxq >= f.price, "众享券不足，请先兑换");
            u.zxq = State.round2(u.zxq - f.price);
            f.buyers.merge(u.uid, n, Integer::sum);
            f.buy_huowuShuliang += n;
            q.st.rec(u.uid, "order", "3", f.title, "接单" + n + f.huowuDanwei);
            q.st.msg(u.uid, 2, "接单成功", f.title + "：接单" + n + f.huowuDanwei + "，联系人" + f.fabuName + " " + f.phone);
            q.st.msg(f.uid, 2, "货源有新接单", u.nickname + "接单" + n + f.huowuDanwei + "：" + f.title);
            return null;
        });
    }

    static String userStatus(User u) {
        return u == null ? "0" : u.smrz == 1 ? "1" : "2";
    }

    private static int toInt(String s) {
        Double d = Req.toDouble(s);
        return d == null ? 0 : (int) Math.round(d);
    }

    static State.Freight freight(Req q, String id) {
        for (State.Freight f : q.st.freights) {
            if (String.valueOf(f.id).equals(id)) return f;
        }
        throw Req.fail("货源不存在");
    }

    private static State.Line ownLine(Req q, User u) {
        for (State.Line l : q.st.lines) {
            if (l.uid == u.uid && String.valueOf(l.id).equals(q.s("lineId"))) return l;
        }
        throw Req.fail("路线不存在");
    }

    private static Object line(State.Line l) {
        JsonObject o = StubServer.OUT.toJsonTree(l).getAsJsonObject();
        o.addProperty("title", l.zhdzShi + " → " + l.xhdzShi);
        o.addProperty("create_time", State.time(l.t));
        o.addProperty("update_time", State.time(l.updated));
        o.addProperty("zhdz", l.zhdzSheng + l.zhdzShi + l.zhdzQu + l.zhdzAddress);
        o.addProperty("xhdz", l.xhdzSheng + l.xhdzShi + l.xhdzQu + l.xhdzAddress);
        return o;
    }

    /** A freight source as LogisticsEntity; the phone shows to its owner and its buyers only. */
    static JsonObject freightOut(Req q, State.Freight f, User u, double[] pt) {
        JsonObject o = StubServer.OUT.toJsonTree(f).getAsJsonObject();
        User owner = q.st.userById(f.uid);
        boolean sees = u != null && (u.uid == f.uid || f.buyers.containsKey(u.uid));
        int left = f.huowuShuliang - f.buy_huowuShuliang;
        o.addProperty("picture", owner == null ? "" : q.url(owner.picture));
        o.addProperty("userStatus", userStatus(u));
        o.addProperty("create_time", State.time(f.t));
        o.addProperty("update_time", State.time(f.t));
        o.addProperty("zhdz", f.zhdzSheng + f.zhdzShi + f.zhdzQu);
        o.addProperty("xhdz", f.xhdzSheng + f.xhdzShi + f.xhdzQu);
        o.addProperty("juli", State.juli(pt, f.lon, f.lat));
        o.addProperty("shengyu", String.valueOf(left));
        o.addProperty("phone", sees ? f.phone : State.mask(f.phone));
        o.addProperty("isShowNoNums", sees ? "0" : "1");
        o.addProperty("isShowPayButton", u != null && u.smrz == 1 && !sees && left > 0 ? "1" : "0");
        return o;
    }

    private static void history(State st, String list, String city) {
        JsonArray a = st.config.getAsJsonObject("wuliu").getAsJsonArray(list);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsString().equals(city)) return;
        }
        if (!city.isEmpty()) a.add(city);
    }

    /** Each filter is a comma list; an entity matches when any entry matches ("" / "custom" ignored). */
    private static boolean matches(Req q, State.Freight f) {
        String from = f.zhdzSheng + f.zhdzShi + f.zhdzQu + f.zhdzAddress;
        String to = f.xhdzSheng + f.xhdzShi + f.xhdzQu + f.xhdzAddress;
        List<String> lengths = State.keys(f.chechang);
        List<String> kinds = State.keys(f.chexing);
        return any(q.s("zhdz"), e -> from.contains(e.replaceAll("市$", "")))
                && any(q.s("xhdz"), e -> to.contains(e.replaceAll("市$", "")))
                && any(q.s("yongcheType"), e -> e.equals(f.yongcheType))
                && any(q.s("zhuanghuoTime"), e -> day(e).equals(f.zhuanghuoTime))
                && any(q.s("zlfw"), e -> inRange(e, f.huowuWeight))
                && any(q.s("chechang"), e -> lengths.stream().anyMatch(l -> sameNumber(l, e)))
                && any(q.s("chexin"), kinds::contains);
    }

    private static boolean any(String filter, Predicate<String> p) {
        List<String> entries = State.keys(filter).stream().filter(e -> !e.equals("custom")).collect(Collectors.toList());
        return entries.isEmpty() || entries.stream().anyMatch(p);
    }

    /** 今天 / 明天 / 后天 as a date; any other entry as itself. */
    private static String day(String e) {
        int offset = e.equals("今天") ? 0 : e.equals("明天") ? 1 : e.equals("后天") ? 2 : -1;
        return offset < 0 ? e : State.day(System.currentTimeMillis() + offset * 1440 * State.MINUTE);
    }

    /** "5-10吨", "20吨以上", "5吨以下" or a typed "3-8". */
    private static boolean inRange(String e, int weight) {
        Matcher m = NUMBER.matcher(e);
        double lo = m.find() ? Double.parseDouble(m.group()) : 0;
        double hi = m.find() ? Double.parseDouble(m.group()) : e.contains("以下") ? lo : Double.MAX_VALUE;
        if (e.contains("以下")) lo = 0;
        return weight >= lo && weight <= hi;
    }

    private static boolean sameNumber(String a, String b) {
        Matcher x = NUMBER.matcher(a);
        Matcher y = NUMBER.matcher(b);
        return x.find() && y.find() ? Double.parseDouble(x.group()) == Double.parseDouble(y.group()) : a.equals(b);
    }
}
