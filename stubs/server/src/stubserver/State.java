// Part of the stand-in of the app's backend (stubs/server): the in-memory state, loaded from the
// seed file (data/seed.json), and the helpers the areas share (times, URLs of stored files,
// messages, order records, ledger, distances, paging).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.ToLongFunction;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.stream.Collectors;

final class State {

    /** A model field that answers never show. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Hide {
    }

    static final long MINUTE = 60_000L;

    // ---- the seed's sections (names as in seed.json) ----
    /** zxshinitinfo's data: index, wuliu, shangjia, gerenzhongxin, tongcheng. */
    JsonObject config;
    Settings settings;
    List<Level> levels;
    List<City> cities;
    /** Picture key -> colour "#rrggbb" of a generated placeholder picture. */
    Map<String, String> images;
    List<User> users;
    List<Offer> offers;
    List<Freight> freights;
    List<Line> lines;
    List<Listing> listings;
    List<Store> stores;
    List<Yhj> coupons;
    List<Owned> owned;
    List<Msg> messages;
    List<Tx> ledger;

    // ---- made at run time ----
    transient Map<String, Integer> tokens = new HashMap<>();
    transient Map<String, String[]> codes = new HashMap<>();
    transient Set<String> uploadTokens = new HashSet<>();
    transient Map<String, byte[]> files = new HashMap<>();
    transient List<Rec> recs = new ArrayList<>();
    transient long seq;

    static final class Settings {
        String notice = "";
        String cityNote = "";
        String bucket = "stub";
        double newZxb;
        double newZxjs;
        double newZxq;
        String newPicture = "";
        int signinSweat;
        int dropSteps = 2000;
        int dropSweat;
        int maxDrops = 5;
        int tongchengPrice = 2;
        int couponPrice;
        int couponStock;
        int discountCost;
        double commission;
        List<String> zhekouList = new ArrayList<>();
        List<String> banners = new ArrayList<>();
        String sportPicture = "";
        String storeListPicture = "";
        List<String> msgIcons = new ArrayList<>();
    }

    static final class Level {
        String level = "0";
        String name = "";
        /** 汗水 needed to go up from this level (0 at the top). */
        int cost;
        String picture = "";
    }

    static final class City {
        String name = "";
        double lon;
        double lat;
    }

    static final class Drop {
        int hid;
        int hanshui;
    }

    /** A trade offer: 出售 gives 晶石 for 币, 求购 gives 币 for 晶石. */
    static final class Offer {
        long id;
        int uid;
        String type = "出售";
        double zxjs;
        double zxb;
        boolean open = true;
        int ago;
        long t;
    }

    /** A freight source; its fields are LogisticsEntity's wire names. */
    static final class Freight {
        long id;
        int uid;
        String title = "";
        String zhdzSheng = "";
        String zhdzShi = "";
        String zhdzQu = "";
        String zhdzAddress = "";
        String xhdzSheng = "";
        String xhdzShi = "";
        String xhdzQu = "";
        String xhdzAddress = "";
        String gonglishu = "";
        String huowuName = "";
        String huowuDanwei = "";
        int huowuShuliang;
        int yunfee;
        String chexing = "";
        String chechang = "";
        String yongcheType = "";
        int isXxfee;
        int price;
        String fabuName = "";
        String phone = "";
        String zhuanghuoTime = "";
        int buy_huowuShuliang;
        int huowuWeight;
        @Hide Double lon;
        @Hide Double lat;
        @Hide Integer dayOffset;
        @Hide int ago;
        @Hide long t;
        /** uid -> quantity bought. */
        @Hide Map<Integer, Integer> buyers = new LinkedHashMap<>();
    }

    /** A saved route; its fields are MyLine's wire names. */
    static final class Line {
        long id;
        int uid;
        String zhdzSheng = "";
        String zhdzShi = "";
        String zhdzQu = "";
        String zhdzAddress = "";
        String xhdzSheng = "";
        String xhdzShi = "";
        String xhdzQu = "";
        String xhdzAddress = "";
        @Hide int ago;
        @Hide long t;
        @Hide long updated;
    }

    /** A same-city listing. */
    static final class Listing {
        long id;
        int uid;
        String bigtype = "";
        String samlltype = "";
        String title = "";
        String introduce = "";
        String price = "";
        String lianxiren_name = "";
        String lianxiren_phone = "";
        String address_sheng = "";
        String address_shi = "";
        String address_qu = "";
        String address = "";
        List<String> pictures = new ArrayList<>();
        /** The type's own fields, by wire key (base_qiche_..., base_zhaopin_..., base_fangwu_...). */
        Map<String, String> base = new LinkedHashMap<>();
        Double lon;
        Double lat;
        int scanNum;
        int zanNum;
        Set<Integer> payers = new HashSet<>();
        int ago;
        long t;
    }

    static final class Store {
        long id;
        /** The merchant (0 none). */
        int uid;
        String title = "";
        String introduce = "";
        String type = "";
        String phone = "";
        String sheng = "";
        String shi = "";
        String qu = "";
        String address = "";
        String time = "09:00-21:00";
        String price = "";
        List<String> pictures = new ArrayList<>();
        Double lon;
        Double lat;
        int zan;
    }

    /** A store's discount coupon on sale (id on the wire: "Y" + id). */
    static final class Yhj {
        long id;
        long storeId;
        String zhekou = "";
        int price;
        int stock;
        int ago;
        long t;
    }

    /** A coupon a user bought. */
    static final class Owned {
        long id;
        int uid;
        long yhjId;
        boolean used;
        String tiaoma = "";
        int ago;
        long t;
    }

    /** A message; type 1 同城, 2 物流, 3 商家, 4 系统. */
    static final class Msg {
        long id;
        int uid;
        int type;
        String title = "";
        String intro = "";
        boolean read;
        int ago;
        long t;
    }

    /** A line of 我的交易 (kind "order") or 我的发布 (kind "fabu"); type "1" 同城, "2" 折扣券, "3" 货源. */
    static final class Rec {
        long id;
        int uid;
        String kind;
        String type;
        String title;
        String intro;
        long t;
    }

    /** A movement of 众享币 by a user (for the referral figures). */
    static final class Tx {
        int uid;
        double amount;
        int ago;
        long t;
    }

    // ---------------------------------------------------------------- loading

    static State load(String seedJson) {
        State st = new Gson().fromJson(seedJson, State.class);
        st.init();
        return st;
    }

    private void init() {
        long now = System.currentTimeMillis();
        for (Offer o : offers) o.t = now - o.ago * MINUTE;
        for (Line l : lines) l.t = l.updated = now - l.ago * MINUTE;
        for (Listing l : listings) l.t = now - l.ago * MINUTE;
        for (Yhj y : coupons) y.t = now - y.ago * MINUTE;
        for (Owned o : owned) o.t = now - o.ago * MINUTE;
        for (Msg m : messages) m.t = now - m.ago * MINUTE;
        for (Tx x : ledger) x.t = now - x.ago * MINUTE;
        for (Freight f : freights) {
            f.t = now - f.ago * MINUTE;
            if (f.dayOffset != null) {
                f.zhuanghuoTime = day(now + f.dayOffset * 1440 * MINUTE);
            }
            f.buy_huowuShuliang = f.buyers.values().stream().mapToInt(Integer::intValue).sum();
        }
        for (User u : users) {
            for (int i = 0; i < u.steps.size(); i++) {
                u.stepDays.put(day(now - i * 1440 * MINUTE), u.steps.get(i));
            }
            u.dropDay = day(now); // today's seeded steps have made their drops already
            u.dropSteps = u.steps.isEmpty() ? 0 : u.steps.get(0) / settings.dropSteps * settings.dropSteps;
        }
        for (Map.Entry<String, String> e : images.entrySet()) {
            files.put(e.getKey(), png(e.getValue()));
        }
        List<Long> ids = new ArrayList<>();
        offers.forEach(o -> ids.add(o.id));
        freights.forEach(o -> ids.add(o.id));
        lines.forEach(o -> ids.add(o.id));
        listings.forEach(o -> ids.add(o.id));
        stores.forEach(o -> ids.add(o.id));
        coupons.forEach(o -> ids.add(o.id));
        owned.forEach(o -> ids.add(o.id));
        messages.forEach(o -> ids.add(o.id));
        users.forEach(u -> u.drops.forEach(d -> ids.add((long) d.hid)));
        seq = ids.stream().mapToLong(Long::longValue).max().orElse(0) + 1;
        // 我的交易 / 我的发布 lines for what the seed already holds, oldest first
        List<Rec> seeded = new ArrayList<>();
        for (Listing l : listings) {
            seeded.add(newRec(l.uid, "fabu", "1", l.title, l.bigtype + " " + l.introduce, l.t));
            for (int uid : l.payers) {
                if (uid != l.uid) seeded.add(newRec(uid, "order", "1", "查看联系方式：" + l.title, "支付" + settings.tongchengPrice + "众享券", l.t));
            }
        }
        for (Yhj y : coupons) {
            Store s = store(y.storeId);
            if (s != null && s.uid != 0) seeded.add(newRec(s.uid, "fabu", "2", s.title + " " + y.zhekou + "折优惠券", "售价" + y.price + "众享币", y.t));
        }
        for (Owned o : owned) {
            Yhj y = yhj(o.yhjId);
            if (y != null) seeded.add(newRec(o.uid, "order", "2", couponTitle(y), "支付" + y.price + "众享币", o.t));
        }
        for (Freight f : freights) {
            seeded.add(newRec(f.uid, "fabu", "3", f.title, f.huowuName + " " + f.huowuShuliang + f.huowuDanwei, f.t));
            f.buyers.forEach((uid, n) -> seeded.add(newRec(uid, "order", "3", f.title, "接单" + n + f.huowuDanwei, f.t)));
        }
        seeded.sort(Comparator.comparingLong(r -> r.t));
        for (Rec r : seeded) {
            r.id = next();
            recs.add(r);
        }
    }

    /** A plain one-colour 96x96 PNG (RGB, unfiltered rows, zlib-compressed). */
    private static byte[] png(String colour) {
        int rgb = Integer.parseInt(colour.replace("#", ""), 16);
        int size = 96;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int i = y * (1 + size * 3) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- shared helpers

    long next() {
        return seq++;
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    static String today() {
        return day(System.currentTimeMillis());
    }

    /** Amounts as text: "12", "12.5". */
    static String fmt(double v) {
        BigDecimal b = BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return b.scale() <= 0 ? b.setScale(0, RoundingMode.UNNECESSARY).toPlainString() : b.toPlainString();
    }

    static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** "成都" and "成都市" are the same city. */
    static boolean sameCity(String a, String b) {
        return a != null && b != null && !a.isEmpty() && a.replaceAll("市$", "").equals(b.replaceAll("市$", ""));
    }

    static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** Comma-joined keys ("k1,k2,") as a list, empty parts dropped. */
    static List<String> keys(String joined) {
        List<String> list = new ArrayList<>();
        for (String k : joined.split(",")) {
            if (!k.trim().isEmpty()) list.add(k.trim());
        }
        return list;
    }

    /** The URL of a stored file (a key), or the value itself when it is a URL already. */
    String url(String host, String key) {
        if (key == null || key.isEmpty() || key.startsWith("http://") || key.startsWith("https://")) {
            return key == null ? "" : key;
        }
        return "http://" + host + "/files/" + URLEncoder.encode(key, StandardCharsets.UTF_8).replace("+", "%20");
    }

    List<String> urls(String host, List<String> keys) {
        return keys.stream().map(k -> url(host, k)).collect(Collectors.toList());
    }

    static double km(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Distance text from the point to lon/lat, "" when either is unknown. */
    static String juli(double[] from, Double lon, Double lat) {
        if (from == null || lon == null || lat == null) {
            return "";
        }
        double d = km(from[0], from[1], lon, lat);
        return d < 1 ? Math.round(d * 1000) + "m" : String.format("%.1fkm", d);
    }

    /** The configured city nearest to the point (within 300 km), else the user's, else the first. */
    String cityAt(double[] pt, User u) {
        City best = null;
        for (City c : cities) {
            if (pt != null && km(pt[0], pt[1], c.lon, c.lat) < 300
                    && (best == null || km(pt[0], pt[1], c.lon, c.lat) < km(pt[0], pt[1], best.lon, best.lat))) {
                best = c;
            }
        }
        if (best != null) return best.name;
        if (u != null && !u.city.isEmpty()) return u.city.replaceAll("市$", "");
        return config.getAsJsonObject("index").getAsJsonArray("city").get(0).getAsString();
    }

    /**
     * One page of items, newest (highest id) first: the items after the cursor id ("" or absent =
     * from the start). Past the end, or with an unknown cursor, the page is empty.
     */
    static <T> List<T> pageDesc(List<T> items, ToLongFunction<T> id, String cursor, int size) {
        long after = Long.MAX_VALUE;
        if (cursor != null && !cursor.trim().isEmpty()) {
            try {
                after = Long.parseLong(cursor.trim());
            } catch (NumberFormatException e) {
                return new ArrayList<>();
            }
        }
        final long c = after;
        return items.stream().filter(x -> id.applyAsLong(x) < c)
                .sorted(Comparator.comparingLong(id).reversed()).limit(size).collect(Collectors.toList());
    }

    User userByToken(String token) {
        Integer uid = token == null ? null : tokens.get(token);
        return uid == null ? null : userById(uid);
    }

    User userById(int uid) {
        for (User u : users) if (u.uid == uid) return u;
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        return token;
    }

    String smsCode(String phone, int type) {
        String[] c = codes.get(phone + "#" + type);
        return c == null ? null : c[0];
    }

    /** An upload token in the form the Qiniu SDK parses: ak:sign:base64url({"scope","deadline"}). */
    String newUploadToken() {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = Base64.getUrlEncoder().encodeToString(
                ("{\"scope\":\"" + settings.bucket + "\",\"deadline\":" + deadline + "}").getBytes(StandardCharsets.UTF_8));
        // Unlike a real Qiniu upload token, whose middle part is the URL-safe Base64 HMAC-SHA1 of
        // the encoded policy keyed with the account's secret key, the middle part here is a random
        // UUID in hex and the access key is the fixed "stubak". uploadTokenValid never checks a
        // signature. It accepts a token only while it is still in uploadTokens and its decoded
        // "deadline" is later than the current time in seconds.
        String token = "stubak:" + UUID.randomUUID().toString().replace("-", "") + ":" + policy;
        uploadTokens.add(token);
        return token;
    }

    boolean uploadTokenValid(String token) {
        if (!uploadTokens.contains(token)) return false;
        String json = new String(Base64.getUrlDecoder().decode(token.substring(token.lastIndexOf(':') + 1)), StandardCharsets.UTF_8);
        return new Gson().fromJson(json, JsonObject.class).get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
    }

    Store store(long id) {
        for (Store s : stores) if (s.id == id) return s;
        return null;
    }

    Store storeOf(User u) {
        for (Store s : stores) if (s.uid == u.uid) return s;
        return null;
    }

    Yhj yhj(long id) {
        for (Yhj y : coupons) if (y.id == id) return y;
        return null;
    }

    String couponTitle(Yhj y) {
        Store s = store(y.storeId);
        return (s == null ? "" : s.title + " ") + y.zhekou + "折优惠券";
    }

    Level level(String level) {
        for (Level l : levels) if (l.level.equals(level)) return l;
        return levels.get(0);
    }

    /** Adds a message for the user; the message area lists it under its type. */
    void msg(int uid, int type, String title, String intro) {
        Msg m = new Msg();
        m.id = next();
        m.uid = uid;
        m.type = type;
        m.title = title;
        m.intro = intro;
        m.t = System.currentTimeMillis();
        messages.add(m);
    }

    /** Adds a line to 我的交易 (kind "order") or 我的发布 (kind "fabu"). */
    void rec(int uid, String kind, String type, String title, String intro) {
        Rec r = newRec(uid, kind, type, title, intro, System.currentTimeMillis());
        r.id = next();
        recs.add(r);
    }

    private static Rec newRec(int uid, String kind, String type, String title, String intro, long t) {
        Rec r = new Rec();
        r.uid = uid;
        r.kind = kind;
        r.type = type;
        r.title = title;
        r.intro = intro;
        r.t = t;
        return r;
    }

    /** Records a movement of 众享币 by the user. */
    void tx(int uid, double amount) {
        Tx x = new Tx();
        x.uid = uid;
        x.amount = amount;
        x.t = System.currentTimeMillis();
        ledger.add(x);
    }
}
