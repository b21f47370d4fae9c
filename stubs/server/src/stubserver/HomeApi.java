// Part of the stand-in of the app's backend (stubs/server): the home tab, the chosen city's
// sport talents, merchants, freight sources and same-city listings, and scanning a receive code.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Req.check;
import static stubserver.Req.m;

final class HomeApi {

    static void register(StubServer s) {
        s.on("zxshindex", q -> {
            User u = q.userOrNull();
            String city = q.s("city").isEmpty() ? q.st.cityAt(q.pointOr(u), u) : q.s("city");
            String today = State.today();
            List<Object> sports = q.st.users.stream().filter(x -> State.sameCity(x.city, city))
                    .sorted(Comparator.comparingInt((User x) -> -x.stepsOn(today))).limit(4)
                    .map(x -> (Object) m("picture", q.url(x.picture), "title", x.nickname, "city", x.city,
                            "bushu", String.valueOf(x.stepsOn(today)))).collect(Collectors.toList());
            List<Object> merchants = q.st.stores.stream().filter(x -> State.sameCity(x.shi, city))
                    .sorted(Comparator.comparingInt((State.Store x) -> -x.zan)).limit(4)
                    .map(x -> StoreApi.merchant(q, x)).collect(Collectors.toList());
            List<Object> freights = State.pageDesc(q.st.freights.stream()
                    .filter(f -> State.sameCity(f.zhdzShi, city) || State.sameCity(f.xhdzShi, city)).collect(Collectors.toList()),
                    f -> f.id, "", 3).stream().map(f -> {
                        JsonObject o = LogisticsApi.freightOut(q, f, u, q.pointOr(u));
                        User owner = q.st.userById(f.uid);
                        o.addProperty("fbzPicture", owner == null ? "" : q.url(owner.picture));
                        o.addProperty("fbzName", f.fabuName);
                        return (Object) o;
                    }).collect(Collectors.toList());
            List<Object> listings = State.pageDesc(q.st.listings.stream().filter(l -> State.sameCity(l.address_shi, city))
                    .collect(Collectors.toList()), l -> l.id, "", 3).stream()
                    .map(l -> CitiesApi.homeItem(q, l)).collect(Collectors.toList());
            return m("picture", u == null ? "" : q.url(u.picture), "name", u == null ? "" : u.shownName(),
                    "sfz", u == null || u.idNo.length() < 8 ? "" : u.idNo.substring(0, 4) + "**********" + u.idNo.substring(u.idNo.length() - 4),
                    "phone", u == null ? "" : u.phone, "smrz", u == null ? "" : String.valueOf(u.smrz),
                    "jsyrz", u == null ? "" : String.valueOf(u.jsyrz), "xxbrz", u == null ? "" : String.valueOf(u.xxbrz),
                    "sjrz", u == null ? "" : String.valueOf(u.sjrz), "nickname", u == null ? "" : u.nickname,
                    "notice", q.st.settings.notice, "sports", sports, "shangjia", merchants, "wuliu", freights, "tongcheng", listings);
        });
        s.on("scan", q -> {
            User u = q.user();
            String text = q.s("date");
            User owner = text.startsWith("skm:") ? q.st.userById(Req.toInt(text.substring(4), -1)) : null;
            check(owner != null, "无法识别的二维码");
            // another user's receive code leads to the trade centre; one's own needs nothing
            return m("state", owner == u ? "1" : "2");
        });
    }
}
