/*
 * A replacement of the app's backend, for running and testing here: start-up data, the home
 * map (lots by distance, rent and sale lots, fuel stations), cities, search and lot details.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.Server.Fail;
import static backend.Server.Req;
import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Store.d;
import static backend.Store.find;
import static backend.Store.i;
import static backend.Store.s;

class HomeApi {
    static void register(Server sv) {
        Store st = sv.store;
        JsonObject seed = st.seed;

        sv.open("sys/getLoadImg", r -> {
            JsonObject img = seed.getAsJsonObject("loadImg").deepCopy();
            for (String k : new String[]{"imgUrl1", "imgUrl2", "imgUrl3"}) {
                img.addProperty(k, url(r, s(img, k)));
            }
            return img;
        });
        // The newest version's package: a few bytes made from its name, served under files/ like the images.
        JsonObject newest = seed.getAsJsonObject("version");
        st.files.put(s(newest, "apk").replaceFirst("^files/", ""),
                ("package " + s(newest, "versionCode") + " (" + s(newest, "versionNo") + ")").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // "versionNo" is the newest version's number (compared with the installed versionCode),
        // "versionCode" its name as shown, "contents" the list of changes.
        sv.open("sys/getSystemUpdate", r -> {
            JsonObject v = seed.getAsJsonObject("version");
            JsonObject o = obj("versionNo", s(v, "versionNo"), "versionCode", s(v, "versionCode"), "updateType", s(v, "updateType"),
                    "updateUrl", url(r, s(v, "apk")));
            o.add("contents", v.getAsJsonArray("contents").deepCopy());
            return o;
        });
        sv.open("sys/getCityLimit", r -> {
            JsonObject city = city(st, r.s("city"));
            String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
            JsonArray nums = new JsonArray();
            if (city != null && city.getAsJsonObject("limit").has(day)) {
                for (String n : s(city.getAsJsonObject("limit"), day).split(",")) {
                    nums.add(Integer.parseInt(n));
                }
            }
            JsonObject o = obj("errorCode", city == null ? "1" : "0", "limitInfo",
                    obj("today", Store.day(Store.now()), "message", nums.size() == 0 ? "今日不限行" : "今日限行尾号" + nums));
            o.add("result", obj("xxweihao", nums));
            return o;
        });
        sv.open("home/getLotCity", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("cities")) {
                JsonObject c = e.getAsJsonObject();
                list.add(obj("city", s(c, "city"), "toUpper", s(c, "toUpper"), "lat", s(c, "lat"), "lng", s(c, "lng")));
            }
            return obj("citys", arr(list));
        });
        sv.open("home/icon/getList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("icons")) {
                JsonObject ic = e.getAsJsonObject().deepCopy();
                if (r.s("iconNo").isEmpty() || s(ic, "iconNo").equals(r.s("iconNo"))) {
                    ic.addProperty("imgUrl", url(r, s(ic, "imgUrl")));
                    list.add(ic);
                }
            }
            return obj("status", !list.isEmpty(), "list", arr(list));
        });
        sv.open("home/getAdInfo", r -> {
            JsonArray ads = seed.getAsJsonArray("ads");
            if (ads.size() == 0) {
                return obj();
            }
            JsonObject ad = ads.get(0).getAsJsonObject().deepCopy();
            ad.addProperty("imgUrl", url(r, s(ad, "imgUrl")));
            ad.addProperty("detailUrl", url(r, s(ad, "detailUrl")));
            JsonObject o = new JsonObject();
            o.add("ad", ad);
            return o;
        });
        sv.open("home/getLotType", r -> obj("typeList", seed.getAsJsonArray("lotTypes")));
        // Lots by distance from (lat, lng); "type" 0 all, 1 shared spaces, 2 business lots;
        // "name" filters by name.
        sv.open("home/getNearbyList", r -> near(st, r, l -> true));
        sv.open("space/rent/getLotRentNear", r -> {
            JsonObject o = near(st, r, l -> l.getAsJsonArray("rent").size() > 0);
            for (JsonElement v : o.getAsJsonArray("nearList")) {
                SpaceApi.rentLot(st, v.getAsJsonObject());
            }
            return o;
        });
        sv.open("lot/sell/getLotSellNear", r -> near(st, r, l -> l.getAsJsonArray("sell").size() > 0));
        sv.open("home/homeSearch", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject lot : sorted(st, r, l -> (r.s("city").isEmpty() || s(l, "city").equals(r.s("city")))
                    && (s(l, "name").contains(r.s("keyword")) || s(l, "address").contains(r.s("keyword"))))) {
                found.add(lot);
            }
            return obj("lotList", arr(Store.page(found, r)));
        });
        sv.auth("home/getFrequentLots", r -> obj("oftenSpace", arr(usedLots(st, r))));
        sv.auth("home/getOftenAndCollection", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : find(st.collections, c -> i(c, "userId") == r.uid())) {
                list.add(spaceView(st, st.spaces.get(i(c, "spaceId")), "0"));
            }
            for (JsonObject lot : usedLots(st, r)) {
                JsonObject last = null;
                for (JsonObject o : st.orders) {
                    if (i(o, "userId") == r.uid() && i(o, "lotId") == i(lot, "id") && i(o, "spaceId") > 0) {
                        last = o;
                    }
                }
                if (last != null) {
                    list.add(spaceView(st, st.spaces.get(i(last, "spaceId")), "1"));
                }
            }
            return obj("collectList", arr(list));
        });
        sv.auth("space/collect/save", r -> {
            JsonObject space = st.space(r, "spaceId");
            if (find(st.collections, c -> i(c, "userId") == r.uid() && i(c, "spaceId") == i(space, "id")).isEmpty()) {
                st.collections.add(obj("userId", r.uid(), "spaceId", i(space, "id")));
            }
            return null;
        });
        sv.auth("space/collect/cancel", r -> {
            st.collections.removeIf(c -> i(c, "userId") == r.uid() && s(c, "spaceId").equals(r.s("spaceId")));
            return null;
        });
        sv.auth("space/recommend/getSpaceRecommends", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject lot : sorted(st, r, l -> true)) {
                for (JsonObject sp : st.spacesOf(i(lot, "id"))) {
                    if (st.free(sp) && list.size() < 3) {
                        list.add(spaceView(st, sp, "0"));
                        break;
                    }
                }
            }
            return obj("result", arr(list));
        });
        // No lot asks for a sale contract first ("flag" true; false opens "url"). A lot the seed
        // marks "usersOnly" (for its registered users only) asks for certification;
        // leaseLotAuthStatus is 2 once the user is registered there, 0 before. A lot of type 3 is
        // one the app only navigates to, open to all as the others.
        sv.open("lot/findCertification", r -> {
            JsonObject lot = st.lot(r, "lotId");
            boolean registered = r.user != null && find(st.feedback, f -> i(f, "userId") == r.uid() && s(f, "lotUser").equals(s(lot, "id"))).size() > 0;
            return obj("flag", true, "url", "", "isAuthentication", i(lot, "usersOnly") == 1, "leaseLotAuthStatus", registered ? 2 : 0);
        });
        // A lot marked "usersOnly" is for its registered users only: status "10000" lets the user
        // on, "10010" asks them to register (the app's ExamineDialog).
        sv.auth("home/checkLotUser", r -> {
            JsonObject lot = st.lot(r, "lotId");
            boolean member = i(lot, "usersOnly") != 1 || find(st.feedback, f -> i(f, "userId") == r.uid() && s(f, "lotUser").equals(s(lot, "id"))).size() > 0;
            return obj("status", member ? "10000" : "10010", "isAuthentication", member, "leaseLotAuthStatus", member ? "2" : "0",
                    "title", s(lot, "name"), "content", member ? "" : "该停车场仅对登记用户开放");
        });
        sv.auth("lot/user/applyToLotUser", r -> {
            st.lot(r, "lotId");
            st.feedback.add(obj("userId", r.uid(), "lotUser", r.s("lotId"), "userName", r.need("userName"), "address", r.s("address"),
                    "otherMobile", r.s("otherMobile"), "createTime", Store.time(Store.now())));
            return null;
        });
        sv.open("home/getLotDetail", r -> {
            JsonObject lot = st.lot(r, "id");
            return lotView(st, lot, r.d("lat", d(lot, "lat")), r.d("lng", d(lot, "lng")));
        });
        // The space page also reads when the space is open and what its lot charges (see hours, charges).
        sv.open("home/getSpaceDetail", r -> {
            JsonObject sp = st.space(r, "id");
            JsonObject v = spaceView(st, sp, r.user == null ? "0" : find(st.collections,
                    c -> i(c, "userId") == r.uid() && s(c, "spaceId").equals(r.s("id"))).isEmpty() ? "0" : "1");
            hours(st, sp, v);
            v.add("lotParkTypes", charges(st.lot(i(sp, "lotId"))));
            return v;
        });
        sv.auth("home/availableSpace", r -> {
            JsonObject lot = st.lot(r, "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sp : st.spacesOf(i(lot, "id"))) {
                if (st.free(sp)) {
                    list.add(spaceView(st, sp, "0"));
                }
            }
            JsonObject o = obj("spaceType", arr(List.of(obj("code", 1, "value", "普通车位"), obj("code", 2, "value", "共享车位"))));
            o.add("canSpaces", arr(Store.page(list, r)));
            return o;
        });
        // The lot page's booking list: every normal or open shared space of the lot, free ones
        // first ("parkStatus" 0 free, 1 taken).
        sv.auth("home/optLotInfoTest", r -> {
            JsonObject lot = st.lot(r, "lotId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sp : st.spacesOf(i(lot, "id"))) {
                if (i(sp, "spaceType") == 1 || i(sp, "share") == 1) {
                    list.add(spaceView(st, sp, "0"));
                }
            }
            list.sort((a, b) -> i(a, "parkStatus") - i(b, "parkStatus"));
            JsonObject o = obj();
            o.add("spaceList", arr(Store.page(list, r)));
            o.add("spaceType", arr(List.of(obj("code", 1, "value", "普通车位"), obj("code", 2, "value", "共享车位"))));
            return o;
        });
        sv.auth("home/checkSpace", r -> {
            JsonObject sp = st.space(r, "spaceId");
            return obj("status", st.free(sp) ? "1" : "0", "message", st.free(sp) ? "车位可预约" : "车位已被占用", "starLevel", "0");
        });
        // The sale map asks for its floors here, not at base_url1, yet reads them in that server's
        // form; the rent map judges their "success".
        sv.open("user/pk/space/getFloorName", Server.readSuccess(r -> {
            JsonObject lot = st.lot(r, "lotId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement f : lot.getAsJsonArray("floors")) {
                list.add(obj("code", s(f.getAsJsonObject(), "code"), "floorName", s(f.getAsJsonObject(), "floorName"), "choose", list.isEmpty()));
            }
            return obj("floorNames", arr(list));
        }));
        // Floor maps: the spaces of one floor ("code") laid out in a row, as ParkingBean reads them
        // (beside code and info). Booking: type 0 free, 1 taken; renting and selling mark their
        // own spaces with rentType/sellType 0 (1 when rented or sold) and the others 2; only type 0
        // can be tapped.
        sv.open("user/pk/space/getMapData", r -> floorMap(st, r, null));
        sv.open("space/rent/getMapData", r -> floorMap(st, r, "rentType"));
        // The sale map reads its map under "data".
        sv.open("lot/sell/getMapData", r -> floorMap(st, r, "sellType").body);
        // The share forms ask without a lot: then the floors of every lot, each code once.
        sv.open("user/pk/space/getLotFloor", r -> {
            List<JsonObject> lots = r.s("lotId").isEmpty() ? st.lots : Collections.singletonList(st.lot(r, "lotId"));
            Set<String> codes = new LinkedHashSet<>();
            for (JsonObject lot : lots) {
                for (JsonElement f : lot.getAsJsonArray("floors")) {
                    codes.add(s(f.getAsJsonObject(), "code"));
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (String code : codes) {
                list.add(obj("code", code, "value", code));
            }
            return obj("floorList", arr(list));
        });
        sv.open("lot/tag/getLotTags", r -> obj("tags", seed.getAsJsonArray("tags")));
        sv.open("lot/tag/getHomeLotTags", r -> {
            JsonObject o = obj("homeTags", seed.getAsJsonArray("lotTypes"));
            o.add("tags", seed.getAsJsonArray("tags"));
            return o;
        });
        sv.open("lot/getLotList", r -> {
            List<JsonObject> found = sorted(st, r, l -> s(l, "name").contains(r.s("keyword")));
            return obj("lotList", arr(Store.page(found, r)));
        });
        // A place the user picked on the map: the lot at that name or point, if there is one.
        sv.open("lot/getByNameForShare", r -> {
            for (JsonObject lot : st.lots) {
                if (s(lot, "name").equals(r.s("name")) || Store.distance(d(lot, "lat"), d(lot, "lng"), r.d("lat", 0), r.d("lng", 0)) < 50) {
                    JsonObject v = lotView(st, lot, r.d("lat", 0), r.d("lng", 0));
                    v.addProperty("ownerCount", find(st.shares, x -> i(x, "lotId") == i(lot, "id")).size());
                    v.addProperty("searchCount", find(st.orders, o -> i(o, "lotId") == i(lot, "id")).size());
                    return v;
                }
            }
            return obj("status", 0, "name", r.s("name"), "ownerCount", 0, "searchCount", 0);
        });
        sv.open("home/getWantApply", r -> {
            JsonObject lot = st.lot(r, "lotId");
            List<JsonObject> want = new ArrayList<>();
            for (JsonObject o : find(st.orders, o -> i(o, "lotId") == i(lot, "id") && i(o, "userId") > 0)) {
                String m = s(st.users.get(i(o, "userId")), "mobile");
                want.add(obj("date", Store.day(o.get("startTime").getAsLong()), "mobile", m.substring(0, 3) + "****" + m.substring(7), "userType", "1"));
            }
            return obj("ownerCount", find(st.shares, x -> i(x, "lotId") == i(lot, "id")).size(), "applyCount", want.size(), "wantList", arr(want));
        });
        sv.open("h5/getH5PassList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("passes")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("imgUrl", url(r, s(p, "imgUrl")));
                p.addProperty("detailUrl", url(r, s(p, "detailUrl")));
                list.add(p);
            }
            return arr(list);
        });
        sv.auth("h5/getH5PassParams", r -> {
            for (JsonElement e : seed.getAsJsonArray("passes")) {
                JsonObject p = e.getAsJsonObject();
                if (s(p, "id").equals(r.s("id"))) {
                    return obj("actionType", s(p, "actionType"), "linkAddress", url(r, s(p, "detailUrl")),
                            "param", obj("userId", r.uid(), "mobile", s(r.user, "mobile"), "title", s(p, "title")).toString());
                }
            }
            throw new Fail("服务不存在");
        });
        // Pop-ups at start: coupons received since the last look, the user's pending space
        // applications, and lots the user may sign up to.
        sv.auth("isShow/isShowCoutponInfo", r -> {
            List<JsonObject> fresh = find(st.coupons, c -> i(c, "issuedToUserId") == r.uid() && !c.has("shown"));
            fresh.forEach(c -> c.addProperty("shown", true));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : fresh) {
                list.add(obj("couponName", s(c, "couponName"), "couponType", WalletApi.appType(c), "worth", s(c, "worth"),
                        "startTime", s(c, "effectiveTime"), "endTime", s(c, "expiresTime")));
            }
            return obj("couponInfo", arr(list));
        });
        sv.auth("isShow/isShowSpaceApply", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : find(st.shares, x -> i(x, "userId") == r.uid() && i(x, "spaceStatus") == 0)) {
                list.add(obj("lotName", s(x, "name"), "spaceFloorName", s(x, "spaceFloor"), "spaceNo", s(x, "spaceNo")));
            }
            return obj("spaceApply", arr(list));
        });
        // The lot the user is registered at (lot/user/applyToLotUser): the home screen offers it.
        sv.auth("isShow/isShowLotUser", r -> {
            for (JsonObject f : find(st.feedback, f -> i(f, "userId") == r.uid() && f.has("lotUser"))) {
                JsonObject lot = st.lot(i(f, "lotUser"));
                return obj("lotId", i(lot, "id"), "lotName", s(lot, "name"), "typeName", "登记用户", "typeMessage", "该停车场对登记用户开放");
            }
            return null;
        });

        // Fuel
        sv.open("dt/getShopList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("stations")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                s.addProperty("distance", Math.round(Store.distance(d(s, "latitude"), d(s, "longitude"), r.d("latitude", 0), r.d("longitude", 0))));
                list.add(s);
            }
            list.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
            return obj("shopList", arr(Store.page(list, r)));
        });
        fuel(sv, st, "dt/addReservationOrder", r -> {
            JsonObject shop = station(seed, r.s("shopId"));
            double amount = r.d("reservationAmount", 0);
            if (amount <= 0) {
                throw new Fail("请输入加油金额");
            }
            double discount = 0;
            if (!r.s("couponId").isEmpty()) {
                JsonObject c = Store.one(fuelCoupons(st, r), x -> s(x, "id").equals(r.s("couponId")), "优惠券不可用");
                if (d(c, "minAmount") > amount) {
                    throw new Fail("未达到优惠券使用金额");
                }
                discount = Math.min(d(c, "worth"), amount);
            }
            JsonObject o = obj("id", st.id(), "userId", r.uid(), "reservation", 1, "shopId", s(shop, "id"),
                    "shopName", s(shop, "name"), "address", s(shop, "address"), "reservationAmount", Store.money(amount),
                    "paymentAmount", Store.money(amount - discount), "discountAmount", Store.money(discount), "couponId", r.s("couponId"), "reservationCode", String.valueOf(100000 + st.id()),
                    "createTime", Store.time(Store.now()), "reservationTime", Store.time(Store.now()), "status", "0", "orderOutTimeSeconds", 900);
            st.fuelOrders.add(0, o);
            return o;
        });
        fuel(sv, st, "dt/getUserReservationOrderList", r -> obj("reservationOrderList",
                arr(Store.page(find(st.fuelOrders, o -> i(o, "userId") == r.uid() && i(o, "reservation") == 1), r))));
        fuel(sv, st, "dt/getUserOrderList", r -> obj("orderList",
                arr(Store.page(find(st.fuelOrders, o -> i(o, "userId") == r.uid() && i(o, "reservation") == 0), r))));
        fuel(sv, st, "dt/selectOrderInfo", r -> Store.one(st.fuelOrders, o -> i(o, "userId") == r.uid() && s(o, "id").equals(r.s("orderId")), "订单不存在"));
        fuel(sv, st, "dt/getReservationOrder", r -> Store.one(st.fuelOrders, o -> i(o, "userId") == r.uid() && s(o, "id").equals(r.s("orderId")), "订单不存在"));
        fuel(sv, st, "dt/cancelReservationOrder", r -> {
            JsonObject o = Store.one(st.fuelOrders, x -> i(x, "userId") == r.uid() && i(x, "reservation") == 1 && s(x, "id").equals(r.s("orderId")), "订单不存在");
            if (!"0".equals(s(o, "status"))) {
                throw new Fail("订单已支付，不能取消");
            }
            st.fuelOrders.remove(o);
            return null;
        });
        // Fuel coupons are the user's coupons of use type 6 (fuel).
        fuel(sv, st, "dt/getUserCouponList", r -> obj("userCouponList", arr(Store.page(find(st.coupons,
                c -> i(c, "issuedToUserId") == r.uid() && "6".equals(s(c, "couponType"))), r))));
        sv.open("dt/getShop", r -> station(seed, r.s("oilId")));
        // Paying at the pump: the station's fuels and guns, the usable fuel coupons, the order and
        // its payment (paid through Alipay/WeChat, so it stays unpaid here).
        fuel(sv, st, "dt/getInitFuelUpInfo", r -> {
            JsonObject shop = station(seed, r.s("shopId"));
            if (!shop.has("gasVos")) {
                throw new Fail("该加油站暂不支持到站支付");
            }
            return obj("gasVos", shop.get("gasVos"), "gasGunVos", shop.get("gasGunVos"),
                    "fuelUpWarnAmount", s(shop, "fuelUpWarnAmount"), "liimtGasMaxAmount", s(shop, "limitMaxAmount"));
        });
        fuel(sv, st, "dt/getCanUsedUserCoupon", r -> {
            double amount = r.d("amount", 0);
            List<JsonObject> can = new ArrayList<>();
            for (JsonObject c : fuelCoupons(st, r)) {
                if (d(c, "minAmount") <= amount) {
                    can.add(obj("couponId", s(c, "id"), "title", s(c, "couponName"), "discountMaxMoney", s(c, "worth"),
                            "limitMoney", s(c, "minAmount"), "limitEndTime", s(c, "expiresTime"),
                            "useDesc", "满" + s(c, "minAmount") + "元可用"));
                }
            }
            return obj("canUseCount", String.valueOf(can.size()), "canDesc", can.isEmpty() ? "暂无可用" : can.size() + "张可用",
                    "canUseCouponList", arr(can));
        });
        fuel(sv, st, "dt/createGasOrder", r -> {
            JsonObject shop = station(seed, r.s("shopId"));
            double amount = r.d("amount", 0);
            if (amount <= 0) {
                throw new Fail("请输入加油金额");
            }
            JsonObject gun = null;
            for (JsonElement e : shop.has("gasGunVos") ? shop.getAsJsonArray("gasGunVos") : new JsonArray()) {
                if (s(e.getAsJsonObject(), "id").equals(r.s("gunId"))) {
                    gun = e.getAsJsonObject();
                }
            }
            if (gun == null) {
                throw new Fail("请选择油枪");
            }
            double discount = 0;
            if (!r.s("couponId").isEmpty()) {
                JsonObject c = Store.one(fuelCoupons(st, r), x -> s(x, "id").equals(r.s("couponId")), "优惠券不可用");
                if (d(c, "minAmount") > amount) {
                    throw new Fail("未达到优惠券使用金额");
                }
                discount = Math.min(d(c, "worth"), amount);
            }
            JsonObject o = obj("id", String.valueOf(st.id()), "userId", r.uid(), "reservation", 0, "shopId", s(shop, "id"),
                    "shopName", s(shop, "name"), "address", s(shop, "address"), "gunName", s(gun, "name"), "gasName", s(gun, "gasInfo"),
                    "refuelAmount", Store.money(amount), "discountAmount", Store.money(discount), "couponId", r.s("couponId"),
                    "paymentAmount", Store.money(amount - discount), "createTime", Store.time(Store.now()), "status", "0");
            st.fuelOrders.add(0, o);
            return obj("orderId", s(o, "id"), "paymentAmount", s(o, "paymentAmount"));
        });
        fuel(sv, st, "dt/createOrderPay", r -> {
            JsonObject o = Store.one(st.fuelOrders, x -> i(x, "userId") == r.uid() && s(x, "id").equals(r.s("orderId")), "订单不存在");
            if (!"0".equals(s(o, "status"))) {
                throw new Fail("订单已支付");
            }
            JsonObject pay = WalletApi.external(r.s("payType"), obj("orderCode", "G" + s(o, "id")), d(o, "paymentAmount"));
            return "1".equals(r.s("payType")) ? obj("callPayALI", obj("payInfo", s(pay, "data"))) : obj("callPayWX", pay);
        });
        sv.open("dt/thirdUserRegister", r -> {
            JsonObject u = st.users.get(r.i("outUserId", -1));
            if (u == null) {
                throw new Fail("用户不存在");
            }
            if (!u.has("oilUserId")) {
                u.addProperty("oilUserId", "D" + s(u, "userId"));
            }
            return obj("userId", s(u, "oilUserId"));
        });
    }

    static String url(Req r, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : r.base + path;
    }

    /** A city by its name, or by the pinyin of its name without "市" (as the limit query sends it). */
    static JsonObject city(Store st, String name) {
        for (JsonElement e : st.seed.getAsJsonArray("cities")) {
            if (s(e.getAsJsonObject(), "city").equals(name) || s(e.getAsJsonObject(), "pinyin").equalsIgnoreCase(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> sorted(Store st, Req r, java.util.function.Predicate<JsonObject> keep) {
        double lat = r.d("lat", 0);
        double lng = r.d("lng", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject lot : st.lots) {
            if (keep.test(lot)) {
                out.add(lotView(st, lot, lat, lng));
            }
        }
        out.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
        return out;
    }

    static JsonObject near(Store st, Req r, java.util.function.Predicate<JsonObject> kind) {
        String type = r.s("type");
        List<JsonObject> list = sorted(st, r, l -> kind.test(l) && (type.isEmpty() || "0".equals(type) || s(l, "type").equals(type))
                && s(l, "name").contains(r.s("name").equals("null") ? "" : r.s("name")));
        JsonObject o = obj("address", list.isEmpty() ? "" : s(list.get(0), "address"));
        o.add("nearList", arr(list));
        return o;
    }

    /** A lot as the map, list and detail screens read it. */
    static Server.Whole floorMap(Store st, Req r, String kind) throws Fail {
        JsonObject lot = st.lot(r, "lotId");
        List<JsonObject> ports = new ArrayList<>();
        for (JsonObject sp : st.spacesOf(i(lot, "id"))) {
            if (!s(sp, "floorCode").equals(r.s("code"))) {
                continue;
            }
            int n = ports.size();
            JsonObject port = obj("spaceId", s(sp, "id"), "centerX", String.valueOf(60 + n * 60), "centerY", "80", "angle", "0",
                    "width", 45, "height", 45, "content", s(sp, "spaceNo"), "showContent", s(sp, "spaceNo"));
            if (kind == null) {
                port.addProperty("type", st.free(sp) ? 0 : 1);
            } else {
                int own = "rentType".equals(kind) ? 2 : 3;
                boolean taken = own == 2
                        ? !find(st.rents, x -> i(x, "spaceId") == i(sp, "id") && i(x, "payStatus") == 1 && x.get("endMs").getAsLong() > Store.now()).isEmpty()
                        : !find(st.sales, x -> "order".equals(s(x, "kind")) && s(x, "spaceSellId").equals(s(sp, "id")) && i(x, "payStatus") == 1).isEmpty();
                port.addProperty("type", i(sp, "spaceType") == own && !taken ? 0 : 1);
                port.addProperty(kind, i(sp, "spaceType") != own ? "2" : taken ? "1" : "0");
                port.addProperty("spaceSellId", i(sp, "spaceType") == own ? s(sp, "id") : "");
            }
            ports.add(port);
        }
        if (ports.isEmpty()) {
            throw new Fail("该楼层暂无车位");
        }
        JsonObject o = obj("code", "00000", "info", "成功", "boardWidth", 60 + ports.size() * 60, "boardHeight", 160,
                "success", true, "message", "");
        o.add("carports", arr(ports));
        for (String k : new String[]{"lines", "contents", "images", "rects"}) {
            o.add(k, new JsonArray());
        }
        return new Server.Whole(o);
    }

    static JsonObject lotView(Store st, JsonObject lot, double lat, double lng) {
        int id = i(lot, "id");
        int free = st.freeCount(id);
        JsonArray tags = new JsonArray();
        for (JsonElement t : st.tags(s(lot, "tags"))) {
            tags.add(obj("value", t.getAsString(), "status", 1));
        }
        // type 3 a lot the app only navigates to; status 0 a lot not open for booking (as its seed
        // says), else 1
        JsonObject v = obj("id", id, "lotId", id, "uid", "lot" + id, "name", s(lot, "name"), "address", s(lot, "address"),
                "city", s(lot, "city"), "lat", s(lot, "lat"), "lng", s(lot, "lng"), "type", i(lot, "type"), "status", lot.has("status") ? i(lot, "status") : 1,
                "isOnlineDoor", i(lot, "isOnlineDoor"), "searchStatus", 1, "mapStatus", 1, "image", "",
                "distance", Math.round(Store.distance(d(lot, "lat"), d(lot, "lng"), lat, lng)),
                "usableSpaceCount", free, "num1", String.valueOf(free), "num2", String.valueOf(st.spacesOf(id).size()),
                "price", Store.money(d(lot, "price")), "unit", "元/小时", "spacePriceStatus", 1, "dxSpaceNum", 0, "dxType", "0",
                "userType", "0", "userTypeValue", "", "value", "", "colorCode", "");
        v.add("tags", tags);
        v.add("parkImpact", new JsonArray());
        return v;
    }

    /** A space as the detail, list and collection screens read it. */
    static JsonObject spaceView(Store st, JsonObject sp, String collected) {
        JsonObject lot = st.lot(i(sp, "lotId"));
        JsonObject v = sp.deepCopy();
        v.addProperty("name", s(lot, "name"));
        v.addProperty("lotName", s(lot, "name"));
        v.addProperty("lat", s(lot, "lat"));
        v.addProperty("lng", s(lot, "lng"));
        v.addProperty("isOnlineDoor", i(lot, "isOnlineDoor"));
        v.addProperty("price", Store.money(d(sp, "price")));
        v.addProperty("spacePrice", Store.money(d(sp, "price")));
        v.addProperty("parkStatus", st.free(sp) ? 0 : 1);
        v.addProperty("spaceStatus", st.free(sp) ? "空闲中" : "使用中");
        v.addProperty("usableCount", st.free(sp) ? 1 : 0);
        v.addProperty("collectionStatus", collected);
        v.addProperty("oftenUse", collected.equals("1") ? "1" : "0");
        v.addProperty("currenTime", Store.time(Store.now()));
        v.addProperty("spaceEndTime", closes(st, sp));
        v.addProperty("timeReminder", "");
        v.addProperty("multiple", "1");
        v.addProperty("dxType", "0");
        v.add("tagList", new JsonArray());
        return v;
    }

    /**
     * When the space closes today, as the booking screens read it ("yyyy-MM-dd HH:mm:ss"): the
     * end of today's hours, the day's end for a space open all day.
     */
    static String closes(Store st, JsonObject sp) {
        JsonObject v = new JsonObject();
        hours(st, sp, v);
        String today = String.valueOf((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7);
        String end = "24:00";
        for (JsonElement e : v.getAsJsonArray("weekData")) {
            end = s(e.getAsJsonObject(), "week").equals(today) ? s(e.getAsJsonObject(), "endTime") : end;
        }
        return Store.day(Store.now()) + (end.equals("24:00") ? " 23:59:59" : " " + end + ":00");
    }

    /**
     * When a space is open, as the space page reads it: "weekData" rows of "week" (0 Monday .. 6
     * Sunday), "startTime" and "endTime", and "mon".."sun" ("0" closed that day). A shared space
     * is open as its owner's application says; the lot's own spaces the whole day, every day.
     */
    static void hours(Store st, JsonObject sp, JsonObject v) {
        String[] days = {"mon", "tues", "wed", "thur", "fri", "sat", "sun"};
        for (JsonObject x : find(st.shares, x -> s(x, "spaceId").equals(s(sp, "id")) && x.has("weekData") && x.get("weekData").isJsonArray())) {
            v.add("weekData", x.get("weekData").deepCopy());
            for (String d : days) {
                v.addProperty(d, s(x, d));
            }
            return;
        }
        List<JsonObject> week = new ArrayList<>();
        for (int k = 0; k < days.length; k++) {
            week.add(obj("week", k, "startTime", "00:00", "endTime", "24:00"));
            v.addProperty(days[k], "1");
        }
        v.add("weekData", arr(week));
    }

    /**
     * A lot's charging rules as the space page lists them (rows of one "userType" under its
     * "userTypeValue"), as OrderApi.fee counts: the first free minutes, then the price for each
     * begun hour.
     */
    static JsonArray charges(JsonObject lot) {
        List<JsonObject> rows = new ArrayList<>();
        if (i(lot, "freeMinutes") > 0) {
            rows.add(obj("userType", "1", "userTypeValue", "临时停车: ", "value", i(lot, "freeMinutes") + "分钟内免费", "colorCode", ""));
        }
        rows.add(obj("userType", "1", "userTypeValue", "临时停车: ", "value", Store.money(d(lot, "price")) + "元/小时,不足1小时按1小时计", "colorCode", ""));
        return arr(rows);
    }

    /** Lots the user has parked at, most recent first. */
    static List<JsonObject> usedLots(Store st, Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (int k = st.orders.size() - 1; k >= 0; k--) {
            JsonObject o = st.orders.get(k);
            if (i(o, "userId") == r.uid() && !seen.contains(i(o, "lotId"))) {
                seen.add(i(o, "lotId"));
                JsonObject lot = st.lot(i(o, "lotId"));
                out.add(lotView(st, lot, d(lot, "lat"), d(lot, "lng")));
            }
        }
        return out;
    }

    /**
     * The fuel partner's paths know the user by the id dt/thirdUserRegister gave ("oil_userId"),
     * or by the app's own userId/loginIdentifier pair.
     */
    static void fuel(Server sv, Store st, String path, Server.Api api) {
        sv.open(path, r -> {
            if (r.user == null) {
                for (JsonObject u : st.users.values()) {
                    if (!r.s("userId").isEmpty() && r.s("userId").equals(s(u, "oilUserId"))) {
                        r.user = u;
                    }
                }
            }
            if (r.user == null) {
                throw new Fail("10005", "登录已失效,请重新登录");
            }
            return api.call(r);
        });
    }

    /** The user's unused, unexpired fuel coupons (use type 6). */
    static List<JsonObject> fuelCoupons(Store st, Req r) {
        String now = Store.time(Store.now());
        return find(st.coupons, c -> i(c, "issuedToUserId") == r.uid() && "6".equals(s(c, "couponType"))
                && i(c, "used") == 0 && !c.has("giftCode") && s(c, "expiresTime").compareTo(now) > 0);
    }

    static JsonObject station(JsonObject seed, String id) throws Fail {
        for (JsonElement e : seed.getAsJsonArray("stations")) {
            if (s(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        throw new Fail("加油站不存在");
    }
}
