/*
 * A replacement of the app's backend, for running and testing here: the older version's parking
 * paths (park now, the floor map, the running order, records, the lock) where their names or
 * answers differ from the current version's. They reuse the current handlers and reshape their
 * answers as the older screens read them.
 */
package backend;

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
                        "searchStatus", "0", "mapStatus", "1", "isHaveLock", "0", "isOnlineDoor", s(lot, "isOnlineDoor"),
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
        both(sv, "pk/order/getDetail", r -> oldOrder(st, OrderApi.mine(st, r, "orderId"), r));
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
            for (int k = mine.size() - 1; k >= 0; k--) {
                JsonObject o = mine.get(k);
                long start = o.get("startTime").getAsLong();
                if (start < from || start >= to) {
                    continue;
                }
                double month = 0;
                for (JsonObject x : mine) {
                    month += Store.day(x.get("startTime").getAsLong()).startsWith(Store.day(start).substring(0, 7)) ? d(x, "payAmount") : 0;
                }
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
                return "3";
            case 6:
                return "4";
            case 7:
                return "2";
            default:
                return "1";
        }
    }

    /** A space as the older space lists read it: parkStatus "0" while it can be booked. */
    static JsonObject oldSpace(Store st, JsonObject sp) {
        JsonObject lot = st.lot(i(sp, "lotId"));
        JsonObject v = obj("spaceId", i(sp, "id"), "spaceInfo", s(sp, "spaceFloor") + "・" + s(sp, "spaceNo"), "spaceType", s(lot, "type"),
                "spaceArea", s(sp, "spaceFloor"), "type", s(lot, "type"), "openType", "全天开放", "parkStatus", st.free(sp) ? "0" : "1",
                "parkPoint", 0, "high", "", "isCharging", s(lot, "tags").contains("充电桩") ? "1" : "0", "isHaveLock", "0", "isSpecial", "0",
                "normalPrice", Store.money(d(sp, "price")), "unit", s(sp, "unit"), "pkFreeTime", s(lot, "freeMinutes"),
                "sumUsedCount", String.valueOf(find(st.orders, o -> i(o, "spaceId") == i(sp, "id")).size()),
                "usableCount", String.valueOf(st.freeCount(i(lot, "id"))), "spaceEndTime", "", "dayStatus", "0", "nightStatus", "0");
        for (String day : new String[]{"mon", "tues", "wed", "thur", "fri", "sat", "sun"}) {
            v.addProperty(day, "1");
            v.addProperty(day + "StartTime", "00:00");
            v.addProperty(day + "EndTime", "24:00");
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
        return v;
    }
}
