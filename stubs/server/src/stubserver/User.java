// Part of the stand-in of the app's backend (stubs/server): a user as every area sees it
// (profile, balances, sweat, pay password, verifications, invitation, steps and location).
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class User {
    static final String[] KINDS = {"smrz", "yhkrz", "jsyrz", "xxbrz", "sjrz"};
    static final String[] KIND_NAMES = {"实名认证", "银行卡认证", "驾驶员认证", "信息部认证", "商家认证"};

    int uid;
    String phone = "";
    String nickname = "";
    String picture = "";
    String sex = "";
    String age = "";
    String province = "";
    String city = "";
    String district = "";
    String introduce = "";
    String level = "0";
    /** 众享币, 众享晶石, 众享券. */
    double zxb;
    double zxjs;
    double zxq;
    /** 汗水 collected, and the drops not yet collected. */
    int hanshui;
    List<State.Drop> drops = new ArrayList<>();
    String payPassword = "";
    /** Verification statuses: 0 none, 1 approved, 2 pending, 3 failed. */
    int smrz;
    int yhkrz;
    int jsyrz;
    int xxbrz;
    int sjrz;
    /** What each verification sent, by kind. */
    Map<String, Map<String, String>> submitted = new HashMap<>();
    String realName = "";
    String idNo = "";
    /** The uid of who invited this user (0 none) and this user's own invite code. */
    int referrer;
    String inviteCode = "";
    /** Seed only: steps of today, yesterday, ...; turned into stepDays at load. */
    @State.Hide
    List<Integer> steps = new ArrayList<>();
    /** "yyyy-MM-dd" -> steps of that day. */
    Map<String, Integer> stepDays = new HashMap<>();
    Double lon;
    Double lat;
    /** The day of the last sign-in, and the steps of dropDay already turned into drops. */
    String signDay = "";
    String dropDay = "";
    int dropSteps;

    int status(String kind) {
        switch (kind) {
            case "smrz": return smrz;
            case "yhkrz": return yhkrz;
            case "jsyrz": return jsyrz;
            case "xxbrz": return xxbrz;
            case "sjrz": return sjrz;
            default: throw Req.fail("未知的认证类型");
        }
    }

    void setStatus(String kind, int status) {
        switch (kind) {
            case "smrz": smrz = status; break;
            case "yhkrz": yhkrz = status; break;
            case "jsyrz": jsyrz = status; break;
            case "xxbrz": xxbrz = status; break;
            case "sjrz": sjrz = status; break;
            default: throw Req.fail("未知的认证类型");
        }
    }

    int stepsOn(String day) {
        Integer s = stepDays.get(day);
        return s == null ? 0 : s;
    }

    /** The real name once verified, else the nickname. */
    String shownName() {
        return smrz == 1 && !realName.isEmpty() ? realName : nickname;
    }

    String region() {
        return (city + " " + district).trim();
    }

    String paySet() {
        return payPassword.isEmpty() ? "0" : "1";
    }

    /** Fails unless the pay password is set and matches. */
    void checkPay(String pwd) {
        Req.check(!payPassword.isEmpty(), "请先设置支付密码");
        Req.check(payPassword.equals(pwd), "支付密码错误");
    }
}
