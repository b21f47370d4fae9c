// Part of the stand-in of the app's backend (stubs/server): one app call's parameters and the
// helpers every area shares (token lookup, number parsing, failures, small maps).
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {

    /** A failed call: answered with a non-success code and this Chinese message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    final State st;
    final Map<String, String> p;
    final String host;

    Req(State st, Map<String, String> p, String host) {
        this.st = st;
        this.p = p;
        this.host = host;
    }

    static Fail fail(String message) {
        return new Fail(message);
    }

    static void check(boolean ok, String message) {
        if (!ok) {
            throw new Fail(message);
        }
    }

    /** An ordered JSON object from key, value, key, value... */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static Double toDouble(String s) {
        try {
            double d = Double.parseDouble(s.trim());
            return Double.isNaN(d) || Double.isInfinite(d) ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The trimmed value, "" when absent. */
    String s(String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    boolean has(String key) {
        return p.containsKey(key);
    }

    /** A required number; fails with the message when absent or not a number. */
    double num(String key, String message) {
        Double d = toDouble(s(key));
        check(d != null, message);
        return d;
    }

    /** The user of the token; fails when there is none. */
    User user() {
        User u = userOrNull();
        check(u != null, "请先登录");
        return u;
    }

    User userOrNull() {
        return st.userByToken(s("token"));
    }

    /** The request's point, or null when absent, not numeric or 0,0. */
    double[] point() {
        Double lon = toDouble(s("longitude"));
        Double lat = toDouble(s("latitude"));
        return lon == null || lat == null || (lon == 0 && lat == 0) ? null : new double[]{lon, lat};
    }

    /** The request's point, else the user's last known one. */
    double[] pointOr(User u) {
        double[] pt = point();
        return pt != null || u == null || u.lon == null ? pt : new double[]{u.lon, u.lat};
    }

    /** A caller that sends its location leaves it as the user's last known point. */
    void noteLocation() {
        User u = userOrNull();
        double[] pt = point();
        if (u != null && pt != null) {
            u.lon = pt[0];
            u.lat = pt[1];
        }
    }

    String url(String key) {
        return st.url(host, key);
    }

    /** The URL of the first key, "" when there is none. */
    String firstUrl(List<String> keys) {
        return keys.isEmpty() ? "" : url(keys.get(0));
    }
}
