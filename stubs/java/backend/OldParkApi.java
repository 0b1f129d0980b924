/*
 * A replacement of the app's backend, for running and testing here: the older version's parking
 * paths (park now, the floor map, the running order, records, the lock) where their names or
 * answers differ from the current version's. They reuse the current handlers and reshape their
 * answers as the older screens read them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Server.Fail;
import static backend.Server.Req;
import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Store.d;
import static backend.Store.find;
import static backend.Store.i;
import static backend.Store.s;

class OldParkApi {

    static void register(Server sv) {
        Store st = sv.store;
        // Lots by distance from (lat, lng), a page by index/count; "data" is the list itself.
        // searchStatus "1" makes the app ask for the lot's spaces before it goes on.
        sv.open("old:pk/lot/getNearbyList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : HomeApi.sorted(st, r, l -> true)) {
                JsonObject lot = st.lot(i(v, "id"));
                JsonObject o = Server.obj("lotId", s(v, "id"), "uid", s(v, "uid"), "name", s(v, "name"), "address", s(v, "address"),
                        "lat", s(v, "lat"), "lng", s(v, "lng"), "type", s(v, "type"), "normalPrice", s(v, "price"),
                        "unit", s(v, "unit"), "status", 1, "distance", s(v, "distance"),
                        "usableSpaceCount", s(v, "usableSpaceCount"), "spaceTotalCount", s(v, "num2"),
                        "sumUsedCount", String.valueOf(Store.find(st.orders, x -> i(x, "lotId") == i(lot, "id")).size()),
                        "searchStatus", "0", "mapStatus", "1",
                        "isHaveLock", st.spacesOf(i(lot, "id")).stream().anyMatch(sp -> sp.has("lockMac")) ? "1" : "0", "isOnlineDoor", s(lot, "isOnlineDoor"),
                        "applyStatus", 0, "zmxyStatus", "0");
                list.add(o);
            }
            return arr(Store.page(list, r));
        });

        // The lot's spaces that can be parked on, free ones first ("parkStatus" "0"); "count" 0
        // only asks whether the user may park there.
        sv.auth("old:pk/lot/getSpaceList", r -> {
            JsonObject lot = st.lot(r, "lotId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sp : st.spacesOf(i(lot, "id"))) {
                if (i(sp, "spaceType") == 1 || i(sp, "share") == 1) {
                    list.add(oldSpace(st, sp));
                }
            }
            list.sort((a, b) -> s(a, "parkStatus").compareTo(s(b, "parkStatus")));
            return arr(Store.page(list, r));
        });
        // Booking a space; with "orderId" the running order moves to that space.
        sv.auth("old:pk/order/create", r -> {
            r.p.put("oid", r.s("orderId"));
            return new Server.Whole(Server.result("00000", "预约成功", sv.api("order/unifiedorder").call(r)));
        });
        // The floor map: the floors of a lot by name, and the spaces of one floor.
        sv.auth("old:sys/getFloorName", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement f : st.lot(r, "lotId").getAsJsonArray("floors")) {
                list.add(obj("floorName", s(f.getAsJsonObject(), "floorName")));
            }
            return arr(list);
        });
        sv.auth("old:sys/getMapData", r -> {
            for (JsonElement f : st.lot(r, "lotId").getAsJsonArray("floors")) {
                if (s(f.getAsJsonObject(), "floorName").equals(r.s("floorName"))) {
                    r.p.put("code", s(f.getAsJsonObject(), "code"));
                }
            }
            JsonObject map = HomeApi.floorMap(st, r, null).body;
            map.remove("code");
            map.remove("info");
            for (JsonElement e : map.getAsJsonArray("carports")) {
                JsonObject sp = st.spaces.get(i(e.getAsJsonObject(), "spaceId"));
                e.getAsJsonObject().addProperty("price", Store.money(d(sp, "price")));
                e.getAsJsonObject().addProperty("unit", s(sp, "unit"));
                e.getAsJsonObject().addProperty("time", "全天开放");
            }
            return map;
        });

        // The running order, ending, cancelling, paying and rating it.
        sv.auth("old:pk/order/getOngoingOrder", r -> {
            for (JsonObject o : find(st.orders, o -> i(o, "userId") == r.uid() && "1".equals(s(o, "orderType")) && !o.has("deleted"))) {
                if ("034".contains(oldStatus(st, o))) {
                    return oldOrder(st, o, r);
                }
            }
            return null;
        });
        both(sv, "pk/order/getDetail", r -> {
            JsonObject x = find(st.catches, y -> i(y, "ownerId") == r.uid() && s(y, "orderCode").equals(r.s("orderId"))).stream().findFirst().orElse(null);
            return x != null ? repairOrder(st, x) : oldOrder(st, OrderApi.mine(st, r, "orderId"), r);
        });
        // Paying an illegal-parking order: the balance (refused when short), or Alipay's/WeChat's order encrypted.
        sv.auth("old:pk/order/payIllegallyPkRepair", r -> {
            WalletApi.useToken(st, r);
            JsonObject x = Store.one(st.catches, y -> i(y, "ownerId") == r.uid() && s(y, "orderCode").equals(r.s("orderId")), "订单不存在");
            if (i(x, "payStatus") == 1) {
                throw new Fail("订单无需支付");
            }
            double amount = repairFee(st, x);
            String type = r.s("payType");
            if ("3".equals(type)) {
                if (d(r.user, "balance") < amount) {
                    throw new Fail("余额不足");
                }
                st.book(r.user, "违停补款", -amount);
                x.addProperty("payStatus", 1);
                x.addProperty("payAmount", Store.money(amount));
                x.addProperty("payType", type);
                return new Server.Whole(Server.result("00000", "支付成功", null));
            }
            x.addProperty("amount", Store.money(amount));
            x.addProperty("payType", type);
            JsonObject res = WalletApi.external(type, x, type.matches("[45]") ? Math.max(0, amount - d(r.user, "balance")) : amount);
            return type.matches("[14]") ? OldApi.encrypt(s(res, "data")) : OldApi.encrypt(res.toString());
        });
        both(sv, "pk/order/endParking", r -> {
            WalletApi.useToken(st, r);
            sv.api("order/endParking").call(r);
            return new Server.Whole(Server.result("00000", "停车已结束", null));
        });
        both(sv, "pk/order/cancel", r -> {
            WalletApi.useToken(st, r);
            return sv.api("order/cancle").call(r);
        });
        both(sv, "pk/order/getUsableCpList", r -> {
            WalletApi.useToken(st, r);
            JsonObject o = OrderApi.mine(st, r, "orderId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : WalletApi.usable(st, r.uid(), d(o, "amount"))) {
                list.add(obj("couponId", s(c, "id"), "couponType", s(c, "couponType"), "dicount", s(c, "worth"), "maxAmount", s(c, "maxAmount"),
                        "minAmount", s(c, "minAmount"), "startTime", s(c, "effectiveTime"), "endTime", s(c, "expiresTime"), "status", "0"));
            }
            return obj("usable", !list.isEmpty(), "usableCpList", arr(list));
        });
        // Alipay's order string, or WeChat's order as JSON, goes out encrypted as the older app reads it.
        sv.auth("old:pk/order/pay", r -> {
            JsonObject res = (JsonObject) WalletApi.pay(st, r, OrderApi.mine(st, r, "orderId"));
            String type = s(res, "payType");
            return type.matches("[14]") ? OldApi.encrypt(s(res, "data")) : type.matches("[25]") ? OldApi.encrypt(res.toString()) : res;
        });
        sv.auth("old:pk/order/getCommentMark", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : ((JsonObject) sv.api("order/getCommentMark").call(r)).getAsJsonArray("marks")) {
                list.add(obj("name", e.getAsString(), "choosed", false));
            }
            return arr(list);
        });
        sv.auth("old:pk/order/addComment", r -> {
            WalletApi.useToken(st, r);
            return sv.api("order/addComment").call(r);
        });
        // A lock's state as the app reports it: type "1" locked, "0" unlocked with status "0", or
        // a failed try (status 3 to 5).
        sv.auth("old:pk/order/updateLockStatus", r -> {
            JsonObject o = OrderApi.mine(st, r, "orderId");
            if (!s(o, "spaceId").equals(r.s("spaceId"))) {
                throw new Fail("车位与订单不符");
            }
            o.addProperty("lockType", r.need("type"));
            o.addProperty("lockStatus", r.s("status"));
            o.addProperty("electricityStatus", r.s("electricityStatus"));
            return null;
        });

        // Parking records: newest first, a day as "yy-MM-dd" and "count" the spending of its month.
        sv.auth("old:user/pk/order/getList", r -> {
            long from = OrderApi.parse(r.s("startTime"), 0);
            long to = OrderApi.parse(r.s("endTime").isEmpty() ? r.s("startTime") : r.s("endTime"), Long.MAX_VALUE);
            List<JsonObject> mine = find(st.orders, o -> i(o, "userId") == r.uid() && "1".equals(s(o, "orderType")) && !o.has("deleted"));
            List<JsonObject> list = new ArrayList<>();
            // illegal-parking orders against my plates, newest first, ahead of the parking orders
            List<JsonObject> repairs = find(st.catches, x -> i(x, "ownerId") == r.uid());
            for (int k = repairs.size() - 1; k >= 0; k--) {
                JsonObject x = repairs.get(k);
                long start = x.get("createMs").getAsLong();
                if (start >= from && start < to) {
                    String status = i(x, "payStatus") == 1 ? "1" : "4";
                    list.add(obj("orderId", s(x, "orderCode"), "orderType", "4", "orderStatus", status, "status", status,
                            "carNo", s(x, "carNo"), "time", Store.day(start).substring(2), "count", Store.money(spent(mine, repairs, start)),
                            "startTime", Store.time(start), "endTime", "", "isPay", s(x, "payStatus"), "spaceOwnerAmount", "0.00"));
                }
            }
            for (int k = mine.size() - 1; k >= 0; k--) {
                JsonObject o = mine.get(k);
                long start = o.get("startTime").getAsLong();
                if (start < from || start >= to) {
                    continue;
                }
                double month = spent(mine, repairs, start);
                String status = oldStatus(st, o);
                list.add(obj("orderId", s(o, "orderCode"), "orderType", "1", "orderStatus", status, "status", "12".contains(status) ? status : "0",
                        "carNo", s(o, "carNo"), "time", Store.day(start).substring(2), "count", Store.money(month),
                        "startTime", Store.time(start), "endTime", Store.time(o.get("endTime").getAsLong()), "isPay", s(o, "payStatus"),
                        "spaceOwnerAmount", "0.00"));
            }
            return arr(OldApi.page(list, r));
        });
        sv.auth("old:user/pk/order/delById", r -> {
            r.p.put("id", r.need("orderId"));
            return sv.api("order/deletOrder").call(r);
        });
        rent(sv, st);
        spaces(sv, st);
        orders(sv, st);
    }

    /**
     * Renting a space by the month, as the older rent screens ask: the lot's rent spaces are its
     * fixed spaces (the lots offer no non-fixed ones); a rent is made unpaid, then paid; prices by
     * type 0 a month, 1 a quarter, 2 a year.
     */
    private static void rent(Server sv, Store st) {
        sv.auth("old:rent/space/getLotList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : HomeApi.sorted(st, r, l -> !rentSpaces(st, i(l, "id"), true).isEmpty()
                    && (r.s("keyWord").isEmpty() || s(l, "name").contains(r.s("keyWord"))))) {
                list.add(obj("lotId", s(v, "id"), "name", s(v, "name"), "address", s(v, "address"), "lat", s(v, "lat"), "lng", s(v, "lng"),
                        "distance", d(v, "distance"), "isHaveWy", "0", "wyMobile", "", "spaceTotalCount", rentSpaces(st, i(v, "id"), true).size(),
                        "usableCount", rentSpaces(st, i(v, "id"), false).size()));
            }
            return arr(OldApi.page(list, r));
        });
        sv.auth("old:rent/space/getSpaceList", r -> {
            JsonObject lot = st.lot(r, "lotId");
            List<String> floors = new ArrayList<>();
            for (JsonElement f : lot.getAsJsonArray("floors")) {
                floors.add(s(f.getAsJsonObject(), "floorName"));
            }
            JsonObject none = obj("spaceRentId", "", "spaceArea", String.join("、", floors));
            none.add("priceInfo", new JsonArray());
            JsonObject o = obj("fixedSpaceCount", rentSpaces(st, i(lot, "id"), false).size(), "nonfixedSpaceCount", 0);
            o.add("nonfixedSpace", none);
            return o;
        });
        sv.auth("old:rent/space/getFixedSpaceList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sp : rentSpaces(st, i(st.lot(r, "lotId"), "id"), false)) {
                JsonObject v = obj("spaceRentId", s(sp, "id"), "spaceNo", s(sp, "spaceNo"), "spaceFloor", s(sp, "spaceFloor"), "ifChoosed", false);
                v.add("priceInfo", prices(sp));
                list.add(v);
            }
            return arr(OldApi.page(list, r));
        });
        sv.auth("old:rent/space/createOrder", r -> {
            WalletApi.useToken(st, r);
            JsonObject sp = SpaceApi.rentSpace(st, r, "spaceRentId");
            if (r.s("carNo").isEmpty()) {
                throw new Fail("请选择车牌号");
            }
            st.rents.removeIf(x -> i(x, "userId") == r.uid() && i(x, "payStatus") == 0);
            if (!rentSpaces(st, i(sp, "lotId"), false).contains(sp)) {
                throw new Fail("该车位已被租用");
            }
            int type = r.i("type", 0);
            JsonObject price = prices(sp).get(Math.max(0, Math.min(2, type))).getAsJsonObject();
            long start = Store.now();
            long end = start + new int[]{30, 90, 365}[Math.max(0, Math.min(2, type))] * 86400000L;
            JsonObject o = obj("id", st.id(), "orderId", st.code("Z"), "userId", r.uid(), "spaceId", i(sp, "id"), "lotId", i(sp, "lotId"),
                    "lotName", s(st.lot(i(sp, "lotId")), "name"), "spaceNo", s(sp, "spaceNo"), "spaceFloor", s(sp, "spaceFloor"),
                    "carNo", r.s("carNo"), "type", type, "startTime", Store.day(start), "endTime", Store.day(end), "endMs", end,
                    "createTime", Store.time(start), "payAmount", s(price, "price"), "payStatus", 0, "holdMs", start + HOLD_MS);
            o.addProperty("orderCode", s(o, "orderId"));
            st.rents.add(o);
            return obj("rentOrderId", s(o, "orderId"));
        });
        // Balance (3) pays at once; Alipay/WeChat (alone or with the balance) get the encrypted order
        // for their SDK and the rent stays unpaid until that payment is made.
        sv.auth("old:rent/space/pay", r -> {
            JsonObject o = myRent(st, r);
            if (i(o, "payStatus") == 1) {
                throw new Fail("订单已支付");
            }
            st.rents.remove(o);
            o.addProperty("payType", r.s("payType"));
            JsonObject res = (JsonObject) SpaceApi.payOnce(st, r, o, d(o, "payAmount"), st.rents, "车位租金");
            String type = s(res, "payType");
            return type.matches("[14]") ? OldApi.encrypt(s(res, "data")) : type.matches("[25]") ? OldApi.encrypt(res.toString()) : res;
        });
        sv.auth("old:rent/space/getRentOrderDetail", r -> {
            JsonObject o = myRent(st, r);
            JsonObject v = obj("rentOrderId", s(o, "orderId"), "nRentOrderId", "", "spaceRentId", s(o, "spaceId"), "type", i(o, "type"),
                    "spaceNo", s(o, "spaceNo"), "spaceArea", s(o, "spaceFloor"), "spaceType", "0", "carNo", s(o, "carNo"),
                    "startTime", s(o, "startTime"), "endTime", s(o, "endTime"), "effectiveDate", "", "isModify", "0", "modifyDays", "0", "wyMobile", "");
            v.add("priceInfo", prices(st.spaces.get(i(o, "spaceId"))));
            return v;
        });
        sv.auth("old:rent/space/deleteOrder", r -> {
            WalletApi.useToken(st, r);
            JsonObject o = myRent(st, r);
            if (i(o, "payStatus") == 1) {
                throw new Fail("已支付的订单不能取消");
            }
            st.rents.remove(o);
            return null;
        });
        // My rents: 0 unpaid, 1 paid and not begun, 2 running, 3 ended.
        sv.auth("old:rent/space/getRentSpaceList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : find(st.rents, x -> i(x, "userId") == r.uid() && !x.has("deleted") && !lapsed(x))) {
                JsonObject lot = st.lot(i(x, "lotId"));
                String status = i(x, "payStatus") == 0 ? "0" : x.get("endMs").getAsLong() <= Store.now() ? "3" : "2";
                list.add(obj("id", s(x, "id"), "rentOrderId", s(x, "orderId"), "lotId", s(x, "lotId"), "lotName", s(x, "lotName"),
                        "lat", s(lot, "lat"), "lng", s(lot, "lng"), "spaceNo", s(x, "spaceNo"), "spaceArea", s(x, "spaceFloor"), "type", s(x, "type"),
                        "orderStatus", status, "isInvoice", "0", "renew", "0",
                        "days", String.valueOf(Math.max(0, (x.get("endMs").getAsLong() - Store.now()) / 86400000L)),
                        "rentTime", s(x, "startTime") + "至" + s(x, "endTime"), "createTime", s(x, "createTime"), "cancleTime", i(x, "payStatus") == 0 ? String.valueOf((x.get("holdMs").getAsLong() - Store.now()) / 1000) : "0",
                        "payAmount", d(x, "payAmount")));
            }
            return arr(OldApi.page(list, r));
        });
    }

    /** How long an unpaid rent holds its space before it is cancelled by itself. */
    static final long HOLD_MS = 15 * 60000L;

    /** An unpaid rent whose hold has run out: it no longer counts. */
    static boolean lapsed(JsonObject x) {
        return i(x, "payStatus") == 0 && x.has("holdMs") && x.get("holdMs").getAsLong() <= Store.now();
    }

    /** The lot's rent spaces; with all false only those no paid, unexpired or pending rent holds. */
    static List<JsonObject> rentSpaces(Store st, int lotId, boolean all) {
        return find(st.spacesOf(lotId), sp -> i(sp, "spaceType") == 2 && (all || find(st.rents, x -> i(x, "spaceId") == i(sp, "id")
                && (i(x, "payStatus") == 0 ? !lapsed(x) : x.get("endMs").getAsLong() > Store.now()) && !x.has("deleted")).isEmpty()));
    }

    /** A rent space's prices: a month, a quarter and a year from today. */
    static JsonArray prices(JsonObject sp) {
        JsonArray a = new JsonArray();
        int[] months = {1, 3, 12};
        for (int t = 0; t < 3; t++) {
            a.add(obj("type", t, "price", Store.money(months[t] * d(sp, "monthPrice")), "startTime", Store.day(Store.now()),
                    "endTime", Store.day(Store.now() + new int[]{30, 90, 365}[t] * 86400000L), "choosed", false));
        }
        return a;
    }

    static JsonObject myRent(Store st, Req r) throws Fail {
        return Store.one(st.rents, x -> i(x, "userId") == r.uid() && s(x, "orderId").equals(r.s("rentOrderId")), "订单不存在");
    }

    /** My shared spaces and their parking records, the compounds to share in, and applying. */
    private static void spaces(Server sv, Store st) {
        sv.auth("old:user/pk/space/getInfo", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : find(st.shares, y -> i(y, "userId") == r.uid())) {
                JsonObject sp = st.spaces.get(i(x, "spaceId"));
                JsonObject o = sp == null ? null : st.orders.stream().filter(q -> i(q, "id") == i(sp, "orderId")).findFirst().orElse(null);
                JsonObject v = obj("spaceId", i(x, "spaceId"), "name", s(x, "name"), "type", 1, "spaceFloor", s(x, "spaceFloor"), "spaceNo", s(x, "spaceNo"),
                        "parkStatus", o == null ? "0" : "1", "openType", "全天开放",
                        "authEndStatus", s(x, "authEndStatus"), "searchType", s(x, "push"),
                        "isOnlineDoor", s(x, "isOnlineDoor"), "isTrust", s(x, "isTrust"));
                shareState(st, x).entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
                list.add(v);
            }
            return arr(OldApi.page(list, r));
        });
        // Opening or closing a share answers the space's new state as the list shows it.
        for (String p : new String[]{"openShare", "closeShare"}) {
            sv.auth("old:user/pk/space/" + p, r -> {
                sv.api("user/pk/space/" + p).call(r);
                return shareState(st, Store.one(st.shares, y -> i(y, "userId") == r.uid() && s(y, "spaceId").equals(r.s("spaceId")), "车位不存在"));
            });
        }
        for (String p : new String[]{"delShare", "getDetailInfo"}) {
            sv.auth("old:user/pk/space/" + p, sv.api("user/pk/space/" + p));
        }
        // The parking orders on my shared spaces, newest first.
        sv.auth("old:user/pk/space/getList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mineShared(st, r)) {
                long start = o.get("startTime").getAsLong();
                String status = oldStatus(st, o);
                list.add(0, obj("orderId", s(o, "orderCode"), "orderType", "1", "orderStatus", status, "status", "12".contains(status) ? status : "3",
                        "carNo", s(o, "carNo"), "time", Store.day(start).substring(2), "count", Store.money(d(o, "payAmount")),
                        "startTime", Store.time(start), "endTime", Store.time(o.get("endTime").getAsLong()), "isPay", i(o, "payStatus") == 1 ? "2" : "0",
                        "spaceOwnerAmount", Store.money(d(o, "payAmount"))));
            }
            return arr(OldApi.page(list, r));
        });
        sv.auth("old:user/pk/space/getDetail", r -> {
            JsonObject o = Store.one(mineShared(st, r), q -> s(q, "orderCode").equals(r.s("orderId")), "订单不存在");
            return oldOrder(st, o, null);
        });
        // Compounds (lots) by distance, for choosing where to share: status 1 takes shared spaces.
        sv.open("old:pk/lot/getLotList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : HomeApi.sorted(st, r, l -> r.s("keyword").isEmpty() || s(l, "name").contains(r.s("keyword")))) {
                list.add(obj("lotId", s(v, "id"), "name", s(v, "name"), "address", s(v, "address"), "lat", s(v, "lat"), "lng", s(v, "lng"),
                        "type", s(v, "type"), "status", 1, "distance", s(v, "distance"), "isOnlineDoor", s(st.lot(i(v, "id")), "isOnlineDoor")));
            }
            return arr(OldApi.page(list, r));
        });
        // Whether a compound chosen by name is open for sharing: a known lot answers status 1 with
        // its id, any other place status 0 (it must first be applied for).
        sv.auth("old:pk/lot/getByNameForShare", r -> {
            JsonObject lot = st.lots.stream().filter(l -> s(l, "name").equals(r.s("name"))).findFirst().orElse(null);
            if (lot == null) {
                return obj("name", r.s("name"), "address", r.s("address"), "uid", r.s("uid"), "lat", r.s("lat"), "lng", r.s("lng"), "status", 0);
            }
            return obj("lotId", s(lot, "id"), "name", s(lot, "name"), "address", s(lot, "address"), "lat", s(lot, "lat"), "lng", s(lot, "lng"),
                    "type", s(lot, "type"), "status", 1, "isOnlineDoor", s(lot, "isOnlineDoor"));
        });
        // Applying to share a space: the form at once, registered in its lot.
        sv.auth("old:user/pk/space/applyShareForNew", r -> {
            JsonObject lot = st.lot(r, "lotId");
            if (r.s("spaceNo").isEmpty() || r.s("spaceFloor").isEmpty()) {
                throw new Fail("请填写车位信息");
            }
            JsonObject x = obj("id", st.id(), "userId", r.uid(), "lotId", i(lot, "id"), "name", s(lot, "name"), "spaceStatus", 0, "push", 0,
                    "authEndStatus", "0", "isOnlineDoor", i(lot, "isOnlineDoor"));
            SpaceApi.copy(r, x);
            SpaceApi.register(st, r, x);
            st.shares.add(x);
            return null;
        });
    }

    /**
     * A shared space's state as the older list shows it: spaceStatus the text, color "0" (green)
     * free, "1" (blue) in use, else grey; carNo the car parked on it.
     */
    static JsonObject shareState(Store st, JsonObject x) {
        JsonObject sp = st.spaces.get(i(x, "spaceId"));
        JsonObject o = sp == null ? null : st.orders.stream().filter(q -> i(q, "id") == i(sp, "orderId")).findFirst().orElse(null);
        String status = sp == null ? "审核中" : o != null ? "使用中" : i(x, "push") == 1 ? "空闲中" : "已关闭共享";
        return obj("spaceStatus", status, "color", sp == null ? "2" : o != null ? "1" : i(x, "push") == 1 ? "0" : "2", "carNo", o == null ? "" : s(o, "carNo"));
    }

    private static List<JsonObject> mineShared(Store st, Req r) {
        return find(st.orders, o -> { JsonObject sp = st.spaces.get(i(o, "spaceId")); return sp != null && i(sp, "ownerId") == r.uid(); });
    }

    /** Closing, switching and the occupied-space report of a running order. */
    private static void orders(Server sv, Store st) {
        both(sv, "pk/order/close", r -> {
            WalletApi.useToken(st, r);
            JsonObject o = OrderApi.mine(st, r, "orderId");
            if (!"0".equals(oldStatus(st, o)) && !"3".equals(oldStatus(st, o))) {
                throw new Fail("订单已结束");
            }
            OrderApi.end(st, o);
            return null;
        });
        // Switching space: allowed while the order runs; the app then picks the new space.
        both(sv, "pk/order/change", r -> {
            WalletApi.useToken(st, r);
            JsonObject o = OrderApi.mine(st, r, "orderId");
            if (!"0".equals(oldStatus(st, o)) && !"3".equals(oldStatus(st, o))) {
                throw new Fail("该订单不能更换车位");
            }
            return null;
        });
        // My booked space is taken: the report is kept and the order moves to a free space of the lot.
        sv.auth("old:pk/order/changeCreateNew", r -> {
            WalletApi.useToken(st, r);
            JsonObject o = OrderApi.mine(st, r, "orderId");
            if (!"0".equals(oldStatus(st, o)) && !"3".equals(oldStatus(st, o))) {
                throw new Fail("订单已结束");
            }
            if (r.s("content").isEmpty() && r.s("imgUrl").isEmpty()) {
                throw new Fail("请描述占用情况或上传照片");
            }
            JsonObject to = st.spacesOf(i(o, "lotId")).stream().filter(st::free).findFirst().orElseThrow(() -> new Fail("该停车场暂无空闲车位"));
            st.feedback.add(obj("userId", r.uid(), "orderId", i(o, "id"), "occupied", true, "content", r.s("content"),
                    "imgUrl1", r.s("imgUrl"), "createTime", Store.time(Store.now())));
            OrderApi.release(st, o);
            OrderApi.place(o, to);
            to.addProperty("orderId", i(o, "id"));
            return new Server.Whole(Server.result("00000", "已为您更换车位", oldOrder(st, o, r)));
        });
    }

    /** Registers an older path; the order screens also call it without the "client_new/x/" prefix. */
    private static void both(Server sv, String path, Server.Api api) {
        sv.auth("old:" + path, api);
        sv.auth(path, api);
    }

    /**
     * The older order status: 0 booked (not yet in), 3 parking, 4 ended and waiting for payment,
     * 1 finished, 2 cancelled.
     */
    static String oldStatus(Store st, JsonObject o) {
        switch (OrderApi.status(st, o)) {
            case 1:
                return "0";
            case 3:
            case 4:
                return "3";
            case 6:
                return "4";
            case 7:
                return "2";
            default:
                return "1";
        }
    }

    /**
     * A space as the older space lists read it: parkStatus "0" while it can be booked; a space
     * with a "lockMac" has a parking lock.
     */
    static JsonObject oldSpace(Store st, JsonObject sp) {
        JsonObject lot = st.lot(i(sp, "lotId"));
        JsonObject v = obj("spaceId", i(sp, "id"), "spaceInfo", s(sp, "spaceFloor") + "・" + s(sp, "spaceNo"), "spaceType", s(lot, "type"),
                "spaceArea", s(sp, "spaceFloor"), "type", s(lot, "type"), "openType", "全天开放", "parkStatus", st.free(sp) ? "0" : "1",
                "parkPoint", 0, "high", "", "isCharging", s(lot, "tags").contains("充电桩") ? "1" : "0", "isHaveLock", sp.has("lockMac") ? "1" : "0", "isSpecial", "0",
                "normalPrice", Store.money(d(sp, "price")), "unit", s(sp, "unit"), "pkFreeTime", s(lot, "freeMinutes"),
                "sumUsedCount", String.valueOf(find(st.orders, o -> i(o, "spaceId") == i(sp, "id")).size()),
                "usableCount", String.valueOf(st.freeCount(i(lot, "id"))), "spaceEndTime", HomeApi.closes(st, sp), "dayStatus", "0", "nightStatus", "0");
        for (String day : new String[]{"mon", "tues", "wed", "thur", "fri", "sat", "sun"}) {
            v.addProperty(day, "1");
            v.addProperty(day + "StartTime", "00:00");
            v.addProperty(day + "EndTime", "24:00");
        }
        return v;
    }

    /** What the parking and the paid illegal-parking orders spent in the month of the time. */
    static double spent(List<JsonObject> orders, List<JsonObject> repairs, long time) {
        String month = Store.day(time).substring(0, 7);
        double sum = 0;
        for (JsonObject x : orders) {
            sum += Store.day(x.get("startTime").getAsLong()).startsWith(month) ? d(x, "payAmount") : 0;
        }
        for (JsonObject x : repairs) {
            sum += i(x, "payStatus") == 1 && Store.day(x.get("createMs").getAsLong()).startsWith(month) ? d(x, "payAmount") : 0;
        }
        return sum;
    }

    /** An illegal-parking order's fee: each begun hour since the report at the lot's price, or what was paid. */
    static double repairFee(Store st, JsonObject x) {
        if (i(x, "payStatus") == 1) {
            return d(x, "payAmount");
        }
        return ((Store.now() - x.get("createMs").getAsLong()) / 3600000L + 1) * d(st.lot(i(x, "lotId")), "price");
    }

    /** An illegal-parking order as BeReportActivity reads it: the space, the plate, the report's time and the fee. */
    static JsonObject repairOrder(Store st, JsonObject x) {
        JsonObject v = oldSpace(st, st.spaces.get(i(x, "spaceId")));
        for (Object[] kv : new Object[][]{{"orderId", s(x, "orderCode")}, {"orderType", "4"}, {"orderStatus", i(x, "payStatus") == 1 ? "1" : "4"},
                {"payStatus", i(x, "payStatus")}, {"payType", s(x, "payType")}, {"carNo", s(x, "carNo")}, {"createTime", s(x, "createTime")}, {"name", s(x, "lotName")},
                {"payAmount", Store.money(repairFee(st, x))}, {"versionType", "0"}, {"isShow", 0}, {"mobile", ""}}) {
            v.add((String) kv[0], Server.json(kv[1]));
        }
        return v;
    }

    /** An order as the older order screens read it; the fee of a running order is counted up to now. */
    static JsonObject oldOrder(Store st, JsonObject o, Req r) {
        JsonObject lot = st.lot(i(o, "lotId"));
        JsonObject sp = st.spaces.get(i(o, "spaceId"));
        String status = oldStatus(st, o);
        long start = o.get("startTime").getAsLong();
        long end = o.get("endTime").getAsLong() > 0 ? o.get("endTime").getAsLong() : Store.now();
        String fee = "0".equals(status) || "3".equals(status) ? Store.money(OrderApi.fee(st, o, end)) : Store.money(d(o, "amount"));
        String minutes = String.valueOf((end - start) / 60000);
        JsonObject v = sp == null ? new JsonObject() : oldSpace(st, sp);
        for (Object[] kv : new Object[][]{{"id", s(o, "id")}, {"orderId", s(o, "orderCode")}, {"lotId", s(o, "lotId")}, {"carNo", s(o, "carNo")},
                {"carId", s(o, "carId")}, {"startTime", Store.time(start)}, {"endTime", Store.time(o.get("endTime").getAsLong())},
                {"createTime", Store.time(start)}, {"cancelTime", "2".equals(status) ? Store.time(end) : ""}, {"systemTime", Store.time(Store.now())},
                {"normalTime", minutes}, {"parkingTime", minutes}, {"normalAmount", fee}, {"totalAmount", fee},
                {"payAmount", "1".equals(status) ? s(o, "payAmount") : fee}, {"payStatus", i(o, "payStatus")}, {"payType", s(o, "payType")},
                {"orderStatus", status}, {"orderType", "1"}, {"name", s(lot, "name")}, {"address", s(lot, "address")}, {"freeTime", i(lot, "freeMinutes")},
                {"isComment", i(o, "commentStatus") == 1 ? "1" : "0"}, {"mobile", r == null ? "" : s(r.user, "mobile")}, {"qrImg", ""},
                {"isOccupyHidden", "0"}, {"versionType", "0"}, {"lotMobile", ""}, {"isCoupon", "0"}, {"couponId", ""}, {"outTime", ""}}) {
            v.add((String) kv[0], Server.json(kv[1]));
        }
        for (String k : new String[]{"lotCouponAmount", "dayTime", "dayAmount", "nightTime", "nightAmount", "timeoutTime", "timeoutAmount",
                "thirdPayAmount", "couponAmount"}) {
            v.addProperty(k, "0");
        }
        if (sp != null && sp.has("lockMac")) {
            v.addProperty("lockmac", s(sp, "lockMac"));
            v.addProperty("lockey", s(sp, "lockKey"));
            v.addProperty("lockType", s(o, "lockType"));
        }
        return v;
    }
}
