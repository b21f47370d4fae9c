// Part of the stand-in of the app's backend (stubs/server): the message area, the user's messages
// by category (1 同城, 2 物流, 3 商家, 4 系统) as the other areas' actions and the seed made them.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Req.check;
import static stubserver.Req.m;

final class MessageApi {
    static final String[] NAMES = {"同城通知", "物流通知", "商家通知", "系统消息"};

    static void register(StubServer s) {
        s.on("messageindex", q -> {
            User u = q.user();
            List<Object> list = new ArrayList<>();
            for (int type = 1; type <= 4; type++) {
                List<State.Msg> mine = of(q.st, u, type);
                list.add(m("msgType", type, "title", NAMES[type - 1], "picture", icon(q, type),
                        "num", String.valueOf(mine.stream().filter(x -> !x.read).count()),
                        "date", mine.isEmpty() ? "" : State.day(mine.get(0).t)));
            }
            return m("dataList", list);
        });
        s.on("messageList", q -> {
            User u = q.user();
            int type = Req.toInt(q.s("type_id"), 0);
            check(type >= 1 && type <= 4, "消息类型错误");
            List<State.Msg> mine = of(q.st, u, type);
            List<Object> list = mine.stream().map(x -> m("picture", icon(q, x.type), "title", x.title,
                    "createTime", State.time(x.t).substring(0, 16), "intro", x.intro)).collect(Collectors.toList());
            mine.forEach(x -> x.read = true);
            return m("list", list);
        });
    }

    /** The user's messages of a type, newest first. */
    private static List<State.Msg> of(State st, User u, int type) {
        return st.messages.stream().filter(x -> x.uid == u.uid && x.type == type)
                .sorted(Comparator.comparingLong((State.Msg x) -> x.t).thenComparingLong(x -> x.id).reversed())
                .collect(Collectors.toList());
    }

    private static String icon(Req q, int type) {
        List<String> icons = q.st.settings.msgIcons;
        return icons.size() >= type ? q.url(icons.get(type - 1)) : "";
    }
}
