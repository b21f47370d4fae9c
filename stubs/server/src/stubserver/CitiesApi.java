// Part of the stand-in of the app's backend (stubs/server): the same-city (同城) area, listings
// by category with cursor paging, paying to see a contact, publishing, and each listing's page.
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Req.check;
import static stubserver.Req.m;

final class CitiesApi {
    static final int PAGE = 3;
    /** The names of a listing's type-specific fields on its page. */
    private static final Map<String, Object> BASE = m("base_zhaopin_renshu", "招聘人数", "base_zhaopin_jingyan", "经验要求",
            "base_zhaopin_xueli", "学历要求", "base_zhaopin_guimo", "公司规模", "base_zhaopin_xingzhi", "公司性质",
            "base_zhaopin_hangye", "所属行业", "base_fangwu_mingzi", "小区", "base_fangwu_louceng", "楼层",
            "base_fangwu_mianji", "产权面积", "base_fangwu_huxing", "户型", "base_fangwu_chaoxiang", "朝向",
            "base_fangwu_zhuangxiu", "装修", "base_fangwu_shijian", "修建时间", "base_fangwu_dianti", "电梯",
            "base_qiche_shangpaishijian", "上牌时间", "base_qiche_licheng", "里程", "base_qiche_pailiang", "排量",
            "base_qiche_bianshu", "变速", "base_qiche_yanse", "颜色", "base_qiche_zuoweishu", "座位数", "base_qiche_chengshi", "所在城市");

    static void register(StubServer s) {
        s.on("tongchengindex", q -> {
            User u = q.userOrNull();
            List<Object> newest = State.pageDesc(q.st.listings, l -> l.id, "", 10).stream()
                    .map(l -> fabu(q, l, u)).collect(Collectors.toList());
            return m("city", q.st.cityAt(q.pointOr(u), u), "note", q.st.settings.cityNote,
                    "smrz", u == null ? -1 : u.smrz == 1 ? 1 : 0, "bigtype", bigTypes(q.st), "fabulist", newest);
        });
        s.on("tongchenglist", q -> {
            User u = q.userOrNull();
            String big = q.s("bigtype");
            List<String> small = smallTypes(q.st, big);
            String pick = q.s("samlltype");
            boolean all = pick.isEmpty() || pick.equals(small.get(0));
            String search = q.s("search");
            List<State.Listing> match = q.st.listings.stream()
                    .filter(l -> big.isEmpty() || l.bigtype.equals(big))
                    .filter(l -> all || l.samlltype.equals(pick))
                    .filter(l -> search.isEmpty() || (l.title + l.introduce + l.address_shi + l.address_qu + l.address).contains(search))
                    .collect(Collectors.toList());
            List<Object> page = State.pageDesc(match, l -> l.id, q.s("nowpage"), PAGE).stream()
                    .map(l -> fabu(q, l, u)).collect(Collectors.toList());
            JsonElement type = typeOf(q.st, big);
            String ad = type != null && type.getAsJsonObject().has("ad") ? q.url(type.getAsJsonObject().get("ad").getAsString()) : "";
            return m("ad_picture", ad, "smalltype", small, "fabulist", page);
        });
        s.on("tongchengbuy", q -> {
            User u = q.user();
            State.Listing l = listing(q.st, q.s("fabu_id"));
            if (l.uid == u.uid || l.payers.contains(u.uid)) {
                return null; // paid once, seen for good
            }
            int price = q.st.settings.tongchengPrice;
            check(u.zxq >= price, "众享券不足，请先兑换");
            u.zxq = State.round2(u.zxq - price);
            l.payers.add(u.uid);
            q.st.rec(u.uid, "order", "1", "查看联系方式：" + l.title, "支付" + price + "众享券");
            q.st.msg(u.uid, 1, "支付成功", "您已支付" + price + "众享券查看「" + l.title + "」，联系人" + l.lianxiren_name + " " + l.lianxiren_phone);
            return null;
        });
        s.on("tongchengfabufenleibig", q -> m("bigtype", bigTypes(q.st)));
        s.on("tongchengfabu", q -> {
            User u = q.user();
            check(typeOf(q.st, q.s("bigtype")) != null, "请选择发布类型");
            for (String k : new String[]{"title", "introduce", "lianxiren_name", "lianxiren_phone"}) {
                check(!q.s(k).isEmpty(), "请填写完整的发布信息");
            }
            State.Listing l = new State.Listing();
            l.id = q.st.next();
            l.uid = u.uid;
            l.t = System.currentTimeMillis();
            l.bigtype = q.s("bigtype");
            l.samlltype = q.s("samlltype");
            l.title = q.s("title");
            l.introduce = q.s("introduce");
            l.price = q.s("price");
            l.lianxiren_name = q.s("lianxiren_name");
            l.lianxiren_phone = q.s("lianxiren_phone");
            l.address_sheng = q.s("address_sheng");
            l.address_shi = q.s("address_shi");
            l.address_qu = q.s("address_qu");
            l.address = q.s("address");
            l.pictures = State.keys(q.s("pictures"));
            for (Map.Entry<String, String> e : q.p.entrySet()) {
                if (e.getKey().startsWith("base_") && !e.getValue().trim().isEmpty()) {
                    l.base.put(e.getKey(), e.getValue().trim());
                }
            }
            double[] pt = q.point();
            l.lon = pt == null ? u.lon : (Double) pt[0];
            l.lat = pt == null ? u.lat : (Double) pt[1];
            q.st.listings.add(l);
            q.st.rec(u.uid, "fabu", "1", l.title, l.bigtype + " " + l.introduce);
            q.st.msg(u.uid, 1, "发布成功", "您的" + l.bigtype + "信息「" + l.title + "」已发布。");
            return null;
        });
    }

    static List<String> bigTypes(State st) {
        List<String> names = new ArrayList<>();
        st.config.getAsJsonArray("tongcheng").forEach(t -> names.add(t.getAsJsonObject().get("name").getAsString()));
        return names;
    }

    private static JsonElement typeOf(State st, String big) {
        for (JsonElement t : st.config.getAsJsonArray("tongcheng")) {
            if (t.getAsJsonObject().get("name").getAsString().equals(big)) return t;
        }
        return null;
    }

    /** The tabs of a big type: "全部" (all) first, then its small types. */
    private static List<String> smallTypes(State st, String big) {
        List<String> small = new ArrayList<>();
        small.add("全部");
        JsonElement t = typeOf(st, big);
        if (t != null && t.getAsJsonObject().has("smalltype")) {
            t.getAsJsonObject().getAsJsonArray("smalltype").forEach(x -> small.add(x.getAsString()));
        }
        return small;
    }

    static State.Listing listing(State st, String id) {
        for (State.Listing l : st.listings) {
            if (String.valueOf(l.id).equals(id)) return l;
        }
        throw Req.fail("信息不存在");
    }

    private static String base(State.Listing l, String key) {
        return l.base.getOrDefault(key, "");
    }

    /** A listing as FabulistEntity for the viewer u. */
    private static Object fabu(Req q, State.Listing l, User u) {
        String intro2;
        switch (l.bigtype) {
            case "房屋租售": intro2 = base(l, "base_fangwu_huxing") + " " + base(l, "base_fangwu_mianji") + "㎡"; break;
            case "求职招聘": intro2 = "招" + base(l, "base_zhaopin_renshu") + "人 " + base(l, "base_zhaopin_xueli"); break;
            case "二手车买卖": intro2 = base(l, "base_qiche_shangpaishijian") + "上牌 " + base(l, "base_qiche_licheng") + "公里"; break;
            default: intro2 = l.lianxiren_name; break;
        }
        boolean paid = u != null && (u.uid == l.uid || l.payers.contains(u.uid));
        return m("fabuId", String.valueOf(l.id), "isPay", paid ? "1" : "0", "title", l.title,
                "detailUrl", "http://" + q.host + "/page/tongcheng/" + l.id,
                "address", (l.address_qu + " " + l.address).trim(), "intro1", l.samlltype.isEmpty() ? l.bigtype : l.samlltype,
                "intro2", intro2.trim(), "intro3", l.price.isEmpty() ? "面议" : l.price + "元",
                "picture", q.firstUrl(l.pictures));
    }

    /** A listing as home's City item. */
    static Object homeItem(Req q, State.Listing l) {
        User poster = q.st.userById(l.uid);
        return m("picture", poster == null ? "" : q.url(poster.picture), "name", poster == null ? "" : poster.nickname,
                "create_time", State.time(l.t), "title", l.title, "picture_list", q.st.urls(q.host, l.pictures),
                "scanNum", l.scanNum, "pinglNum", 0, "zanNum", l.zanNum);
    }

    /** GET /page/tongcheng/<id>: the listing's page for the detail WebView (each view counts). */
    static String page(State st, String host, String id) {
        State.Listing l;
        try {
            l = listing(st, id);
        } catch (Req.Fail f) {
            return null;
        }
        l.scanNum++;
        StringBuilder more = new StringBuilder();
        for (Map.Entry<String, Object> e : BASE.entrySet()) {
            if (l.base.containsKey(e.getKey())) {
                more.append("<p>").append(e.getValue()).append("：").append(esc(l.base.get(e.getKey()))).append("</p>");
            }
        }
        for (String url : st.urls(host, l.pictures)) {
            more.append("<img src=\"").append(esc(url)).append("\" style=\"width:100%;margin:4px 0\">");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(l.title) + "</title></head><body>"
                + "<h2>" + esc(l.title) + "</h2>"
                + "<p>" + esc(l.bigtype + (l.samlltype.isEmpty() ? "" : " · " + l.samlltype)) + "</p>"
                + "<p>价格：" + esc(l.price.isEmpty() ? "面议" : l.price + "元") + "</p>"
                + "<p>" + esc(l.introduce) + "</p>"
                + "<p>地址：" + esc(l.address_sheng + l.address_shi + l.address_qu + l.address) + "</p>"
                + "<p>联系人：" + esc(l.lianxiren_name) + " 电话：" + esc(l.lianxiren_phone) + "</p>"
                + more + "<p>浏览 " + l.scanNum + "</p></body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
