/*
 * A replacement of the app's backend, for running and testing here: booking a space, the
 * running order, ending it with the fee from its times and the lot's price, order lists and
 * details, comments, and the temporary (gate) parking orders.
 */
package backend;

import com.google.gson.JsonArray;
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

/**
 * Order "status": 1 booked (free to cancel within the lot's free minutes), 3 parking and
 * billed, 4 the car has entered the lot at its gate ("carIoStatus" 1, the gate's notice;
 * the app then offers another space), 6 ended and waiting for payment, 5 finished (paid or
 * free), 7 cancelled.
 */
class OrderApi {
    static void register(Server sv) {
        Store st = sv.store;

        sv.auth("order/unifiedorder", r -> {
            WalletApi.useToken(st, r);
            JsonObject space = st.space(r, "spaceId");
            JsonObject car = Store.one(st.cars, c -> i(c, "userId") == r.uid() && s(c, "id").equals(r.s("carId")), "请选择车辆");
            if (!st.free(space)) {
                throw new Fail("该车位已被预约");
            }
            if (!r.s("oid").isEmpty()) {
                // Switching a running order to another space of the same lot.
                JsonObject o = mine(st, r, "oid");
                int status = status(st, o);
                if (status != 1 && status != 3 && status != 4 || i(o, "lotId") != i(space, "lotId")) {
                    throw new Fail("该订单不能更换车位");
                }
                st.spaces.get(i(o, "spaceId")).addProperty("orderId", 0);
                place(o, space);
                space.addProperty("orderId", i(o, "id"));
                return s(o, "orderCode");
            }
            for (JsonObject o : find(st.orders, o -> i(o, "userId") == r.uid())) {
                if (i(o, "status") == 1 || i(o, "status") == 3 || i(o, "status") == 4) {
                    throw new Fail("您有进行中的订单");
                }
                if (i(o, "status") == 6) {
                    throw new Fail("您有未支付的订单,请先支付");
                }
            }
            JsonObject o = obj("id", st.id(), "orderCode", st.code("P"), "orderType", "1", "userId", r.uid(),
                    "carId", i(car, "id"), "carNo", s(car, "carNo"), "startTime", Store.now(), "endTime", 0L,
                    "status", 1, "payStatus", 0, "amount", "0.00", "commentStatus", 0);
            place(o, space);
            st.orders.add(o);
            space.addProperty("orderId", i(o, "id"));
            st.message(r.uid(), 2, i(space, "lotId"), "预约成功", "您已预约" + s(o, "lotName") + s(space, "spaceNo") + "车位");
            return s(o, "orderCode");
        });
        sv.auth("order/parking", r -> {
            for (JsonObject o : find(st.orders, o -> i(o, "userId") == r.uid() && "1".equals(s(o, "orderType")))) {
                int status = status(st, o);
                if (status == 1 || status == 3 || status == 4 || status == 6) {
                    return going(st, o);
                }
            }
            // the home screen takes "00000" for a running order
            throw new Fail("暂无进行中的订单");
        });
        sv.auth("order/toBePaid", r -> {
            for (JsonObject o : find(st.orders, o -> i(o, "userId") == r.uid() && status(st, o) == 6)) {
                // the home shows "info" as the prompt's text
                return new Server.Whole(Server.result("00000", "您有一笔" + s(o, "amount") + "元的停车订单未支付，请及时支付",
                        obj("orderInfo", obj("id", i(o, "id"), "orderCode", s(o, "orderCode"), "payMode", "1", "shouldPayCash", s(o, "amount")))));
            }
            return null;
        });
        sv.auth("order/endParking", r -> {
            JsonObject o = mine(st, r, "orderId");
            int status = status(st, o);
            if (status != 1 && status != 3 && status != 4) {
                throw new Fail("订单已结束");
            }
            end(st, o);
            return obj("amount", s(o, "amount"), "status", i(o, "status"));
        });
        // "My space is taken by another car": a booking still in its free minutes is let go
        // without a fee ("isPay" 0, the user books another space); otherwise the report is kept
        // for the lot's staff ("isPay" 1).
        sv.auth("order/orderOccupied", r -> {
            JsonObject o = mine(st, r, "orderId");
            int status = status(st, o);
            if (status != 1 && status != 3) {
                throw new Fail("订单已结束");
            }
            if (r.s("content").isEmpty() && r.s("imgUrl1").isEmpty()) {
                throw new Fail("请描述占用情况或上传照片");
            }
            st.feedback.add(obj("userId", r.uid(), "orderId", i(o, "id"), "occupied", true, "content", r.s("content"),
                    "imgUrl1", r.s("imgUrl1"), "imgUrl2", r.s("imgUrl2"), "imgUrl3", r.s("imgUrl3"), "createTime", Store.time(Store.now())));
            if (status == 1) {
                o.addProperty("status", 7);
                o.addProperty("endTime", Store.now());
                release(st, o);
                return obj("isPay", "0", "info", "已为您取消订单,本次不收取费用,请重新选择车位");
            }
            return obj("isPay", "1", "info", "我们将尽快处理您反馈的占用情况");
        });
        sv.auth("order/cancle", r -> {
            JsonObject o = mine(st, r, "orderId");
            if (status(st, o) != 1) {
                throw new Fail("已超过免费取消时间,请结束停车");
            }
            o.addProperty("status", 7);
            o.addProperty("endTime", Store.now());
            release(st, o);
            return null;
        });
        // "停车缴费" on a running order: the stay ends now and its fee is what is paid.
        sv.auth("order/toPayNew", r -> {
            JsonObject o = mine(st, r, "id");
            if (status(st, o) == 3) {
                end(st, o);
            }
            return payInfo(st, r, o);
        });
        sv.auth("order/wk/toPayWk", r -> {
            JsonObject o = wk(st, r, "id");
            if (i(o, "status") != 6) {
                o.addProperty("amount", Store.money(fee(st, o, Store.now())));
            }
            return payInfo(st, r, o);
        });
        sv.auth("order/getOrderDetail", r -> detail(st, mine(st, r, "orderId"), r));
        sv.auth("order/wk/orderWkInfo", r -> detail(st, wk(st, r, "orderId"), r));
        sv.auth("order/getOrderList", r -> obj("lotListPage", arr(Store.page(rows(st, r, "1"), r))));
        // the customer centre shows the latest order (an object), or none
        sv.auth("order/orderFreedback", r -> obj("order", rows(st, r, "1").stream().findFirst().orElse(null)));
        sv.auth("order/deletOrder", r -> {
            JsonObject o = mine(st, r, "id");
            if (i(o, "status") != 5 && i(o, "status") != 7) {
                throw new Fail("进行中的订单不能删除");
            }
            o.addProperty("deleted", true);
            return null;
        });
        sv.auth("order/getCommentMark", r -> {
            String score = String.valueOf(Math.max(1, Math.min(5, r.i("score", 5))));
            List<String> marks = List.of(s(st.seed.getAsJsonObject("marks"), score).split(","));
            JsonArray a = new JsonArray();
            marks.forEach(a::add);
            JsonObject o = obj("tip", Integer.parseInt(score) >= 4 ? "感谢您的好评" : "很抱歉给您带来不好的体验");
            o.add("marks", a);
            return o;
        });
        sv.auth("order/addComment", r -> {
            JsonObject o = mine(st, r, "orderId");
            if (i(o, "status") != 5) {
                throw new Fail("订单完成后才能评价");
            }
            if (i(o, "commentStatus") == 1) {
                throw new Fail("该订单已评价");
            }
            o.addProperty("commentStatus", 1);
            o.addProperty("commentScore", r.i("commentScore", 5));
            o.addProperty("commentMark", r.s("commentMark"));
            o.addProperty("note", r.s("note"));
            return null;
        });

        // Temporary parking: cars that drove in at a lot's gate and pay when leaving.
        sv.auth("order/wk/orderWkPayList", r -> {
            List<String> carNos = new ArrayList<>();
            for (JsonObject c : UserApi.cars(st, r)) {
                if (r.s("carNo").isEmpty() || s(c, "carNo").equals(r.s("carNo"))) {
                    carNos.add(s(c, "carNo"));
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : find(st.orders, o -> "2".equals(s(o, "orderType")) && carNos.contains(s(o, "carNo")) && i(o, "payStatus") == 0)) {
                list.add(obj("id", i(o, "id"), "orderId", s(o, "orderCode"), "lotId", i(o, "lotId"),
                        "name", s(st.lot(i(o, "lotId")), "name"), "startTime", Store.time(o.get("startTime").getAsLong())));
            }
            return obj("orderList", arr(list));
        });
        sv.auth("order/wk/orderWklist", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : find(st.orders, o -> "2".equals(s(o, "orderType")) && i(o, "userId") == r.uid() && i(o, "payStatus") == 1)) {
                list.add(obj("id", i(o, "id"), "orderId", s(o, "orderCode"), "lotId", i(o, "lotId"), "lotName", s(st.lot(i(o, "lotId")), "name"),
                        "startTime", Store.time(o.get("startTime").getAsLong()), "endTime", Store.time(o.get("endTime").getAsLong()),
                        "payAmount", s(o, "payAmount")));
            }
            return obj("orderInfoWkList", arr(Store.page(list, r)));
        });

        // Orders made on the user's own shared spaces.
        sv.auth("order/findSpaceOrderInfo", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : st.orders) {
                JsonObject sp = st.spaces.get(i(o, "spaceId"));
                if (sp != null && i(sp, "ownerId") == r.uid()) {
                    JsonObject row = row(st, o);
                    row.addProperty("income", Store.money(d(o, "payAmount") * 0.8));
                    row.addProperty("spaceOwnerAmount", Store.money(d(o, "payAmount") * 0.8));
                    list.add(row);
                }
            }
            return obj("paginate", arr(Store.page(list, r)));
        });
        sv.auth("order/getSpaceOrder", r -> {
            JsonObject o = Store.one(st.orders, x -> s(x, "id").equals(r.s("orderId")) || s(x, "orderCode").equals(r.s("orderId")), "订单不存在");
            JsonObject sp = st.spaces.get(i(o, "spaceId"));
            if (sp == null || i(sp, "ownerId") != r.uid()) {
                throw new Fail("订单不存在");
            }
            JsonObject d = detail(st, o, r);
            d.getAsJsonObject("orderDetail").addProperty("orderInfoStatus", i(o, "status"));
            d.add("incomeDetail", arr(List.of(obj("typeName", "车位收益", "typeAmount", Store.money(d(o, "payAmount") * 0.8)))));
            d.addProperty("lotMobile", "");
            return d;
        });
    }

    static void place(JsonObject o, JsonObject space) {
        o.addProperty("spaceId", i(space, "id"));
        o.addProperty("lotId", i(space, "lotId"));
        o.addProperty("spaceNo", s(space, "spaceNo"));
        o.addProperty("spaceFloor", s(space, "spaceFloor"));
        o.addProperty("spaceType", i(space, "spaceType"));
    }

    static JsonObject mine(Store st, Req r, String key) throws Fail {
        String id = r.need(key);
        return Store.one(st.orders, o -> i(o, "userId") == r.uid() && !o.has("deleted")
                && (s(o, "id").equals(id) || s(o, "orderCode").equals(id)), "订单不存在");
    }

    /** A gate order of one of the user's cars (or one the user already paid). */
    static JsonObject wk(Store st, Req r, String key) throws Fail {
        String id = r.need(key);
        List<String> carNos = new ArrayList<>();
        UserApi.cars(st, r).forEach(c -> carNos.add(s(c, "carNo")));
        return Store.one(st.orders, o -> "2".equals(s(o, "orderType")) && (s(o, "id").equals(id) || s(o, "orderCode").equals(id))
                && (carNos.contains(s(o, "carNo")) || i(o, "userId") == r.uid()), "订单不存在");
    }

    /**
     * The status as of now: a booking turns into billed parking after the free minutes; once the
     * lot's gate sees its car (Server.gateSees) it is counted from the gate ("carIoStatus" 1,
     * status 4) until the car leaves: once the gate no longer sees it, the stay ends with its fee.
     */
    static int status(Store st, JsonObject o) {
        int status = i(o, "status");
        if (status == 4 && !Server.gateSees(s(o, "carNo"))) {
            end(st, o);
            return i(o, "status");
        }
        if ((status == 1 || status == 3) && "1".equals(s(o, "orderType")) && Server.gateSees(s(o, "carNo"))) {
            o.addProperty("carIoStatus", 1);
            o.addProperty("status", 4);
            return 4;
        }
        if (status == 1 && Store.now() - o.get("startTime").getAsLong() > i(st.lot(i(o, "lotId")), "freeMinutes") * 60000L) {
            o.addProperty("status", 3);
            return 3;
        }
        return status;
    }

    /** The fee from start to end: nothing within the free minutes, else each begun hour at the lot's price. */
    static double fee(Store st, JsonObject o, long end) {
        JsonObject lot = st.lot(i(o, "lotId"));
        long minutes = (long) Math.ceil((end - o.get("startTime").getAsLong()) / 60000.0);
        if (minutes <= i(lot, "freeMinutes")) {
            return 0;
        }
        return Math.ceil(minutes / 60.0) * d(lot, "price");
    }

    static void end(Store st, JsonObject o) {
        long now = Store.now();
        double amount = fee(st, o, now);
        o.addProperty("endTime", now);
        o.addProperty("amount", Store.money(amount));
        o.addProperty("status", amount > 0 ? 6 : 5);
        o.addProperty("payStatus", amount > 0 ? 0 : 1);
        o.addProperty("payAmount", "0.00");
        release(st, o);
    }

    static void release(Store st, JsonObject o) {
        JsonObject sp = st.spaces.get(i(o, "spaceId"));
        if (sp != null && i(sp, "orderId") == i(o, "id")) {
            sp.addProperty("orderId", 0);
        }
    }

    /** The running order as GoingOrder reads it. */
    static JsonObject going(Store st, JsonObject o) {
        JsonObject lot = st.lot(i(o, "lotId"));
        int status = status(st, o);
        long end = status == 6 ? o.get("endTime").getAsLong() : Store.now();
        JsonObject v = o.deepCopy();
        v.addProperty("status", status == 6 ? 3 : status);
        v.addProperty("amount", status == 6 ? s(o, "amount") : Store.money(fee(st, o, end)));
        v.addProperty("timing", (end - o.get("startTime").getAsLong()) / 1000);
        v.addProperty("systemTime", Store.time(Store.now()));
        v.addProperty("name", s(lot, "name"));
        v.addProperty("lat", s(lot, "lat"));
        v.addProperty("lng", s(lot, "lng"));
        v.addProperty("isOnlineDoor", i(lot, "isOnlineDoor"));
        v.addProperty("lotType", i(lot, "type"));
        v.addProperty("mapStatus", 1);
        v.addProperty("carIoStatus", i(o, "carIoStatus"));
        v.addProperty("spaceTotalCount", st.spacesOf(i(lot, "id")).size());
        v.addProperty("usableSpaceCount", st.freeCount(i(lot, "id")));
        v.addProperty("prompt", status == 1 ? "免费取消时间" + i(lot, "freeMinutes") + "分钟,超时开始计费" : status == 6 ? "请支付停车费" : "正在计费");
        v.addProperty("colour", "FF6600");
        return v;
    }

    static JsonObject row(Store st, JsonObject o) {
        JsonObject lot = st.lot(i(o, "lotId"));
        int status = status(st, o);
        long start = o.get("startTime").getAsLong();
        long end = o.get("endTime").getAsLong();
        return obj("id", i(o, "id"), "orderId", s(o, "orderCode"), "lotId", i(o, "lotId"), "lotName", s(lot, "name"),
                "spaceNo", s(o, "spaceNo"), "spaceFloor", s(o, "spaceFloor"), "spaceType", s(o, "spaceType"),
                "startTime", Store.time(start), "endTime", Store.time(end), "month", Store.day(start).substring(0, 7),
                "cost", s(o, "amount"), "payAmount", s(o, "payAmount"), "orderType", s(o, "orderType"), "type", s(o, "orderType"),
                "orderStatus", status == 5 || status == 6 || status == 7 ? 1 : 0, "payStatus", i(o, "payStatus"), "status", status == 7 ? 2 : 1);
    }

    static List<JsonObject> rows(Store st, Req r, String type) {
        long from = parse(r.s("startTime"), 0);
        long to = parse(r.s("endTime"), Long.MAX_VALUE);
        List<JsonObject> list = new ArrayList<>();
        for (int k = st.orders.size() - 1; k >= 0; k--) {
            JsonObject o = st.orders.get(k);
            long start = o.get("startTime").getAsLong();
            if (i(o, "userId") == r.uid() && !o.has("deleted") && start >= from && start < to) {
                list.add(row(st, o));
            }
        }
        // "cost" is what the lists' headers show as spent: the paid amounts of the row's month,
        // or of the whole list when a time range is asked for.
        for (JsonObject row : list) {
            double spent = 0;
            for (JsonObject x : list) {
                if (i(x, "payStatus") == 1 && (!r.s("endTime").isEmpty() || s(x, "month").equals(s(row, "month")))) {
                    spent += d(x, "payAmount");
                }
            }
            row.addProperty("cost", Store.money(spent));
        }
        return list;
    }

    static long parse(String day, long def) {
        try {
            long t = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(day.substring(0, 10)).getTime();
            return def == 0 ? t : t + 86400000L;
        } catch (Exception e) {
            return def;
        }
    }

    static JsonObject detail(Store st, JsonObject o, Req r) {
        JsonObject lot = st.lot(i(o, "lotId"));
        int status = status(st, o);
        long start = o.get("startTime").getAsLong();
        long end = o.get("endTime").getAsLong() > 0 ? o.get("endTime").getAsLong() : Store.now();
        String amount = status == 1 || status == 3 || status == 4 ? Store.money(fee(st, o, end)) : s(o, "amount");
        // the details read an ended order waiting for payment as 5 with payStatus 0
        JsonObject d = obj("orderStatus", status == 6 ? 5 : status, "carNo", s(o, "carNo"), "commentStatus", i(o, "commentStatus"),
                "mobile", s(r.user, "mobile"), "occupyShow", "0", "carIoStatus", i(o, "carIoStatus"), "totalTime", (end - start) / 60000 + "分钟",
                "amount", amount, "type", s(o, "orderType"));
        d.add("orderDetail", obj("lotId", i(lot, "id"), "lotName", s(lot, "name"), "spaceId", s(o, "spaceId"), "spaceNo", s(o, "spaceNo"),
                "spaceFloor", s(o, "spaceFloor"), "spaceType", i(o, "spaceType"), "carId", s(o, "carId"), "totalAmount", amount,
                "payStatus", i(o, "payStatus"), "timing", duration((end - start) / 60000), "isOnlineDoor", i(lot, "isOnlineDoor"), "mapStatus", 1));
        // fee rows as the details read them: a label (totalTime) and its amount
        d.add("feeDetail", arr(List.of(obj("totalTime", "停车费", "amount", amount),
                obj("totalTime", "实付", "amount", s(o, "payAmount").isEmpty() ? "0.00" : s(o, "payAmount")))));
        // how a paid order was paid
        d.add("payType", arr(i(o, "payStatus") == 1 && !s(o, "payType").isEmpty() ? List.of(obj("typeName",
                "3".equals(s(o, "payType")) ? "余额支付" : "1".equals(s(o, "payType")) ? "支付宝支付" : "微信支付", "typeAmount", s(o, "payAmount"))) : List.of()));
        d.add("times", arr(List.of(obj("timeName", "开始时间", "time", Store.time(start)), obj("timeName", "结束时间", "time", Store.time(o.get("endTime").getAsLong())))));
        // no comment yet: the app offers the rating
        if (i(o, "commentStatus") == 1) {
            d.add("commentInfo", obj("commentScore", i(o, "commentScore"), "commentMark", s(o, "commentMark"), "commentMessage", s(o, "commentMark"), "note", s(o, "note")));
        }
        return d;
    }

    /** A stay's length as the order details show it under 停车时长, as the older screens write minutes: "2小时30分钟", "45分钟". */
    static String duration(long minutes) {
        return (minutes >= 60 ? minutes / 60 + "小时" : "") + minutes % 60 + "分钟";
    }

    /** What the pay dialogs show: the amount, the wallet, the pay methods and usable coupons. */
    static JsonObject payInfo(Store st, Req r, JsonObject o) throws Fail {
        if (i(o, "status") != 6 && !"2".equals(s(o, "orderType"))) {
            throw new Fail("订单无需支付");
        }
        double amount = d(o, "amount");
        JsonObject v = obj("totalAmount", Store.money(amount), "usableBalance", Store.money(d(r.user, "balance")),
                "lotId", i(o, "lotId"), "outMessage", "", "orderCode", s(o, "orderCode"));
        v.add("payTypeList", arr(List.of(obj("payType", "3", "payName", "余额支付", "icon", ""),
                obj("payType", "1", "payName", "支付宝支付", "icon", ""), obj("payType", "2", "payName", "微信支付", "icon", ""))));
        List<JsonObject> usable = new ArrayList<>();
        for (JsonObject c : WalletApi.usable(st, r.uid(), amount)) {
            JsonObject cv = c.deepCopy();
            cv.addProperty("startTime", s(c, "effectiveTime"));
            cv.addProperty("endTime", s(c, "expiresTime"));
            cv.addProperty("isWL", "0");
            cv.addProperty("choose", false);
            cv.addProperty("couponId", i(c, "id"));
            cv.addProperty("couponType", WalletApi.appType(c));
            usable.add(cv);
        }
        v.add("couponList", arr(usable));
        return v;
    }
}
