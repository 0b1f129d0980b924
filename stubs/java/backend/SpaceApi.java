/*
 * A replacement of the app's backend, for running and testing here: spaces the users share,
 * rent out and sell, with their applications, rent and purchase orders.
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

class SpaceApi {
    /** Fields of a share application that the app sends and reads back. */
    private static final String[] APPLY = {"spaceNo", "spaceFloor", "spaceArea", "authType", "authEndTime", "isHighLimit", "high",
            "authImgUrl1", "authImgUrl2", "authImgUrl3", "authImgUrl4", "mon", "tues", "wed", "thur", "fri", "sat", "sun", "weekData",
            "isTrust", "checkinCarId", "userName", "userAddress", "mobile", "spacePrice", "tags", "userType", "step", "isShow", "mark"};

    /** Months a rent space can be taken for at once. */
    static final int RENT_MONTHS = 12;

    static void register(Server sv) {
        Store st = sv.store;

        // Sharing my space
        sv.open("lot/getAnswers", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("answers")) {
                if (r.s("type").isEmpty() || s(e.getAsJsonObject(), "type").equals(r.s("type"))) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    a.addProperty("choose", false);
                    list.add(a);
                }
            }
            return obj("ansvers", arr(list));
        });
        // The share form's match card: the lot's spaces whose number holds the typed text (on the
        // chosen floor, by its code, if one is sent) that no other user has registered.
        sv.auth("user/pk/space/matchSpaceInfo", r -> {
            JsonObject lot = st.lot(r, "lotId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sp : st.spacesOf(i(lot, "id"))) {
                if (s(sp, "spaceNo").contains(r.s("spaceNo")) && (r.s("spaceFloor").isEmpty() || s(sp, "floorCode").equals(r.s("spaceFloor")))
                        && (i(sp, "ownerId") == 0 || i(sp, "ownerId") == r.uid())) {
                    list.add(obj("id", s(sp, "id"), "spaceNo", s(sp, "spaceNo"), "spaceFloor", s(sp, "floorCode"), "tags", "",
                            "high", 0, "spaceArea", "0", "isHighLimit", "0"));
                }
            }
            return obj("floorList", arr(list));
        });
        sv.auth("user/pk/space/getApplyInfo", r -> {
            List<JsonObject> mine = find(st.shares, x -> i(x, "userId") == r.uid() && s(x, "lotId").equals(r.s("lotId")) && i(x, "step") < 4);
            if (!mine.isEmpty()) {
                return mine.get(mine.size() - 1);
            }
            // No application yet: every field of the form, empty (the form reads them all).
            JsonObject empty = new JsonObject();
            for (String k : APPLY) {
                empty.addProperty(k, "");
            }
            empty.addProperty("reasonCode", "");
            empty.addProperty("reason", "");
            empty.add("weekData", new JsonArray());
            empty.addProperty("step", 0);
            return empty;
        });
        // Each step of the form is saved (2 and 3 its next pages, 4 提交) into the one open
        // application; 提交 registers the space in its lot.
        // Asking for a lot not open for sharing to be opened: once per user, lot and role
        // (userType 0 wants to park, 1 has a space, 2 property, 3 owners' committee).
        sv.auth("lot/applySpaceForNew", r -> {
            if (!find(st.lotApplies, x -> i(x, "userId") == r.uid() && s(x, "lotId").equals(r.s("lotId"))
                    && s(x, "userType").equals(r.s("userType"))).isEmpty()) {
                throw new Fail("您已提交过申请");
            }
            JsonObject x = obj("id", st.id(), "userId", r.uid());
            for (String k : new String[]{"lotId", "userType", "reasonCode", "reason", "lotType", "isHost", "connection", "company",
                    "userName", "mobile", "spaceFloor", "spaceNo", "spacePrice"}) {
                x.addProperty(k, r.s(k));
            }
            st.lotApplies.add(x);
            return obj("id", i(x, "id"));
        });
        sv.auth("user/pk/space/saveApplyInfo", r -> {
            JsonObject lot = st.lot(r, "lotId");
            List<JsonObject> open = find(st.shares, x -> i(x, "userId") == r.uid() && i(x, "lotId") == i(lot, "id") && i(x, "step") < 4);
            JsonObject x = open.isEmpty() ? obj("id", st.id(), "userId", r.uid(), "lotId", i(lot, "id"), "name", s(lot, "name"),
                    "spaceStatus", 0, "push", 0, "authEndStatus", "0", "isOnlineDoor", i(lot, "isOnlineDoor")) : open.get(0);
            if (open.isEmpty()) {
                st.shares.add(x);
            }
            copy(r, x);
            if (r.i("step", 1) >= 4) {
                register(st, r, x);
            }
            // The current form (SafeLot) reads data as text: the application's id.
            return String.valueOf(i(x, "id"));
        });
        // The application as the space's screens read it, with its tags and bound cars as lists
        // and the owner's price shown (every lot lets owners price their spaces, see HomeApi.lotView).
        sv.auth("user/pk/space/getDetailInfo", r -> {
            JsonObject v = share(st, r).deepCopy();
            v.addProperty("spacePriceStatus", "1");
            List<JsonObject> tags = new ArrayList<>();
            for (JsonElement t : st.seed.getAsJsonArray("tags")) {
                if (("," + s(v, "tags") + ",").contains("," + s(t.getAsJsonObject(), "code") + ",")) {
                    tags.add(obj("value", s(t.getAsJsonObject(), "value")));
                }
            }
            v.add("tagList", arr(tags));
            v.add("carInfo", arr(find(st.cars, c -> i(c, "userId") == r.uid() && ("," + s(v, "checkinCarId") + ",").contains("," + s(c, "id") + ","))));
            return v;
        });
        sv.auth("user/pk/space/update", r -> {
            JsonObject x = Store.one(st.shares, y -> i(y, "userId") == r.uid() && (s(y, "id").equals(r.s("spaceId")) || s(y, "spaceId").equals(r.s("spaceId"))), "车位不存在");
            copy(r, x);
            register(st, r, x);
            return null;
        });
        sv.auth("user/pk/space/openShare", r -> open(st, share(st, r), 1));
        sv.auth("user/pk/space/closeShare", r -> open(st, share(st, r), 0));
        sv.auth("user/pk/space/delShare", r -> {
            JsonObject x = share(st, r);
            JsonObject sp = st.spaces.get(i(x, "spaceId"));
            if (sp != null && i(sp, "orderId") != 0) {
                throw new Fail("车位使用中,不能删除");
            }
            if (sp != null) {
                sp.addProperty("ownerId", 0);
                sp.addProperty("share", 0);
            }
            st.shares.remove(x);
            return null;
        });
        sv.auth("user/pk/space/getInfo", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : find(st.shares, y -> i(y, "userId") == r.uid())) {
                JsonObject v = x.deepCopy();
                JsonObject sp = st.spaces.get(i(x, "spaceId"));
                v.addProperty("parkStatus", sp != null && i(sp, "orderId") != 0 ? 1 : 0);
                v.addProperty("spaceType", "4");
                // The list shows the state as text, the switch by searchType (0 off), and an
                // application not sent to the end yet as fromStatus 2 (to publish).
                int on = sp == null ? 0 : i(sp, "share");
                v.addProperty("spaceStatus", sp == null ? "审核中" : i(sp, "orderId") != 0 ? "使用中" : on == 1 ? "开放中" : "关闭中");
                v.addProperty("searchType", on);
                v.addProperty("fromStatus", i(x, "step") < 4 ? "2" : "1");
                list.add(v);
            }
            // "lotList": the spaces the user shares; "collectList": the spaces the user collected.
            List<JsonObject> collected = new ArrayList<>();
            for (JsonObject c : find(st.collections, c -> i(c, "userId") == r.uid())) {
                collected.add(HomeApi.spaceView(st, st.spaces.get(i(c, "spaceId")), "1"));
            }
            JsonObject o = new JsonObject();
            o.add("collectList", arr(collected));
            o.add("lotList", arr(list));
            return o;
        });
        sv.auth("space/bind/bindCarNo", r -> {
            JsonObject x = Store.one(st.shares, y -> i(y, "userId") == r.uid() && (s(y, "spaceId").equals(r.s("spaceId")) || s(y, "id").equals(r.s("spaceId"))), "车位不存在");
            for (String id : r.s("carIds").split(",")) {
                if (!id.isEmpty()) {
                    Store.one(st.cars, c -> i(c, "userId") == r.uid() && s(c, "id").equals(id), "车辆不存在");
                }
            }
            x.addProperty("checkinCarId", r.s("carIds"));
            return null;
        });

        // Renting a space by the month
        // The rent map judges the lot's and the space's answers by their "success".
        sv.open("space/rent/getLotRentDetail", Server.readSuccess(r -> rentLot(st, HomeApi.lotView(st, st.lot(r, "id"), r.d("lat", 0), r.d("lng", 0)))));
        sv.auth("space/rent/getRentSpaces", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sp : st.spacesOf(st.lot(r, "lotId").get("id").getAsInt())) {
                if (i(sp, "spaceType") == 2) {
                    boolean rented = rented(st, sp);
                    // the row shows its state in words, the rentable period and the count left; its
                    // 租赁 opens the lease dialog at the first price of its price list
                    list.add(obj("spaceId", i(sp, "id"), "spaceRentId", i(sp, "id"), "lotRentId", i(sp, "lotId"), "spaceNo", s(sp, "spaceNo"),
                            "spaceFloor", s(sp, "spaceFloor"), "rentPrice", i(sp, "monthPrice"), "unit", "元/月", "spaceType", "2",
                            "rentStatus", rented ? 1 : 0, "spaceStatus", rented ? "租赁中" : "可租赁", "rentCount", 1, "searchType", 0,
                            "number", RENT_MONTHS, "usableCount", rented ? 0 : 1, "startTime", Store.day(Store.now()),
                            "endTime", Store.day(Store.now() + RENT_MONTHS * 30L * 86400000L),
                            "priceList", arr(List.of(obj("rentPrice", String.valueOf(i(sp, "monthPrice")))))));
                }
            }
            JsonObject o = new JsonObject();
            o.add("spaceList", arr(Store.page(list, r)));
            o.add("spaceType", arr(List.of(obj("code", 2, "lotId", r.i("lotId", 0), "value", "月租车位"))));
            return o;
        });
        sv.auth("space/rent/spaceDetail", Server.readSuccess(r -> {
            JsonObject sp = rentSpace(st, r, "spaceRentId");
            JsonObject v = HomeApi.spaceView(st, sp, "0");
            boolean rented = rented(st, sp);
            // The rentable period: from today, RENT_MONTHS months of 30 days.
            v.addProperty("rentStatus", rented ? "1" : "0");
            v.addProperty("number", rented ? 0 : RENT_MONTHS);
            v.addProperty("startTime", Store.day(Store.now()));
            v.addProperty("endTime", Store.day(Store.now() + RENT_MONTHS * 30L * 86400000L));
            v.addProperty("rentPrice", String.valueOf(i(sp, "monthPrice")));
            return v;
        }));
        sv.auth("space/rent/toPay", r -> {
            JsonObject sp = rentSpace(st, r, "rentSpaceId");
            int months = Math.max(1, r.i("num", 1));
            String start = Store.day(Store.now());
            String end = Store.day(Store.now() + months * 30L * 86400000L);
            // RentPay: the price of the months asked and the balance, for the rent pay dialog.
            return obj("payAmount", Store.money(months * d(sp, "monthPrice")), "rentPrice", Store.money(months * d(sp, "monthPrice")),
                    "usableBalance", Store.money(d(r.user, "balance")), "rentStartTime", start, "rentEndTime", end,
                    "starTime", start, "endTime", end, "msg", "租期" + start + "至" + end);
        });
        sv.auth("app/rentPay", r -> {
            JsonObject sp = st.space(r, "spaceId");
            if (i(sp, "spaceType") != 2) {
                throw new Fail("该车位不出租");
            }
            long start = Store.now();
            long end = OrderApi.parse(r.s("rentEndTime"), start + 30L * 86400000L);
            int months = (int) Math.max(1, Math.round((end - start) / (30.0 * 86400000L)));
            double amount = months * d(sp, "monthPrice");
            if (!find(st.rents, x -> i(x, "spaceId") == i(sp, "id") && i(x, "payStatus") == 1 && x.get("endMs").getAsLong() > start).isEmpty()) {
                throw new Fail("该车位已被租用");
            }
            JsonObject o = obj("id", st.id(), "orderId", st.code("Z"), "orderCode", "", "userId", r.uid(), "spaceId", i(sp, "id"),
                    "lotId", i(sp, "lotId"), "lotName", s(st.lot(i(sp, "lotId")), "name"), "spaceNo", s(sp, "spaceNo"), "spaceFloor", s(sp, "spaceFloor"),
                    "startTime", Store.day(start), "endTime", Store.day(end), "endMs", end, "payAmount", Store.money(amount), "payStatus", 0,
                    "authEndStatus", "0", "authEndStatusCode", "0");
            o.addProperty("orderCode", s(o, "orderId"));
            return payOnce(st, r, o, amount, st.rents, "车位租金");
        });
        sv.auth("space/rent/orderRentList", r -> obj("orderList", arr(Store.page(find(st.rents, x -> i(x, "userId") == r.uid() && i(x, "payStatus") == 1), r))));
        sv.auth("space/rent/getOrderDetail", r -> Store.one(st.rents, x -> i(x, "userId") == r.uid() && i(x, "payStatus") == 1
                && s(x, "orderId").equals(r.s("orderId")), "订单不存在"));
        sv.auth("space/rent/getUserRentSpace", r -> obj("renList", arr(find(st.rents, x -> i(x, "userId") == r.uid() && i(x, "payStatus") == 1))));
        sv.auth("space/rent/orderRentCancelPay", r -> {
            st.rents.removeIf(x -> i(x, "userId") == r.uid() && i(x, "payStatus") == 0);
            return cancelled();
        });

        // Buying a space: a deposit first
        sv.open("lot/sell/getLotSellDetail", r -> HomeApi.lotView(st, st.lot(r, "id"), r.d("lat", 0), r.d("lng", 0)));
        sv.auth("space/sell/getSellSpaces", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sp : st.spacesOf(st.lot(r, "lotId").get("id").getAsInt())) {
                if (i(sp, "spaceType") == 3) {
                    list.add(sellView(st, sp));
                }
            }
            JsonObject o = obj("spaceList", arr(Store.page(list, r)));
            o.add("spaceType", arr(List.of(obj("code", 3, "lotId", r.i("lotId", 0), "value", "出售车位"))));
            return o;
        });
        sv.auth("space/sell/spaceDetail", r -> sellView(st, sellSpace(st, r)));
        sv.auth("order/sell/toPay", r -> {
            JsonObject sp = sellSpace(st, r);
            JsonObject v = sellView(st, sp);
            v.addProperty("usableBalance", Store.money(d(r.user, "balance")));
            v.add("imgs", new JsonArray());
            // Asked from a lot (fromType 1), the deposit order is made too: the sale map pays it at
            // once through the answer's payType ("1" WeChat, any other Alipay with payInfo); the
            // lot's list pays in its pay dialog, which makes an order of its own.
            if ("1".equals(r.s("fromType"))) {
                JsonObject o = saleOrder(st, r, sp);
                st.sales.add(o);
                v.addProperty("payType", "2");
                v.addProperty("payInfo", s(WalletApi.external("1", o, d(sp, "deposit")), "data"));
            }
            return v;
        });
        sv.auth("order/sell/pay/orderSellPay", r -> sellPay(st, r));
        sv.auth("order/sell/payments/orderSellPay", r -> sellPay(st, r));
        sv.auth("order/sell/orderSellCancelPay", r -> {
            st.sales.removeIf(x -> "order".equals(s(x, "kind")) && i(x, "userId") == r.uid() && i(x, "payStatus") == 0);
            return cancelled();
        });
        sv.auth("order/sell/orderSellList", r -> {
            List<JsonObject> list = find(st.sales, x -> "order".equals(s(x, "kind")) && i(x, "userId") == r.uid() && i(x, "payStatus") == 1);
            JsonObject o = obj("mobiles", "");
            o.add("orderList", arr(Store.page(list, r)));
            return o;
        });

        // Offering my space for sale
        // The user's offers, and before them each registered space not offered yet (push "1":
        // the list shows its publish button, and a tap opens the form by the space's id).
        sv.auth("space/sell/getUserSellSpace", r -> {
            List<JsonObject> offers = find(st.sales, x -> "offer".equals(s(x, "kind")) && i(x, "userId") == r.uid());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : find(st.shares, y -> i(y, "userId") == r.uid() && y.has("spaceId"))) {
                if (find(offers, o -> s(o, "spaceId").equals(s(x, "spaceId"))).isEmpty()) {
                    list.add(obj("id", s(x, "spaceId"), "spaceId", s(x, "spaceId"), "lotId", i(x, "lotId"), "name", s(x, "name"),
                            "spaceNo", s(x, "spaceNo"), "spaceFloor", s(x, "spaceFloor"), "push", "1", "searchType", "0",
                            "sellStatus", "0", "spaceStatus", "待发布"));
                }
            }
            list.addAll(offers);
            return obj("result", arr(list));
        });
        sv.auth("space/sell/fillSpace", r -> {
            JsonObject x = Store.one(st.shares, y -> i(y, "userId") == r.uid() && s(y, "spaceId").equals(r.s("spaceId")), "请先登记车位");
            return obj("result", obj("spaceId", s(x, "spaceId"), "lotId", i(x, "lotId"), "name", s(x, "name"), "spaceNo", s(x, "spaceNo"),
                    "spaceFloor", s(x, "spaceFloor"), "unit", "元", "sellPrice", "", "deposit", "", "sellStatus", "0", "spacePriceStatus", "1",
                    "tagList", new JsonArray(), "imgs", new JsonArray()));
        });
        sv.auth("space/sell/addSellSpace", r -> {
            JsonObject x = Store.one(st.shares, y -> i(y, "userId") == r.uid() && s(y, "spaceId").equals(r.s("spaceId")), "请先登记车位");
            JsonObject offer = obj("kind", "offer", "id", st.id(), "userId", r.uid(), "spaceId", s(x, "spaceId"), "lotId", i(x, "lotId"),
                    "name", s(x, "name"), "spaceNo", s(x, "spaceNo"), "spaceFloor", s(x, "spaceFloor"), "unit", "元", "sellStatus", "1",
                    "push", "0", "searchType", "1", "spaceStatus", "出售中", "spacePriceStatus", "1");
            offer.addProperty("spaceSellId", i(offer, "id"));
            offer.addProperty("userSpaceSellId", i(offer, "id"));
            offerFields(r, offer);
            st.sales.add(offer);
            return null;
        });
        sv.auth("space/sell/getDetailSpace", r -> obj("result", offer(st, r)));
        sv.auth("space/sell/updateSellSpace", r -> {
            offerFields(r, offer(st, r));
            return null;
        });
        sv.auth("space/sell/updateShare", r -> {
            JsonObject o = offer(st, r);
            o.addProperty("searchType", r.s("searchType"));
            o.addProperty("spaceStatus", r.s("searchType").equals("1") ? "出售中" : "关闭中");
            return null;
        });
        sv.auth("space/sell/delSpaceSell", r -> {
            st.sales.remove(offer(st, r));
            return null;
        });
    }

    static void copy(Req r, JsonObject x) {
        for (String k : APPLY) {
            if (r.p.containsKey(k)) {
                x.addProperty(k, r.s(k));
            }
            // weekData comes as the text of a JSON array ({week, startTime, endTime}) and is kept as one
            if ("weekData".equals(k) && r.s(k).startsWith("[")) {
                x.add(k, new com.google.gson.JsonParser().parse(r.s(k)));
            }
        }
    }

    /** Puts the applied space into its lot, owned by the user, closed until opened. */
    static void register(Store st, Req r, JsonObject x) throws Fail {
        JsonObject sp = st.spaceByNo(i(x, "lotId"), s(x, "spaceNo"));
        if (sp != null && i(sp, "ownerId") != 0 && i(sp, "ownerId") != r.uid()) {
            throw new Fail("该车位已被其他用户登记");
        }
        if (sp == null) {
            int id = st.id() + i(x, "lotId") * 1000 + 500;
            sp = obj("id", id, "lotId", i(x, "lotId"), "spaceNo", s(x, "spaceNo"), "spaceFloor", s(x, "spaceFloor"), "floorCode", s(x, "spaceFloor"),
                    "spaceType", 4, "unit", "元/小时", "orderId", 0, "share", 0);
            st.spaces.put(id, sp);
        }
        sp.addProperty("ownerId", r.uid());
        sp.addProperty("price", x.has("spacePrice") && !s(x, "spacePrice").isEmpty() ? d(x, "spacePrice") : d(st.lot(i(x, "lotId")), "price"));
        x.addProperty("spaceId", i(sp, "id"));
        x.addProperty("spaceStatus", 1);
        x.addProperty("step", 4);
    }

    static JsonObject share(Store st, Req r) throws Fail {
        String id = r.s("id").isEmpty() ? r.s("spaceId") : r.s("id");
        return Store.one(st.shares, y -> i(y, "userId") == r.uid() && (s(y, "id").equals(id) || s(y, "spaceId").equals(id)), "车位不存在");
    }

    static Object open(Store st, JsonObject x, int on) throws Fail {
        JsonObject sp = st.spaces.get(i(x, "spaceId"));
        if (sp == null) {
            throw new Fail("车位审核中,暂不能共享");
        }
        if (on == 0 && i(sp, "orderId") != 0) {
            throw new Fail("车位使用中,不能关闭共享");
        }
        sp.addProperty("share", on);
        x.addProperty("push", on);
        return null;
    }

    /**
     * A lot as the rent screens read it: "num1" its rented spaces, "num2" those free to rent.
     * Renting asks no registration at the lot ("searchStatus" 0), so the home list's row opens
     * the lot's rent list.
     */
    static JsonObject rentLot(Store st, JsonObject v) {
        int rented = 0;
        int all = 0;
        for (JsonObject sp : st.spacesOf(i(v, "id"))) {
            if (i(sp, "spaceType") == 2) {
                all++;
                rented += rented(st, sp) ? 1 : 0;
            }
        }
        v.addProperty("num1", String.valueOf(rented));
        v.addProperty("num2", String.valueOf(all - rented));
        v.addProperty("searchStatus", 0);
        return v;
    }

    /** Whether a paid rent of the space runs now. */
    static boolean rented(Store st, JsonObject sp) {
        return !find(st.rents, x -> i(x, "spaceId") == i(sp, "id") && i(x, "payStatus") == 1
                && x.get("endMs").getAsLong() > Store.now()).isEmpty();
    }

    static JsonObject rentSpace(Store st, Req r, String key) throws Fail {
        JsonObject sp = st.space(r, key);
        if (i(sp, "spaceType") != 2) {
            throw new Fail("该车位不出租");
        }
        return sp;
    }

    static JsonObject sellSpace(Store st, Req r) throws Fail {
        String id = r.s("spaceSellId").isEmpty() ? r.s("sellSpaceId") : r.s("spaceSellId");
        JsonObject sp = st.spaces.get(Integer.parseInt(id.matches("\\d+") ? id : "-1"));
        if (sp == null || i(sp, "spaceType") != 3) {
            throw new Fail("该车位不出售");
        }
        return sp;
    }

    static JsonObject sellView(Store st, JsonObject sp) {
        boolean sold = !find(st.sales, x -> "order".equals(s(x, "kind")) && s(x, "spaceSellId").equals(s(sp, "id")) && i(x, "payStatus") == 1).isEmpty();
        JsonObject v = obj("spaceSellId", i(sp, "id"), "spaceId", i(sp, "id"), "lotId", i(sp, "lotId"), "spaceNo", s(sp, "spaceNo"),
                "spaceFloor", s(sp, "spaceFloor"), "sellPrice", Store.money(d(sp, "sellPrice")), "deposit", Store.money(d(sp, "deposit")),
                "unit", "元", "spaceType", "3", "sellStatus", sold ? "1" : "0", "sellCount", sold ? 1 : 0, "startTime", "", "endTime", "");
        v.add("tagList", new JsonArray());
        return v;
    }

    static Object sellPay(Store st, Req r) throws Fail {
        JsonObject sp = sellSpace(st, r);
        return payOnce(st, r, saleOrder(st, r, sp), d(sp, "deposit"), st.sales, "购买车位定金");
    }

    /** The user's unpaid deposit order for a space on sale. */
    static JsonObject saleOrder(Store st, Req r, JsonObject sp) throws Fail {
        if ("1".equals(s(sellView(st, sp), "sellStatus"))) {
            throw new Fail("该车位已售出");
        }
        JsonObject o = obj("kind", "order", "id", st.id(), "userId", r.uid(), "spaceSellId", s(sp, "id"), "lotName", s(st.lot(i(sp, "lotId")), "name"),
                "spaceNo", s(sp, "spaceNo"), "spaceFloor", s(sp, "spaceFloor"), "sellPrice", Store.money(d(sp, "sellPrice")), "unit", "元",
                "payAmount", Store.money(d(sp, "deposit")), "payStatus", 0, "payTime", "");
        o.addProperty("orderCode", st.code("S"));
        return o;
    }

    /** Pays a rent or purchase order: from the balance ("3"), or through Alipay/WeChat. */
    static Object payOnce(Store st, Req r, JsonObject o, double amount, List<JsonObject> into, String what) throws Fail {
        WalletApi.useToken(st, r);
        if ("3".equals(r.s("payType"))) {
            WalletApi.checkPassword(r, "1".equals(s(r.user, "needPayPassword")) && amount > d(r.user, "confidentialAmount"));
            if (d(r.user, "balance") < amount) {
                throw new Fail("余额不足");
            }
            st.book(r.user, what, -amount);
            o.addProperty("payStatus", 1);
            o.addProperty("payTime", Store.time(Store.now()));
            into.add(o);
            return obj("payType", "3", "amount", Store.money(amount));
        }
        into.add(o);
        return WalletApi.external(r.s("payType"), o, amount);
    }

    /** The answer to cancelling an unpaid order: the lot's screens show its "msg". */
    static Server.Whole cancelled() {
        JsonObject o = Server.result("00000", "订单已取消", null);
        o.addProperty("msg", "订单已取消");
        return new Server.Whole(o);
    }

    static JsonObject offer(Store st, Req r) throws Fail {
        return Store.one(st.sales, x -> "offer".equals(s(x, "kind")) && i(x, "userId") == r.uid() && s(x, "spaceSellId").equals(r.s("spaceSellId")), "出售信息不存在");
    }

    static void offerFields(Req r, JsonObject offer) throws Fail {
        double price = r.d("sellPrice", 0);
        if (price <= 0) {
            throw new Fail("请填写出售价格");
        }
        offer.addProperty("sellPrice", Store.money(price));
        offer.addProperty("deposit", Store.money(r.d("deposit", 0)));
        JsonArray imgs = new JsonArray();
        for (String k : new String[]{"imgUrl1", "imgUrl2", "imgUrl3"}) {
            if (!r.s(k).isEmpty()) {
                imgs.add(r.s(k));
            }
        }
        offer.add("imgs", imgs);
        offer.add("tagList", new JsonArray());
    }
}
