// Part of the stand-in of the app's backend (stubs/server): the sports area, steps per day and
// their rankings, sweat drops made from steps and collected, daily sign-in, levels bought with sweat.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Req.check;
import static stubserver.Req.m;

final class SportApi {

    static void register(StubServer s) {
        s.on("sportindex", q -> {
            User u = q.userOrNull();
            double[] pt = q.pointOr(u);
            List<User> near = pt == null ? new ArrayList<>() : q.st.users.stream()
                    .filter(x -> x != u && x.lon != null && State.km(pt[0], pt[1], x.lon, x.lat) < 10).collect(Collectors.toList());
            List<User> friends = u == null ? new ArrayList<>() : q.st.users.stream()
                    .filter(x -> x != u && (x.referrer == u.uid || u.referrer == x.uid)).collect(Collectors.toList());
            return m("hanshui", u == null ? 0 : u.hanshui, "today_bushu", u == null ? 0 : u.stepsOn(State.today()),
                    "my_acount_zxb", State.fmt(u == null ? 0 : u.zxb), "my_acount_zxjs", State.fmt(u == null ? 0 : u.zxjs),
                    "toppicture", q.url(q.st.settings.sportPicture), "paiminglist", ranked(q, q.st.users, u),
                    "fujinlist", ranked(q, near, u), "friendlist", ranked(q, friends, u),
                    "hanshuilist", u == null ? new ArrayList<>() : u.drops);
        });
        s.on("zxshqiandao", q -> {
            User u = q.user();
            check(!State.today().equals(u.signDay), "今天已经签到过了，明天再来吧");
            u.signDay = State.today();
            u.hanshui += q.st.settings.signinSweat;
            q.st.msg(u.uid, 4, "签到成功", "今日签到获得" + q.st.settings.signinSweat + "汗水。");
            return null;
        });
        s.on("sporthanshuisj", q -> {
            User u = q.user();
            check(!u.drops.isEmpty(), "暂无可收集的汗水");
            u.hanshui += u.drops.stream().mapToInt(d -> d.hanshui).sum();
            u.drops.clear();
            return null;
        });
        s.on("sporttongji", q -> {
            User x = q.st.userById(Req.toInt(q.s("uid"), -1));
            check(x != null, "用户不存在");
            List<Object> week = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                String day = State.day(System.currentTimeMillis() - i * 1440 * State.MINUTE);
                week.add(m("date", day, "bushu", String.valueOf(x.stepsOn(day))));
            }
            return m("picture", q.url(x.picture), "name", x.nickname, "region", x.region(),
                    "today_bushu", x.stepsOn(State.today()), "list", week);
        });
        s.on("sportshengji", q -> {
            User u = q.user();
            State.Level l = q.st.level(u.level);
            return m("level", u.level, "hanshui", String.valueOf(l.cost), "level_ch", l.name,
                    "level_picture", q.url(l.picture), "is_set_pay_password", u.paySet());
        });
        s.on("myexchangelevel", q -> {
            User u = q.user();
            u.checkPay(q.s("paypwd"));
            State.Level l = q.st.level(u.level);
            int i = q.st.levels.indexOf(l);
            check(i < q.st.levels.size() - 1, "已是最高等级");
            check(u.hanshui >= l.cost, "汗水不足，升级需要" + l.cost + "汗水");
            u.hanshui -= l.cost;
            u.level = q.st.levels.get(i + 1).level;
            q.st.msg(u.uid, 4, "升级成功", "恭喜您升级为" + q.st.levels.get(i + 1).name + "。");
            return null;
        });
        s.on("sportuploadbushu", q -> {
            User u = q.user();
            Double steps = Req.toDouble(q.s("bushu"));
            check(steps != null && steps >= 0, "步数不正确");
            String today = State.today();
            u.stepDays.put(today, steps.intValue());
            if (!today.equals(u.dropDay)) {
                u.dropDay = today;
                u.dropSteps = 0;
            }
            // every dropSteps steps of the day make one sweat drop to collect
            State.Settings set = q.st.settings;
            while (steps.intValue() - u.dropSteps >= set.dropSteps && u.drops.size() < set.maxDrops) {
                State.Drop d = new State.Drop();
                d.hid = (int) q.st.next();
                d.hanshui = set.dropSweat;
                u.drops.add(d);
                u.dropSteps += set.dropSteps;
            }
            return null;
        });
    }

    /** Users ranked by today's steps; the caller's row is tagged "我", the top three "1"/"2"/"3". */
    private static List<Object> ranked(Req q, List<User> list, User me) {
        String today = State.today();
        List<User> sorted = list.stream().sorted(Comparator.comparingInt((User x) -> -x.stepsOn(today))
                .thenComparingInt(x -> x.uid)).limit(20).collect(Collectors.toList());
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            User x = sorted.get(i);
            out.add(m("uid", String.valueOf(x.uid), "name", x.nickname, "picture", q.url(x.picture), "region", x.region(),
                    "bushu", String.valueOf(x.stepsOn(today)), "paiming", String.valueOf(i + 1),
                    "tag", x == me ? "我" : i < 3 ? String.valueOf(i + 1) : ""));
        }
        return out;
    }
}
