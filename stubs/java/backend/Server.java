/*
 * A replacement of the app's backend, for running and testing here: a small HTTP server on the
 * loopback address that answers the app's requests from state kept in memory (see Store).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Routes each path to its handler. Parameters come from the query string and, for a form or
 * multipart body, from the body. Every answer is {"code", "info", "data"}: "00000" success,
 * "10005" login expired, any other code an error whose info the app shows (at baseUrl1 with
 * "result" and "message" beside them, see bothForms).
 */
public class Server {
    /** A handler of one path. It returns the "data" of a successful answer or throws Fail. */
    interface Api {
        Object call(Req r) throws Fail;
    }

    /** An answer other than success. */
    static class Fail extends Exception {
        final String code;

        Fail(String code, String info) {
            super(info);
            this.code = code;
        }

        Fail(String info) {
            this("10001", info);
        }
    }

    /** A handler's answer that is sent as it is, for beans that read fields beside "data". */
    static class Whole {
        final JsonObject body;

        Whole(JsonObject body) {
            this.body = body;
        }
    }

    /** One request: its parameters, the signed-in user (if any) and the uploaded file (if any). */
    static class Req {
        final Map<String, String> p;
        JsonObject user;
        byte[] file;
        String base;
        /** A request of the older version (its path starts with "client_new/"). */
        boolean old;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k) throws Fail {
            String v = s(k);
            if (v.isEmpty()) {
                throw new Fail("10003", "缺少参数" + k);
            }
            return v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k, double def) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int uid() {
            return user.get("userId").getAsInt();
        }
    }

    private static final Map<String, String> SMS = new ConcurrentHashMap<>();

    final Store store;
    private final HttpServer http;
    private final Map<String, Api> open = new HashMap<>();
    private final Map<String, Api> auth = new HashMap<>();

    private Server(HttpServer http) {
        this.http = http;
        this.store = new Store();
        UserApi.register(this);
        HomeApi.register(this);
        OrderApi.register(this);
        WalletApi.register(this);
        SpaceApi.register(this);
        OldApi.register(this);
        OldParkApi.register(this);
    }

    /** The handler of a path, for handlers that build on another one. */
    Api api(String path) {
        return auth.containsKey(path) ? auth.get(path) : open.get(path);
    }

    /** A path that anyone may call; a valid userId/loginIdentifier pair still sets the user. */
    void open(String path, Api api) {
        open.put(path, api);
    }

    /** A path that needs a signed-in user; a wrong loginIdentifier answers "10005". */
    void auth(String path, Api api) {
        auth.put(path, api);
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free one). */
    public static Server start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Server server = new Server(http);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    /** The base URL the app's setting "parking.server" takes, ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Where the app's second server (Constant.base_url1) is answered, under baseUrl(). */
    static final String URL1 = "url1/";

    /** The base URL of the app's second server (Constant.base_url1): the same state and paths. */
    public String baseUrl1() {
        return baseUrl() + URL1;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * What the pay provider's notice of a made payment does (Alipay/WeChat tell the real server);
     * a test calls it for an order it paid. A paid recharge grows the wallet.
     */
    public void paymentMade(String orderCode) {
        synchronized (store) {
            WalletApi.paid(store, orderCode);
        }
    }

    /** Moves an order's start back by the minutes, as if they had passed; a test calls it. */
    public void backdate(String orderCode, int minutes) {
        synchronized (store) {
            for (JsonObject o : Store.find(store.orders, x -> Store.s(x, "orderCode").equals(orderCode))) {
                o.addProperty("startTime", o.get("startTime").getAsLong() - minutes * 60000L);
            }
        }
    }

    /**
     * The lots' gates are devices; their stand-in is the setting "parking.gate": the plates the
     * gates see, separated by commas (none by default). The running order of a seen plate counts
     * as entered, and ends once the plate is no longer seen (see OrderApi.status).
     */
    static boolean gateSees(String carNo) {
        for (String plate : System.getProperty("parking.gate", "").split(",")) {
            if (!carNo.isEmpty() && plate.trim().equalsIgnoreCase(carNo)) {
                return true;
            }
        }
        return false;
    }

    /** The last SMS code made for a phone number, or null. */
    public static String lastSmsCode(String mobile) {
        return SMS.get(mobile);
    }

    static void sms(String mobile, String code) {
        SMS.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
    }

    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening at " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replace("%20", "").replaceAll("^/+", "");
        boolean url1 = path.startsWith(URL1);
        path = url1 ? path.substring(URL1.length()) : path;
        try {
            if (path.startsWith("files/")) {
                byte[] img = store.files.get(path.substring(6));
                send(ex, img == null ? 404 : 200, img == null ? new byte[0] : img, "image/jpeg");
                return;
            }
            Map<String, String> params = new TreeMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            Req r = new Req(params);
            r.old = path.startsWith("client_new/");
            r.base = baseUrl();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(ex.getRequestBody());
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.startsWith("multipart/")) {
                r.file = multipartFile(body, type);
            }
            JsonObject o = answer(route(path), r);
            send(ex, url1 ? bothForms(o) : o);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, result("10000", "服务器错误", null));
        }
    }

    /** Finds the handler key of a path; the old version's paths carry a "client_new/x/" prefix. */
    private String route(String path) {
        // An older path whose answer differs has its own handler ("old:" + the path after
        // "client_new/" and, where it has one, the app's segment).
        if (path.startsWith("client_new/")) {
            String rest = path.substring("client_new/".length());
            for (String p : new String[]{rest.replaceFirst("^[^/]+/", ""), rest}) {
                if (api("old:" + p) != null) {
                    return "old:" + p;
                }
            }
        }
        path = path.replaceFirst("^client_new/[^/]+/", "");
        return path;
    }

    private JsonObject answer(String path, Req r) {
        Api api = auth.get(path);
        boolean needUser = api != null;
        if (api == null) {
            api = open.get(path);
        }
        if (api == null) {
            return result("10404", "接口不存在: " + path, null);
        }
        try {
            if (r.old) {
                checkOldSign(r.p);
            } else {
                checkSign(r.p);
            }
            synchronized (store) {
                r.user = store.signedIn(r.s("userId"), r.s("loginIdentifier"));
                if (needUser && r.user == null) {
                    throw new Fail("10005", "登录已失效,请重新登录");
                }
                Object data = api.call(r);
                if (data instanceof Whole) {
                    return ((Whole) data).body;
                }
                return result("00000", "成功", data);
            }
        } catch (Fail f) {
            return result(f.code, f.getMessage(), null);
        }
    }

    /** The key the app signs with (DataUtil.SIGN_KEY). */
    static final String SIGN_KEY = "garroria-app-sign";

    /**
     * Checks the signature that DataUtil.getSignMap adds: the MD5 of the pairs but "sign", sorted
     * by key and joined as k=v&..., with "&key=" + SIGN_KEY appended. The old version's requests
     * are checked by checkOldSign.
     */
    static void checkSign(Map<String, String> params) throws Fail {
        String sign = params.get("sign");
        if (sign == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey())) {
                text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        text.append("&key=").append(SIGN_KEY);
        try {
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                hex.append(String.format("%02x", b));
            }
            if (!hex.toString().equals(sign)) {
                throw new Fail("10006", "签名错误");
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Checks the older version's signature (SignUtils): the upper-case hex MD5 of the pairs but
     * "sign" and empty values, sorted by key and joined as k=v&...; requests without one pass.
     */
    static void checkOldSign(Map<String, String> params) throws Fail {
        String sign = params.get("sign");
        if (sign == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey()) && !e.getValue().isEmpty()) {
                text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        try {
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                hex.append(String.format("%02X", b));
            }
            if (!hex.toString().equals(sign)) {
                throw new Fail("10006", "签名错误");
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes of the first file part of a multipart body. */
    private static byte[] multipartFile(byte[] body, String type) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("filename=")) {
                String data = part.substring(head + 4);
                data = data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data;
                return data.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /**
     * An answer as the callers of the second server read it: some read "code" and "info", others
     * "result" ("10000" for success, else the code) and "message" (the info), so it carries both.
     */
    static JsonObject bothForms(JsonObject o) {
        if (o.has("code") && !o.has("result")) {
            String code = o.get("code").getAsString();
            o.addProperty("result", "00000".equals(code) ? "10000" : code);
        }
        if (o.has("info") && !o.has("message")) {
            o.add("message", o.get("info"));
        }
        return o;
    }

    /**
     * A handler whose answer also carries "success" (true for code "00000") beside the forms of
     * bothForms, for beans that judge that flag; a failure comes back in the same forms.
     */
    static Api readSuccess(Api api) {
        return r -> {
            JsonObject o;
            try {
                Object data = api.call(r);
                o = data instanceof Whole ? ((Whole) data).body : result("00000", "成功", data);
            } catch (Fail f) {
                o = result(f.code, f.getMessage(), null);
            }
            o.addProperty("success", "00000".equals(o.get("code").getAsString()));
            return new Whole(bothForms(o));
        };
    }

    static JsonObject result(String code, String info, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("info", info);
        o.add("data", json(data));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Builds an object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, o.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
