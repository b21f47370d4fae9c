// Part of the stand-in of the app's backend (stubs/server): the trade area, offers of 众享晶石
// against 众享币 between users, recharge and cash-out of 众享币.
package stubserver;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Req.check;
import static stubserver.Req.m;
import static stubserver.State.fmt;
import static stubserver.State.round2;

final class TradeApi {
    static final int PAGE = 4;
    private static final Comparator<State.Offer> BY_TIME = Comparator.comparingLong((State.Offer o) -> o.t).thenComparingLong(o -> o.id);

    static void register(StubServer s) {
        s.on("exchangeindex", q -> {
            User u = q.user();
            List<State.Offer> newest = q.st.offers.stream().filter(o -> o.open)
                    .sorted(BY_TIME.reversed()).limit(5).collect(Collectors.toList());
            return m("picture", q.url(u.picture), "nick_name", u.nickname, "introduce", u.introduce, "level", u.level,
                    "my_acount_zxb", fmt(u.zxb), "my_acount_zxjs", fmt(u.zxjs), "my_acount_zxq", fmt(u.zxq),
                    "notice", q.st.settings.notice, "fabuList", trades(q, newest));
        });
        s.on("exchangelist", q -> {
            q.user();
            String type = q.s("type").equals("求购") ? "求购" : "出售";
            int page = Math.max(1, Req.toInt(q.s("nowpage"), 1));
            List<State.Offer> list = q.st.offers.stream().filter(o -> o.open && o.type.equals(type))
                    .sorted(q.s("order").equals("发布时间正序") ? BY_TIME : BY_TIME.reversed())
                    .skip((long) (page - 1) * PAGE).limit(PAGE).collect(Collectors.toList());
            return m("fabuList", trades(q, list));
        });
        s.on("exchange", q -> {
            User u = q.user();
            State.Offer o = openOffer(q);
            boolean sell = o.type.equals("出售");
            int zxjs = (int) Math.round(o.zxjs);
            int zxb = (int) Math.round(o.zxb);
            int nowJs = (int) Math.round(u.zxjs);
            int nowB = (int) Math.round(u.zxb);
            return m("type", o.type, "title", title(o), "zxjs", zxjs, "zxb", zxb, "now_zxjs", nowJs, "now_zxb", nowB,
                    "after_zxjs", sell ? nowJs + zxjs : nowJs - zxjs, "after_zxb", sell ? nowB - zxb : nowB + zxb,
                    "is_set_pay_password", u.paySet());
        });
        s.on("exchangeconfirm", q -> {
            User u = q.user();
            if (q.s("exchangeId").startsWith("Y")) {
                return StoreApi.buyCoupon(q, u);
            }
            State.Offer o = openOffer(q);
            u.checkPay(q.s("payPassword"));
            check(o.uid != u.uid, "不能交易自己发布的挂单");
            User owner = q.st.userById(o.uid);
            check(owner != null, "挂单不存在");
            boolean sell = o.type.equals("出售");
            // the taker pays what the publisher wants and gets what the publisher gives
            if (sell) {
                check(u.zxb >= o.zxb, "众享币余额不足");
                check(owner.zxjs >= o.zxjs, "挂单方众享晶石不足，暂不能成交");
            } else {
                check(u.zxjs >= o.zxjs, "众享晶石余额不足");
                check(owner.zxb >= o.zxb, "挂单方众享币不足，暂不能成交");
            }
            int dir = sell ? 1 : -1;
            u.zxb = round2(u.zxb - dir * o.zxb);
            u.zxjs = round2(u.zxjs + dir * o.zxjs);
            owner.zxb = round2(owner.zxb + dir * o.zxb);
            owner.zxjs = round2(owner.zxjs - dir * o.zxjs);
            o.open = false;
            q.st.tx(u.uid, o.zxb);
            q.st.tx(owner.uid, o.zxb);
            q.st.msg(u.uid, 4, "交易成功", "您已成交挂单：" + title(o));
            q.st.msg(owner.uid, 4, "挂单已成交", "您的挂单已被" + u.nickname + "成交：" + title(o));
            return null;
        });
        s.on("exchangefabu", q -> {
            User u = q.user();
            check(q.s("type").equals("1") || q.s("type").equals("2"), "交易类型错误");
            boolean sell = q.s("type").equals("1");
            double give = q.num("fuchu", "请输入正确的付出数量");
            double want = q.num("xuqiu", "请输入正确的需求数量");
            check(give > 0 && want > 0, "数量必须大于0");
            check(give <= (sell ? u.zxjs : u.zxb), sell ? "众享晶石余额不足" : "众享币余额不足");
            State.Offer o = new State.Offer();
            o.id = q.st.next();
            o.uid = u.uid;
            o.type = sell ? "出售" : "求购";
            o.zxjs = round2(sell ? give : want);
            o.zxb = round2(sell ? want : give);
            o.t = System.currentTimeMillis();
            q.st.offers.add(o);
            q.st.msg(u.uid, 4, "挂单已发布", title(o));
            return null;
        });
        s.on("exchangezxbbuy", q -> {
            User u = q.user();
            check(q.s("type").equals("1") || q.s("type").equals("2"), "类型错误");
            int zxb = Req.toInt(q.s("zxb"), 0);
            check(zxb > 0, "请输入正确的众享币数目");
            String money = q.s("money");
            if (q.s("type").equals("2")) {
                u.zxb = round2(u.zxb + zxb);
                q.st.tx(u.uid, zxb);
                q.st.msg(u.uid, 4, "充值成功", "您已充值" + zxb + "众享币，支付" + money + "元。");
            } else {
                check(u.zxb >= zxb, "众享币余额不足");
                u.zxb = round2(u.zxb - zxb);
                q.st.tx(u.uid, zxb);
                q.st.msg(u.uid, 4, "提现申请已提交", "您已提现" + zxb + "众享币，" + money + "元将转入您的账户。");
            }
            return null;
        });
    }

    private static State.Offer openOffer(Req q) {
        for (State.Offer o : q.st.offers) {
            if (String.valueOf(o.id).equals(q.s("exchangeId"))) {
                check(o.open, "该挂单已成交");
                return o;
            }
        }
        throw Req.fail("挂单不存在");
    }

    static String title(State.Offer o) {
        return o.type.equals("出售") ? "出售" + fmt(o.zxjs) + "众享晶石，换" + fmt(o.zxb) + "众享币"
                : "求购" + fmt(o.zxjs) + "众享晶石，付" + fmt(o.zxb) + "众享币";
    }

    private static List<Object> trades(Req q, List<State.Offer> offers) {
        return offers.stream().map(o -> {
            User owner = q.st.userById(o.uid);
            return (Object) m("id", String.valueOf(o.id), "type", o.type, "zxjs", fmt(o.zxjs), "zxb", fmt(o.zxb),
                    "nick_name", owner == null ? "" : owner.nickname, "time", State.time(o.t));
        }).collect(Collectors.toList());
    }
}
