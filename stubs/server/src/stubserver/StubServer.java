// Part of the stand-in of the app's backend (stubs/server): the HTTP side. It answers the app's
// Retrofit calls (POST /<path>?<query>, JSON envelope), the Qiniu SDK's form upload (POST /),
// serves stored files (GET /files/<key>) and pages (GET /page/...); tests reach its state
// through the public methods.
package stubserver;

import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ExclusionStrategy;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StubServer {

    /** One endpoint: computes `data` from the request, or throws Req.Fail. */
    interface Api {
        Object call(Req q);
    }

    /** Output Gson: model fields marked @State.Hide stay inside the server. */
    static final Gson OUT = new GsonBuilder().disableHtmlEscaping()
            .addSerializationExclusionStrategy(new ExclusionStrategy() {
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(State.Hide.class) != null;
                }

                public boolean shouldSkipClass(Class<?> c) {
                    return false;
                }
            }).create();
    private static final Gson NULLS = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Api> routes = new HashMap<>();
    private final HttpServer http;
    private final String seed;
    private State state;

    private StubServer(int port) throws IOException {
        seed = readSeed();
        state = State.load(seed);
        CommonApi.register(this);
        AuthApi.register(this);
        TradeApi.register(this);
        LogisticsApi.register(this);
        CitiesApi.register(this);
        StoreApi.register(this);
        SportApi.register(this);
        MessageApi.register(this);
        MeApi.register(this);
        HomeApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + uploadHost() + "/";
    }

    public String uploadHost() {
        return "127.0.0.1:" + port();
    }

    /** State back to the seed: users, balances, tokens, codes and uploaded files. */
    public synchronized void reset() {
        state = State.load(seed);
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code made for (phone, type), or null. */
    public synchronized String smsCode(String phone, int type) {
        return state.smsCode(phone, type);
    }

    /** Approves (1) or fails (3) a pending verification; kind is smrz/yhkrz/jsyrz/xxbrz/sjrz. */
    public synchronized void review(String phone, String kind, int status) {
        AuthApi.review(state, phone, kind, status);
    }

    /** A snapshot of a user as the server holds it (balances, statuses, level...), or null. */
    public synchronized JsonObject user(String phone) {
        User u = state.userByPhone(phone);
        return u == null ? null : StubServer.OUT.toJsonTree(u).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on " + s.baseUrl());
    }

    void on(String path, Api api) {
        routes.put(path, api);
    }

    private static String readSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-server/seed.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) {
                host = uploadHost();
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (this) {
                if ("/".equals(path) && "POST".equals(method) && type != null && type.startsWith("multipart/form-data")) {
                    upload(ex, type, body);
                } else if (path.startsWith("/files/") && "GET".equals(method)) {
                    byte[] file = state.files.get(decode(path.substring(7)));
                    if (file == null) {
                        send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(ex, 200, file.length > 1 && file[0] == (byte) 0xFF && file[1] == (byte) 0xD8 ? "image/jpeg" : "image/png", file);
                    }
                } else if (path.startsWith("/page/") && "GET".equals(method)) {
                    String html = path.startsWith("/page/tongcheng/") ? CitiesApi.page(state, host, path.substring(16))
                            : path.startsWith("/page/invite/") ? MeApi.invitePage(state, host, path.substring(13)) : null;
                    send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                            (html == null ? "<html><body>页面不存在</body></html>" : html).getBytes(StandardCharsets.UTF_8));
                } else {
                    Api api = "POST".equals(method) ? routes.get(path.substring(1)) : null;
                    if (api == null) {
                        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        Req q = new Req(state, params(ex.getRequestURI().getRawQuery(), body, type), host);
                        q.noteLocation();
                        envelope(ex, () -> api.call(q));
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void envelope(HttpExchange ex, java.util.function.Supplier<Object> call) throws IOException {
        JsonObject out = new JsonObject();
        try {
            Object data = call.get();
            out.addProperty("code", "10000");
            out.addProperty("message", "成功");
            out.add("data", data == null ? new JsonObject() : OUT.toJsonTree(data));
        } catch (Req.Fail f) {
            out.addProperty("code", "10001");
            out.addProperty("message", f.getMessage());
            out.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.addProperty("code", "10500");
            out.addProperty("message", "服务器内部错误：" + e);
            out.add("data", JsonNull.INSTANCE);
        }
        send(ex, 200, "application/json; charset=utf-8", NULLS.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** The Qiniu form upload: parts file, key, token (crc32 and others are ignored). */
    private void upload(HttpExchange ex, String type, byte[] body) throws IOException {
        Map<String, byte[]> parts = multipart(body, type);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8).trim() : "";
        byte[] file = parts.get("file");
        String err = !state.uploadTokenValid(token) ? "invalid or expired upload token" : file == null ? "file is missing" : null;
        if (err != null) {
            send(ex, 401, "application/json", StubServer.OUT.toJson(Req.m("error", err)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String hash;
        try {
            // The returned hash is the URL-safe Base64 of the bare SHA-1 digest, without padding.
            // Qiniu's own hash for a file of up to 4 MB puts a 0x16 byte in front of that digest
            // before encoding, so this stub's hash never equals the one Qiniu would return for the
            // same bytes.
            hash = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(file));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        state.files.put(key, file);
        ex.getResponseHeaders().add("X-Reqid", Long.toHexString(System.nanoTime()));
        send(ex, 200, "application/json", StubServer.OUT.toJson(Req.m("key", key, "hash", hash)).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, byte[]> multipart(byte[] body, String type) {
        Map<String, byte[]> parts = new HashMap<>();
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int n = head.indexOf("name=\"");
                if (n >= 0) {
                    String name = head.substring(n + 6, head.indexOf('"', n + 6));
                    int end = next - 2; // the CRLF before the next delimiter
                    byte[] value = new byte[Math.max(0, end - (headEnd + 4))];
                    System.arraycopy(body, headEnd + 4, value, 0, value.length);
                    parts.put(name, value);
                }
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> params(String rawQuery, byte[] body, String type) {
        Map<String, String> p = new LinkedHashMap<>();
        addPairs(p, rawQuery);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            addPairs(p, new String(body, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static void addPairs(Map<String, String> p, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!k.isEmpty()) {
                p.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
