/*
 * A replacement of the app's backend, for running and testing here: the older version's paths
 * (account, cars, wallet, coupons, rent records, Sesame credit, complaints and reports) where
 * their names or answers differ from the current version's. Where the work is the same they call
 * the current handlers and reshape the answer as the older screens read it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static backend.Server.Fail;
import static backend.Server.Req;
import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Store.d;
import static backend.Store.find;
import static backend.Store.i;
import static backend.Store.s;

class OldApi {
    /** The key the older app decrypts its pay data with (AESControl.KEY). */
    static final String PAY_KEY = "InparkPayData128";

    static void register(Server sv) {
        Store st = sv.store;
        List<JsonObject> reports = st.catches;

        // Account
        sv.open("old:sys/mobileCode", r -> sv.api("sys/smsCode").call(r));
        // isRegister "1" for a number seen the first time: the app then asks for a car plate.
        sv.open("old:user/login", r -> {
            boolean known = st.userByMobile(r.s("mobile")) != null;
            JsonObject o = (JsonObject) sv.api("user/login").call(r);
            JsonObject u = st.users.get(o.get("userId").getAsInt());
            List<JsonObject> gifts = new ArrayList<>();
            if (!known) {
                for (JsonObject c : find(st.coupons, c -> i(c, "issuedToUserId") == i(u, "userId"))) {
                    gifts.add(obj("couponType", s(c, "couponType"), "dicount", s(c, "worth"), "maxAmount", s(c, "maxAmount"),
                            "minAmount", s(c, "minAmount"), "endTime", s(c, "expiresTime")));
                }
            }
            o.addProperty("isRegister", known ? "0" : "1");
            o.addProperty("zmxyScore", s(u, "zmxyScore"));
            o.add("couponStatus", arr(gifts));
            return o;
        });
        sv.auth("old:user/getInfo", r -> obj("userInfo", obj("userId", s(r.user, "userId"), "name", s(r.user, "name"),
                "mobile", s(r.user, "mobile"), "icon", HomeApi.url(r, s(r.user, "icon")), "passwordStatus", s(r.user, "passwordStatus"))));
        // One path changes the name, the head image or (with an SMS code) the phone number.
        sv.auth("old:user/modifyInfo", r -> {
            if (!r.s("mobile").isEmpty()) {
                return sv.api("user/modifyMobile").call(r);
            }
            if (r.s("name").isEmpty() && r.s("icon").isEmpty()) {
                throw new Fail("10003", "缺少参数name");
            }
            if (!r.s("name").isEmpty()) {
                r.user.addProperty("name", r.s("name"));
            }
            if (!r.s("icon").isEmpty()) {
                r.user.addProperty("icon", r.s("icon"));
            }
            return null;
        });
        // Messages not yet fetched: type 1 (account) and the rest (orders); the app keeps them.
        sv.auth("old:user/getMsg", r -> {
            List<JsonObject> account = new ArrayList<>();
            List<JsonObject> order = new ArrayList<>();
            for (JsonObject m : find(st.messages, m -> i(m, "userId") == r.uid() && !m.has("fetched"))) {
                m.addProperty("fetched", true);
                (i(m, "type") == 1 ? account : order).add(obj("messageId", s(m, "id"), "title", s(m, "name"),
                        "content", s(m, "content"), "createTime", s(m, "createTime")));
            }
            return obj("accountMsg", arr(account), "orderMsg", arr(order));
        });
        // The push token the app got from XG push (Push.settoken); "0" while the user has messages off.
        sv.auth("old:sys/updateUserToken", r -> {
            r.user.addProperty("pushId", "0".equals(r.need("tokenId")) ? "" : r.s("tokenId"));
            return null;
        });
        sv.auth("old:sys/imageUploadFile", r -> UserApi.upload(st, r));
        sv.auth("old:sys/createOnceToken", r -> {
            String t = st.token();
            st.onceTokens.add(t);
            JsonObject o = Server.result("00000", "成功", null);
            o.addProperty("onceToken", t);
            return new Server.Whole(o);
        });

        // Cars: the older screens name a car by "carId".
        sv.auth("old:user/getCarNo", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : UserApi.cars(st, r)) {
                list.add(obj("carId", i(c, "id"), "carNo", s(c, "carNo"), "status", i(c, "status"), "isDefault", i(c, "status") == 1));
            }
            return obj("carInfo", arr(list));
        });
        sv.auth("old:user/addCarNo", r -> obj("carId", i((JsonObject) sv.api("user/car/addCarNo").call(r), "id")));
        sv.auth("old:user/delCarNo", r -> byCarId(sv, r, "user/car/delCarNo"));
        sv.auth("old:user/setAutoCarNo", r -> byCarId(sv, r, "user/setAutoCarNo"));

        // Wallet
        sv.auth("old:user/account/getAccountInfo", r -> obj("userBalance", obj("userBalance", Store.money(d(r.user, "balance")),
                "couponCount", String.valueOf(WalletApi.usable(st, r.uid(), Double.MAX_VALUE).size()),
                "fee", st.seed.get("withdrawFeeRate").getAsString())));
        sv.auth("old:user/account/getBalanceStream", r -> {
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> mine = find(st.stream, x -> i(x, "userId") == r.uid());
            for (int k = mine.size() - 1; k >= 0; k--) {
                JsonObject x = mine.get(k);
                list.add(obj("type", s(x, "ioType"), "typeName", s(x, "typeName"), "amount", s(x, "amount"), "createTime", s(x, "createTime")));
            }
            return arr(page(list, r));
        });
        sv.auth("old:user/withdraw/getRechangeMould", r -> {
            List<JsonObject> list = new ArrayList<>();
            JsonArray amounts = st.seed.getAsJsonArray("rechargeAmounts");
            for (int k = 0; k < amounts.size(); k++) {
                list.add(obj("mouldId", String.valueOf(k + 1), "amount", amounts.get(k).getAsString(), "extraAmount", "0"));
            }
            return arr(list);
        });
        // The pay data goes out encrypted: the Alipay order string, or the WeChat order as JSON.
        sv.auth("old:user/withdraw/rechange", r -> {
            if ("1".equals(r.s("type"))) {
                JsonArray amounts = st.seed.getAsJsonArray("rechargeAmounts");
                int k = r.i("mouldId", 0);
                if (k < 1 || k > amounts.size()) {
                    throw new Fail("充值金额不存在");
                }
                r.p.put("amount", amounts.get(k - 1).getAsString());
            }
            JsonObject pay = (JsonObject) sv.api("app/rechange").call(r);
            String clear = "1".equals(r.s("payType")) ? s(pay, "data") : pay.toString();
            return encrypt(clear);
        });
        sv.auth("old:user/account/getWdAccount", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : find(st.accounts, a -> i(a, "userId") == r.uid())) {
                list.add(obj("withdrawId", s(a, "id"), "type", s(a, "type"), "name", s(a, "name"), "accountNo", s(a, "accountNo"),
                        "status", s(a, "status")));
            }
            return obj("withdrawAccount", arr(list));
        });
        // The first account is the default one ("status" 1).
        sv.auth("old:user/account/addWdAccount", r -> {
            boolean first = find(st.accounts, a -> i(a, "userId") == r.uid()).isEmpty();
            JsonObject a = obj("id", st.id(), "userId", r.uid(), "accountNo", r.need("accountNo"), "name", r.need("name"),
                    "type", r.s("type"), "status", first ? "1" : "0");
            st.accounts.add(a);
            return null;
        });
        sv.auth("old:user/account/modifyWdAccount", r -> {
            JsonObject a = account(st, r);
            a.addProperty("accountNo", r.need("accountNo"));
            a.addProperty("name", r.need("name"));
            a.addProperty("type", r.s("type"));
            return null;
        });
        sv.auth("old:user/account/setAutoWdAccount", r -> {
            JsonObject a = account(st, r);
            find(st.accounts, x -> i(x, "userId") == r.uid()).forEach(x -> x.addProperty("status", x == a ? "1" : "0"));
            return null;
        });
        sv.auth("old:user/account/delWdAccount", r -> {
            st.accounts.remove(account(st, r));
            return null;
        });
        sv.auth("old:user/account/setPayPw", r -> {
            if ("1".equals(s(r.user, "passwordStatus"))) {
                throw new Fail("已设置支付密码");
            }
            return newPassword(r);
        });
        sv.auth("old:user/account/modifyPayPw", r -> {
            String pw = r.s("payPassword");
            r.p.put("payPassword", r.s("oldPayPassword"));
            WalletApi.checkPassword(r, true);
            r.p.put("payPassword", pw);
            return newPassword(r);
        });
        sv.auth("old:user/account/verfiyPayPw", r -> {
            WalletApi.checkPassword(r, true);
            return null;
        });
        sv.auth("old:user/withdraw/apply", r -> {
            JsonObject acc = Store.one(st.accounts, a -> i(a, "userId") == r.uid() && s(a, "id").equals(r.s("withdrawId")), "请选择提现账户");
            double amount = r.d("withdrawTotalAmount", 0);
            if (amount < st.seed.get("withdrawMin").getAsDouble()) {
                throw new Fail("提现金额不能少于" + st.seed.get("withdrawMin").getAsString() + "元");
            }
            if (amount > d(r.user, "balance")) {
                throw new Fail("余额不足");
            }
            st.book(r.user, "提现到" + s(acc, "accountNo"), -amount);
            return null;
        });

        // Coupons: status 0 usable, 1 used, 2 expired; bestowStatus 1 while shared with a friend.
        sv.auth("old:user/account/getCoupon", r -> {
            String now = Store.time(Store.now());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : find(st.coupons, c -> i(c, "issuedToUserId") == r.uid())) {
                String status = i(c, "used") != 0 ? "1" : s(c, "expiresTime").compareTo(now) <= 0 ? "2" : "0";
                list.add(obj("couponId", s(c, "id"), "couponType", s(c, "couponType"), "type", i(c, "couponType") == 1 ? 0 : i(c, "couponType"),
                        "dicount", s(c, "worth"), "maxAmount", s(c, "maxAmount"), "minAmount", s(c, "minAmount"),
                        "startTime", s(c, "effectiveTime"), "endTime", s(c, "expiresTime"), "status", status,
                        "isBestow", "1", "bestowStatus", c.has("giftCode") ? "1" : "0"));
            }
            return obj("userAccountCoupon", arr(list));
        });
        sv.auth("old:user/sendCoupons", r -> WalletApi.share(st, r));

        // Rent records: the paid rents of the user.
        sv.auth("old:rent/space/getRentHistoryList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : find(st.rents, x -> i(x, "userId") == r.uid() && i(x, "payStatus") == 1 && !x.has("deleted"))) {
                list.add(obj("id", s(x, "id"), "rentOrderId", s(x, "orderId"), "lotId", s(x, "lotId"), "lotName", s(x, "lotName"),
                        "spaceNo", s(x, "spaceNo"), "spaceArea", s(x, "spaceFloor"), "type", "1", "orderStatus",
                        x.get("endMs").getAsLong() > Store.now() ? "1" : "2", "isInvoice", "0", "renew", "0",
                        "rentTime", s(x, "startTime") + "至" + s(x, "endTime"), "createTime", s(x, "startTime"), "payAmount", d(x, "payAmount")));
            }
            return arr(page(list, r));
        });
        // The detail screen asks by the rent's code; spaceType "0" is a fixed space.
        sv.auth("old:rent/space/getRentHistoryDetail", r -> {
            JsonObject x = Store.one(st.rents, y -> i(y, "userId") == r.uid() && s(y, "orderId").equals(r.s("rentOrderId")) && !y.has("deleted"), "记录不存在");
            return obj("rentOrderId", s(x, "orderId"), "type", s(x, "type"), "lotName", s(x, "lotName"), "spaceNo", s(x, "spaceNo"),
                    "spaceArea", s(x, "spaceFloor"), "spaceType", "0", "carNo", s(x, "carNo"), "startTime", s(x, "startTime"), "endTime", s(x, "endTime"),
                    "createTime", s(x, "createTime"), "payType", s(x, "payType"), "amount", s(x, "payAmount"), "thirdPayAmount", s(x, "payAmount"),
                    "payAmount", s(x, "payAmount"), "companyMobile", "", "lotMobile", "");
        });
        sv.auth("old:rent/space/delRentHistory", r -> {
            if (!st.onceTokens.remove(r.s("onceToken"))) {
                throw new Fail("请勿重复提交");
            }
            rent(st, r).addProperty("deleted", true);
            return null;
        });

        // Sesame credit: no credit service answers here, so no score exists until one is given.
        sv.auth("old:user/zmxy/zhimaCreditScoreGet", r -> {
            if (s(r.user, "zmxyScore").isEmpty()) {
                throw new Fail("10008", "未授权芝麻信用");
            }
            return obj("score", s(r.user, "zmxyScore"));
        });
        sv.auth("old:user/zmxy/zhimaAuthInfoAuthorize", r -> {
            JsonObject o = Server.result("00000", r.base + "zmxy/authorize.html?userId=" + r.uid(), null);
            return new Server.Whole(o);
        });
        sv.auth("old:user/zmxy/getZmxyLot", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject lot : st.lots) {
                if (lot.has("zmScore")) {
                    list.add(obj("name", s(lot, "name"), "zmScore", s(lot, "zmScore")));
                }
            }
            return obj("lotList", arr(list));
        });

        // Complaints about the app and reports of cars parked on a user's space
        sv.open("old:sys/getComplaints", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("complaintTypes")) {
                JsonObject a = e.getAsJsonObject();
                list.add(obj("id", s(a, "id"), "name", s(a, "name")));
            }
            return arr(list);
        });
        sv.auth("old:sys/complain", r -> {
            st.feedback.add(obj("userId", r.uid(), "type", "complain", "content", r.need("content"), "imgUrl", r.s("imgUrl"),
                    "createTime", Store.time(Store.now())));
            return null;
        });
        sv.auth("old:pk/order/catchIllegallyPk", r -> {
            JsonObject sp = st.space(r, "spaceId");
            String carNo = r.need("carNo").toUpperCase();
            JsonObject x = obj("catchId", st.id(), "userId", r.uid(), "lotName", s(st.lot(i(sp, "lotId")), "name"), "lotId", i(sp, "lotId"),
                    "spaceId", i(sp, "id"), "spaceNo", s(sp, "spaceNo"), "carNo", carNo, "content", r.s("content"), "imgUrl", r.s("imgUrl"),
                    "amount", "", "applyStatus", "0", "applyTime", "", "addTime", "", "createTime", Store.time(Store.now()),
                    "createMs", Store.now());
            // a known plate: its owner gets an illegal-parking order (orderType "4") for the space
            List<JsonObject> owners = find(st.cars, c -> s(c, "carNo").equals(carNo));
            if (!owners.isEmpty()) {
                x.addProperty("ownerId", i(owners.get(0), "userId"));
                x.addProperty("orderCode", st.code("JB"));
                x.addProperty("payStatus", 0);
            }
            reports.add(x);
            return null;
        });
        sv.auth("old:user/account/getCatchList", r -> arr(page(find(reports, x -> i(x, "userId") == r.uid()), r)));
        sv.auth("old:user/account/getCatchDetail", r ->
                Store.one(reports, x -> i(x, "userId") == r.uid() && s(x, "catchId").equals(r.s("catchId")), "举报不存在"));
        // The user's credit records: the reports against a plate of one of the user's cars, newest first.
        sv.auth("old:pk/lot/getIllegallyRecord", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : reports) {
                if (!find(st.cars, c -> i(c, "userId") == r.uid() && s(c, "carNo").equals(s(x, "carNo"))).isEmpty()) {
                    long days = (Store.now() - x.get("createMs").getAsLong()) / 86400000L;
                    list.add(0, obj("id", s(x, "catchId"), "orderId", "", "createTime", s(x, "createTime"), "days", String.valueOf(days),
                            "description", s(x, "carNo") + "在" + s(x, "lotName") + s(x, "spaceNo") + "车位违停", "status", s(x, "applyStatus")));
                }
            }
            return arr(page(list, r));
        });
        // One of them as the record's detail reads it: an illegal-parking record (type 1), its
        // space and the fee owed since the report (OldParkApi.repairFee), "1" handled once paid.
        sv.auth("old:pk/lot/getIllegallyRecordDetail", r -> {
            JsonObject x = Store.one(reports, y -> s(y, "catchId").equals(r.s("id"))
                    && !find(st.cars, c -> i(c, "userId") == r.uid() && s(c, "carNo").equals(s(y, "carNo"))).isEmpty(), "记录不存在");
            JsonObject lot = st.lot(i(x, "lotId"));
            JsonObject sp = st.spaces.get(i(x, "spaceId"));
            String fee = Store.money(OldParkApi.repairFee(st, x));
            return obj("type", 1, "status", i(x, "payStatus") == 1 ? "1" : "0", "name", s(x, "lotName"), "carNo", s(x, "carNo"),
                    "spaceInfo", s(sp, "spaceFloor") + s(sp, "spaceNo"), "spaceType", s(lot, "type"), "parkPoint", 0,
                    "startTime", s(x, "createTime"), "endTime", "", "reportTime", s(x, "createTime"), "payTime", "", "parkingTime", "",
                    "normalTime", "0", "normalPrice", Store.money(d(lot, "price")), "normalAmount", fee, "dayTime", "0", "dayAmount", "0",
                    "nightTime", "0", "nightAmount", "0", "timeoutTime", "", "timeoutAmount", "", "couponName", "", "couponAmount", "",
                    "payAmount", fee, "sumUsedCount", String.valueOf(find(st.orders, o -> i(o, "lotId") == i(lot, "id")).size()), "unit", "元/小时");
        });
    }

    /** Calls a current car handler with the older "carId" as its "id". */
    private static Object byCarId(Server sv, Req r, String path) throws Fail {
        r.p.put("id", r.need("carId"));
        return sv.api(path).call(r);
    }

    private static JsonObject account(Store st, Req r) throws Fail {
        return Store.one(st.accounts, x -> i(x, "userId") == r.uid() && s(x, "id").equals(r.s("withdrawId")), "账户不存在");
    }

    private static JsonObject rent(Store st, Req r) throws Fail {
        return Store.one(st.rents, x -> i(x, "userId") == r.uid() && s(x, "id").equals(r.s("id")) && !x.has("deleted"), "记录不存在");
    }

    /** A six-digit pay password given twice alike. */
    private static Object newPassword(Req r) throws Fail {
        String pw = r.need("payPassword");
        if (!pw.matches("\\d{6}")) {
            throw new Fail("支付密码为6位数字");
        }
        if (!pw.equals(r.s("dbPayPassword"))) {
            throw new Fail("两次输入的密码不一致");
        }
        r.user.addProperty("payPassword", WalletApi.encrypt(pw));
        r.user.addProperty("passwordStatus", "1");
        return null;
    }

    /** The older paging: "index" (from 1) and "count". */
    static List<JsonObject> page(List<JsonObject> list, Req r) {
        int count = Math.max(1, r.i("count", 20));
        int from = Math.max(0, (r.i("index", 1) - 1) * count);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + count));
    }

    /** Base64 of AES/ECB/PKCS5Padding with the older app's pay key. */
    static String encrypt(String clear) throws Fail {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PAY_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(clear.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
