/*
 * A replacement of the app's backend, for running and testing here: the server's state, kept
 * in memory and seeded from /backend/seed.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static backend.Server.obj;

/** The seeded places and everything the app creates: users, cars, orders, spaces, money. */
class Store {
    final JsonObject seed;
    final List<JsonObject> lots = new ArrayList<>();
    /** Every space of every lot, by id. */
    final Map<Integer, JsonObject> spaces = new HashMap<>();
    final Map<Integer, JsonObject> users = new HashMap<>();
    final List<JsonObject> cars = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> coupons = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> stream = new ArrayList<>();
    final List<JsonObject> collections = new ArrayList<>();
    final List<JsonObject> shares = new ArrayList<>();
    final List<JsonObject> sales = new ArrayList<>();
    final List<JsonObject> rents = new ArrayList<>();
    final List<JsonObject> invoices = new ArrayList<>();
    final List<JsonObject> accounts = new ArrayList<>();
    /** Fuel orders: "reservation" 1 for a booked (预约) amount, 0 for a fill-up paid at the pump. */
    final List<JsonObject> fuelOrders = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    /** Applications to open a lot for sharing (lot/applySpaceForNew). */
    final List<JsonObject> lotApplies = new ArrayList<>();
    /** Reports of cars on a user's space (older version); one against a known plate is also its owner's orderType "4" order. */
    final List<JsonObject> catches = new ArrayList<>();
    final Set<String> onceTokens = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private int nextId = 100;

    Store() {
        seed = new JsonParser().parse(new InputStreamReader(
                Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("lots")) {
            JsonObject lot = e.getAsJsonObject();
            lots.add(lot);
            int n = 0;
            for (JsonElement f : lot.getAsJsonArray("floors")) {
                JsonObject floor = f.getAsJsonObject();
                for (JsonElement no : floor.getAsJsonArray("spaces")) {
                    int id = lot.get("id").getAsInt() * 1000 + (++n);
                    JsonObject space = obj("id", id, "lotId", lot.get("id").getAsInt(), "spaceNo", no.getAsString(),
                            "spaceFloor", floor.get("floorName").getAsString(), "floorCode", floor.get("code").getAsString(),
                            "spaceType", 1, "price", lot.get("price").getAsDouble(), "unit", "元/小时", "orderId", 0);
                    spaces.put(id, space);
                }
            }
            // rent and sell spaces change type; a "locks" entry gives its space a lock (lockMac, lockKey)
            for (String kind : new String[]{"rent", "sell", "locks"}) {
                for (JsonElement r : lot.has(kind) ? lot.getAsJsonArray(kind) : new JsonArray()) {
                    JsonObject space = spaceByNo(lot.get("id").getAsInt(), r.getAsJsonObject().get("spaceNo").getAsString());
                    if (!"locks".equals(kind)) {
                        space.addProperty("spaceType", "rent".equals(kind) ? 2 : 3);
                    }
                    for (Map.Entry<String, JsonElement> en : r.getAsJsonObject().entrySet()) {
                        space.add(en.getKey(), en.getValue());
                    }
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("gateEntries")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject lot = lot(g.get("lotId").getAsInt());
            orders.add(obj("id", id(), "orderCode", code("WK"), "orderType", "2", "userId", 0, "carNo", g.get("carNo").getAsString(),
                    "carId", 0, "lotId", lot.get("id").getAsInt(), "spaceId", 0, "spaceNo", "", "spaceFloor", "",
                    "startTime", now() - g.get("minutesAgo").getAsLong() * 60000, "endTime", 0L, "status", 1, "payStatus", 0));
        }
        // the picture of a user who has set none, served under files/ like the uploads
        String icon = s(seed, "defaultIcon").replaceFirst("^files/", "");
        try (InputStream in = Store.class.getResourceAsStream("/backend/" + icon)) {
            files.put(icon, in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            existingUser(e.getAsJsonObject());
        }
    }

    /**
     * An account in use before the server started, as it stands after what it did: made as a new
     * one is, a recharge, its cars (the first the default one) and its stays, each paid from the
     * balance; "daysAgo" dates the account and each stay.
     */
    private void existingUser(JsonObject seedUser) {
        long joined = now() - i(seedUser, "daysAgo") * 86400000L;
        JsonObject u = newUser(s(seedUser, "mobile"));
        int uid = i(u, "userId");
        u.addProperty("name", s(seedUser, "name"));
        u.addProperty("createTime", time(joined));
        dated(messages, joined);
        book(u, "充值", d(seedUser, "recharged"));
        dated(stream, joined);
        for (JsonElement c : seedUser.getAsJsonArray("cars")) {
            cars.add(obj("id", id(), "userId", uid, "carNo", c.getAsString(), "status", find(cars, x -> i(x, "userId") == uid).isEmpty() ? 1 : 0,
                    "certifyStatus", 0, "choosed", false));
        }
        JsonObject car = find(cars, x -> i(x, "userId") == uid).get(0);
        for (JsonElement e : seedUser.getAsJsonArray("orders")) {
            JsonObject stay = e.getAsJsonObject();
            long start = now() - i(stay, "daysAgo") * 86400000L;
            long end = start + i(stay, "minutes") * 60000L;
            int id = id();
            JsonObject o = obj("id", id, "orderCode", "P" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(start)) + id,
                    "orderType", "1", "userId", uid, "carId", i(car, "id"), "carNo", s(car, "carNo"), "startTime", start, "endTime", end,
                    "status", 5, "payStatus", 1, "payType", "3", "commentStatus", 0);
            OrderApi.place(o, spaceByNo(i(stay, "lotId"), s(stay, "spaceNo")));
            String amount = money(OrderApi.fee(this, o, end));
            o.addProperty("amount", amount);
            o.addProperty("payAmount", amount);
            orders.add(o);
            book(u, "停车缴费", -d(o, "amount"));
            dated(stream, end);
            message(uid, 2, i(o, "lotId"), "支付成功", "订单" + s(o, "orderCode") + "已支付" + amount + "元");
            dated(messages, end);
        }
    }

    /** Dates the last entry of a list (a message, a wallet booking) at ms. */
    private static void dated(List<JsonObject> list, long ms) {
        JsonObject o = list.get(list.size() - 1);
        for (String k : new String[]{"createTime", "sysTime"}) {
            if (o.has(k)) {
                o.addProperty(k, time(ms));
            }
        }
        if (o.has("months")) {
            o.addProperty("months", new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date(ms)));
        }
    }

    int id() {
        return ++nextId;
    }

    String code(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + id();
    }

    String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long ms) {
        return ms <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(ms));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180;
        double a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    static List<JsonObject> find(List<JsonObject> list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject one(List<JsonObject> list, Predicate<JsonObject> p, String missing) throws Server.Fail {
        for (JsonObject o : list) {
            if (p.test(o)) {
                return o;
            }
        }
        throw new Server.Fail(missing);
    }

    /** A page of a list by the app's index (from 1 or 0) and count. */
    static List<JsonObject> page(List<JsonObject> list, Server.Req r) {
        int count = r.i("count", r.i("recordCount", 20));
        int index = r.i("index", r.i("currentRecord", 1));
        int from = Math.max(0, (index <= 0 ? 0 : index - 1) * count);
        return list.subList(Math.min(from, list.size()), Math.min(from + count, list.size()));
    }

    JsonObject lot(int id) {
        for (JsonObject lot : lots) {
            if (i(lot, "id") == id) {
                return lot;
            }
        }
        return null;
    }

    JsonObject lot(Server.Req r, String key) throws Server.Fail {
        JsonObject lot = lot(r.i(key, -1));
        if (lot == null) {
            throw new Server.Fail("停车场不存在");
        }
        return lot;
    }

    JsonObject space(Server.Req r, String key) throws Server.Fail {
        JsonObject space = spaces.get(r.i(key, -1));
        if (space == null) {
            throw new Server.Fail("车位不存在");
        }
        return space;
    }

    JsonObject spaceByNo(int lotId, String no) {
        for (JsonObject s : spaces.values()) {
            if (i(s, "lotId") == lotId && s(s, "spaceNo").equals(no)) {
                return s;
            }
        }
        return null;
    }

    List<JsonObject> spacesOf(int lotId) {
        List<JsonObject> out = find(new ArrayList<>(spaces.values()), s -> i(s, "lotId") == lotId);
        out.sort((a, b) -> i(a, "id") - i(b, "id"));
        return out;
    }

    /** Free for parking: a normal space with no running order, or a shared space that is open. */
    boolean free(JsonObject space) {
        return i(space, "orderId") == 0 && (i(space, "spaceType") == 1 || i(space, "share") == 1);
    }

    int freeCount(int lotId) {
        int n = 0;
        for (JsonObject s : spacesOf(lotId)) {
            n += free(s) ? 1 : 0;
        }
        return n;
    }

    JsonObject signedIn(String userId, String loginIdentifier) {
        try {
            JsonObject u = users.get(Integer.parseInt(userId));
            return u != null && !loginIdentifier.isEmpty() && s(u, "loginIdentifier").equals(loginIdentifier) ? u : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (s(u, "mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /**
     * Makes a user for a new phone number, with the default picture (a path under the server,
     * answered as a URL), and gives it the new users' coupons.
     */
    JsonObject newUser(String mobile) {
        int id = id();
        JsonObject u = obj("userId", id, "mobile", mobile, "name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                "icon", s(seed, "defaultIcon"), "balance", 0.0, "payPassword", "", "passwordStatus", "0", "needPayPassword", "0",
                "confidentialAmount", seed.get("confidentialAmount").getAsDouble(), "loginIdentifier", "", "createTime", time(now()));
        users.put(id, u);
        for (JsonElement e : seed.getAsJsonArray("couponKinds")) {
            JsonObject k = e.getAsJsonObject();
            if (k.has("newUser")) {
                giveCoupon(id, k, 0);
            }
        }
        message(id, 1, 0, "欢迎", "欢迎使用,新用户停车券已放入您的钱包");
        return u;
    }

    JsonObject giveCoupon(int userId, JsonObject kind, int fromUserId) {
        JsonObject c = kind.deepCopy();
        c.remove("newUser");
        c.remove("random");
        c.addProperty("id", id());
        c.addProperty("issuedToUserId", userId);
        c.addProperty("fromUserId", fromUserId);
        c.addProperty("used", 0);
        c.addProperty("unit", "元");
        c.addProperty("effectiveTime", time(now()));
        c.addProperty("expiresTime", time(now() + i(kind, "effectiveDays") * 86400000L));
        c.addProperty("lotName", "全部停车场");
        coupons.add(c);
        return c;
    }

    void message(int userId, int type, int lotId, String name, String content) {
        messages.add(obj("id", id(), "userId", userId, "type", type, "lotId", lotId, "name", name, "content", content,
                "img", "", "createTime", time(now()), "sysTime", time(now())));
    }

    /** Books money in or out of a user's wallet; ioType "1" in, "0" out. */
    void book(JsonObject user, String typeName, double amount) {
        double balance = d(user, "balance") + amount;
        user.addProperty("balance", balance);
        stream.add(obj("userId", i(user, "userId"), "typeName", typeName, "ioType", amount >= 0 ? "1" : "0",
                "amount", money(Math.abs(amount)), "remainBalance", money(balance),
                "months", new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date()), "createTime", time(now())));
    }

    JsonArray tags(String csv) {
        JsonArray a = new JsonArray();
        for (String t : csv.split(",")) {
            if (!t.isEmpty()) {
                a.add(t);
            }
        }
        return a;
    }
}
