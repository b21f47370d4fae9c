// Part of the stand-in of the app's backend (stubs/server): login by SMS code, pay password,
// phone change and the five verifications (pending until the stand-in-only review).
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import static stubserver.Req.check;
import static stubserver.Req.m;

final class AuthApi {
    private static final Random RANDOM = new Random();
    private static final long CODE_LIFE = 10 * State.MINUTE;

    static void register(StubServer s) {
        s.on("mygetphonecode", q -> {
            int type = Req.toInt(q.s("type"), 0);
            check(type >= 1 && type <= 3, "验证码类型错误");
            check(q.s("phone").matches("^1\\d{10}$"), "请输入正确的手机号");
            String code = String.format("%04d", RANDOM.nextInt(10000));
            q.st.codes.put(q.s("phone") + "#" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE)});
            System.out.println("[stub-server] SMS code for " + q.s("phone") + " (type " + type + "): " + code);
            return null;
        });
        s.on("mylogin", q -> {
            String phone = q.s("phone");
            useCode(q.st, phone, 1, q.s("code"));
            User u = q.st.userByPhone(phone);
            if (u == null) {
                u = newUser(q.st, phone);
            }
            return m("uid", u.uid, "phone", u.phone, "picture", q.url(u.picture), "nickname", u.nickname,
                    "level", u.level, "is_smrz", u.smrz, "token", q.st.newToken(u));
        });
        s.on("myrenzhengindex", q -> {
            User u = q.user();
            return m("is_smrz", u.smrz, "is_yhkrz", u.yhkrz, "is_jsyrz", u.jsyrz, "is_xxbrz", u.xxbrz, "is_sjrz", u.sjrz);
        });
        s.on("mysmrz", q -> submit(q, "smrz", "name", "phone", "sfz", "sfzFront", "sfzBack"));
        s.on("myyhkrz", q -> submit(q, "yhkrz", "khyh", "yhkh", "yhfront", "yhBack"));
        s.on("mywuliujsyrz", q -> submit(q, "jsyrz", "jszPhoto", "xszPhoto", "dlysxkzPhoto"));
        s.on("mywuliuxxbrz", q -> submit(q, "xxbrz", "yyzzPhoto", "jyxkzPhoto", "gsPhoto"));
        s.on("myshangjiarz", q -> submit(q, "sjrz", "cyfwPhoto", "yyzzPhoto", "dpPhoto"));
        s.on("mypaypwd", q -> {
            User u = q.user();
            check(u.phone.equals(q.s("phone")), "手机号与当前账号不一致");
            String pwd = newPayPassword(q);
            useCode(q.st, u.phone, 2, q.s("code"));
            u.payPassword = pwd;
            q.st.msg(u.uid, 4, "支付密码已设置", "您的支付密码已设置成功。");
            return null;
        });
        s.on("myupdatepaypwd", q -> {
            User u = q.user();
            check(!u.payPassword.isEmpty(), "您还未设置支付密码");
            check(u.payPassword.equals(q.s("olePaypwd")), "旧支付密码错误");
            u.payPassword = newPayPassword(q);
            q.st.msg(u.uid, 4, "支付密码已修改", "您的支付密码已修改成功。");
            return null;
        });
        s.on("myupdatephone", q -> {
            User u = q.user();
            String phone = q.s("phone");
            check(phone.matches("^1\\d{10}$"), "请输入正确的手机号");
            User other = q.st.userByPhone(phone);
            check(other == null || other == u, "该手机号已被使用");
            useCode(q.st, phone, 3, q.s("code"));
            u.phone = phone;
            q.st.msg(u.uid, 4, "手机号已更换", "您的登录手机号已更换为" + State.mask(phone) + "。");
            return null;
        });
    }

    /** Checks the code for (phone, type) and uses it up; fails when wrong or expired. */
    private static void useCode(State st, String phone, int type, String code) {
        String[] c = st.codes.get(phone + "#" + type);
        check(c != null && Long.parseLong(c[1]) > System.currentTimeMillis(), "验证码已失效，请重新获取");
        check(c[0].equals(code), "验证码错误");
        st.codes.remove(phone + "#" + type);
    }

    private static String newPayPassword(Req q) {
        check(q.s("paypwd1").matches("^\\d{6}$"), "支付密码须为6位数字");
        check(q.s("paypwd1").equals(q.s("paypwd2")), "两次输入的支付密码不一致");
        return q.s("paypwd1");
    }

    private static User newUser(State st, String phone) {
        User u = new User();
        u.uid = st.users.stream().mapToInt(x -> x.uid).max().orElse(1000) + 1;
        u.phone = phone;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.picture = st.settings.newPicture;
        u.zxb = st.settings.newZxb;
        u.zxjs = st.settings.newZxjs;
        u.zxq = st.settings.newZxq;
        u.inviteCode = "YQ" + u.uid;
        st.users.add(u);
        st.msg(u.uid, 4, "欢迎加入", "注册成功，完成实名认证后即可发布信息。");
        return u;
    }

    /** Stores what a verification sent and makes it pending (2). */
    private static Object submit(Req q, String kind, String... keys) {
        User u = q.user();
        int i = java.util.Arrays.asList(User.KINDS).indexOf(kind);
        check(u.status(kind) != 1, User.KIND_NAMES[i] + "已通过，无需重复提交");
        check(u.status(kind) != 2, User.KIND_NAMES[i] + "正在审核中，请耐心等待");
        check(kind.equals("smrz") || kind.equals("yhkrz") || u.smrz == 1, "请先完成实名认证");
        Map<String, String> sent = new LinkedHashMap<>();
        for (String k : keys) {
            check(!q.s(k).isEmpty(), "请填写完整的认证资料");
            sent.put(k, q.s(k));
        }
        u.submitted.put(kind, sent);
        u.setStatus(kind, 2);
        q.st.msg(u.uid, 4, User.KIND_NAMES[i] + "已提交", "您的" + User.KIND_NAMES[i] + "资料已提交，请等待审核。");
        return null;
    }

    /** The stand-in-only review: a pending verification is approved (1) or failed (3). */
    static void review(State st, String phone, String kind, int status) {
        User u = st.userByPhone(phone == null ? "" : phone);
        check(u != null, "用户不存在");
        int i = java.util.Arrays.asList(User.KINDS).indexOf(kind);
        check(i >= 0, "未知的认证类型");
        check(status == 1 || status == 3, "审核结果只能是1（通过）或3（未通过）");
        check(u.status(kind) == 2, "没有待审核的" + User.KIND_NAMES[i]);
        u.setStatus(kind, status);
        Map<String, String> sent = u.submitted.get(kind);
        if (status == 1 && kind.equals("smrz")) {
            u.realName = sent.get("name");
            u.idNo = sent.get("sfz");
        }
        if (status == 1 && kind.equals("sjrz") && st.storeOf(u) == null) {
            State.Store store = new State.Store();
            store.id = st.next();
            store.uid = u.uid;
            store.title = u.nickname + "的店铺";
            store.type = st.config.getAsJsonObject("shangjia").getAsJsonArray("shangjiaType").get(0).getAsString();
            store.phone = u.phone;
            store.sheng = u.province;
            store.shi = u.city;
            store.qu = u.district;
            store.pictures.add(sent.get("dpPhoto"));
            store.lon = u.lon;
            store.lat = u.lat;
            st.stores.add(store);
        }
        st.msg(u.uid, 4, User.KIND_NAMES[i] + (status == 1 ? "已通过" : "未通过"),
                status == 1 ? "恭喜，您的" + User.KIND_NAMES[i] + "已审核通过。" : "很抱歉，您的" + User.KIND_NAMES[i] + "未通过审核，请重新提交。");
    }
}
