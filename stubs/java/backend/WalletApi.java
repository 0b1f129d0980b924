/*
 * A replacement of the app's backend, for running and testing here: one-time tokens, paying
 * orders (balance, or an Alipay/WeChat order that their SDK stand-ins leave unpaid), wallet,
 * pay password, recharge, withdrawal, coupons and invoices.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Server.Fail;
import static backend.Server.Req;
import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Store.d;
import static backend.Store.find;
import static backend.Store.i;
import static backend.Store.s;

class WalletApi {
    static void register(Server sv) {
        Store st = sv.store;

        // The token is "data"; the older order screens, which call this path too, read "onceToken".
        sv.auth("sys/createOnceToken", r -> {
            String t = st.token();
            st.onceTokens.add(t);
            JsonObject o = Server.result("00000", "成功", t);
            o.addProperty("onceToken", t);
            return new Server.Whole(o);
        });
        sv.auth("user/account/getConfidentialAmount", r -> obj("confidentialAmount", Store.money(d(r.user, "confidentialAmount"))));
        // Turning password-free payment on asks for the pay password; the app turns it off
        // with an empty one.
        sv.auth("user/account/setNeedPayPassword", r -> {
            if ("1".equals(r.s("needPayPassword"))) {
                checkPassword(r, true);
            }
            r.user.addProperty("needPayPassword", "1".equals(r.s("needPayPassword")) ? "1" : "0");
            return null;
        });
        sv.auth("user/account/setPayPassword", r -> {
            // With the SMS code of the account's phone (VerificationPhoneActivity) the old
            // password is not asked for.
            if (!r.s("code").isEmpty()) {
                if (!r.s("code").equals(Server.lastSmsCode(s(r.user, "mobile")))) {
                    throw new Fail("验证码错误");
                }
                r.user.addProperty("passwordStatus", "0");
            }
            setPassword(r);
            return null;
        });
        sv.auth("app/pay", r -> pay(st, r, OrderApi.mine(st, r, "orderId")));
        sv.auth("payments/pay", r -> pay(st, r, OrderApi.mine(st, r, "orderId")));
        sv.auth("app/orderWkPay", r -> payWk(st, r));
        sv.auth("payments/orderWkPay", r -> payWk(st, r));
        // A recharge is paid through Alipay/WeChat; the wallet grows once that payment is made.
        sv.auth("app/rechange", r -> {
            useToken(st, r);
            double amount = r.d("amount", 0);
            if (amount < st.seed.get("minRecharge").getAsDouble()) {
                throw new Fail("充值金额不能少于" + st.seed.get("minRecharge").getAsString() + "元");
            }
            JsonObject o = obj("id", st.id(), "orderCode", st.code("R"), "orderType", "9", "userId", r.uid(), "amount", Store.money(amount),
                    "startTime", Store.now(), "endTime", 0L, "status", 6, "payStatus", 0, "deleted", true);
            st.orders.add(o);
            return external(r.s("payType"), o, amount);
        });
        sv.auth("user/account/getBalance", r -> obj("userBalance", Store.money(d(r.user, "balance")),
                "couponCount", usable(st, r.uid(), Double.MAX_VALUE).size()));
        sv.auth("user/account/getRoleAmount", r -> {
            List<JsonObject> list = new ArrayList<>();
            st.seed.getAsJsonArray("rechargeAmounts").forEach(a -> list.add(obj("amount", a.getAsString())));
            return obj("minAmount", st.seed.get("minRecharge").getAsString(), "userRechangeMoulds", arr(list));
        });
        sv.auth("user/account/getBalanceStream", r -> {
            Map<String, List<JsonObject>> months = new LinkedHashMap<>();
            List<JsonObject> mine = find(st.stream, x -> i(x, "userId") == r.uid());
            for (int k = mine.size() - 1; k >= 0; k--) {
                months.computeIfAbsent(s(mine.get(k), "months"), m -> new ArrayList<>()).add(mine.get(k));
            }
            List<JsonObject> groups = new ArrayList<>();
            // A month's group is titled "MM 支出X / 收入Y": the screen shows the month and tokens 1 and 3.
            months.forEach((m, list) -> {
                double out = 0;
                double in = 0;
                for (JsonObject x : list) {
                    if ("1".equals(s(x, "ioType"))) {
                        in += d(x, "amount");
                    } else {
                        out += d(x, "amount");
                    }
                }
                JsonObject g = new JsonObject();
                g.add(m.substring(m.length() - 2) + " 支出" + Store.money(out) + " / 收入" + Store.money(in), arr(list));
                groups.add(g);
            });
            return arr(Store.page(groups, r));
        });

        // Withdrawal to an Alipay account
        sv.auth("user/account/getRole", r -> obj("minAmount", st.seed.get("withdrawMin").getAsString(), "freeAmount", Store.money(d(r.user, "balance"))));
        sv.auth("user/account/defaultWithdraw", r -> {
            List<JsonObject> acc = find(st.accounts, a -> i(a, "userId") == r.uid());
            JsonObject o = obj("balance", Store.money(d(r.user, "balance")));
            o.add("userWithdraw", acc.isEmpty() ? null : acc.get(0));
            return o;
        });
        sv.auth("user/account/getAliAccount", r -> obj("accountList", arr(find(st.accounts, a -> i(a, "userId") == r.uid()))));
        sv.auth("user/account/calculate", r -> {
            double amount = r.d("amount", 0);
            double fee = Math.ceil(amount * st.seed.get("withdrawFeeRate").getAsDouble() * 100) / 100;
            return obj("fee", Store.money(fee), "actualAmount", Store.money(amount - fee));
        });
        sv.auth("user/account/applyWithdraw", r -> {
            JsonObject acc = Store.one(st.accounts, a -> i(a, "userId") == r.uid() && s(a, "id").equals(r.s("withdrawId")), "请选择提现账户");
            double amount = r.d("withdrawTotalAmount", 0);
            if (amount < st.seed.get("withdrawMin").getAsDouble()) {
                throw new Fail("提现金额不能少于" + st.seed.get("withdrawMin").getAsString() + "元");
            }
            checkPassword(r, true);
            if (amount > d(r.user, "balance")) {
                throw new Fail("余额不足");
            }
            st.book(r.user, "提现到" + s(acc, "accountNo"), -amount);
            return null;
        });
        sv.auth("user/account/addAliAccount", r -> {
            JsonObject a = obj("id", st.id(), "userId", r.uid(), "accountNo", r.need("accountNo"), "name", r.need("name"), "status", r.s("status"));
            st.accounts.add(a);
            defaultAccount(st, r, a);
            return a;
        });
        sv.auth("user/account/modifyAliAccount", r -> {
            JsonObject a = Store.one(st.accounts, x -> i(x, "userId") == r.uid() && s(x, "id").equals(r.s("id")), "账户不存在");
            a.addProperty("accountNo", r.need("accountNo"));
            a.addProperty("name", r.need("name"));
            defaultAccount(st, r, a);
            return null;
        });
        sv.auth("user/account/delAliAccount", r -> {
            if (!st.accounts.removeIf(x -> i(x, "userId") == r.uid() && s(x, "id").equals(r.s("id")))) {
                throw new Fail("账户不存在");
            }
            return null;
        });

        // Coupons
        sv.auth("user/coupon/new/getUserCoupon", r -> {
            List<JsonObject> ok = usable(st, r.uid(), Double.MAX_VALUE);
            List<JsonObject> not = find(st.coupons, c -> i(c, "issuedToUserId") == r.uid() && !ok.contains(c));
            JsonObject o = new JsonObject();
            o.add("availables", arr(asUsers(ok)));
            o.add("unavailables", arr(asUsers(not)));
            return o;
        });
        sv.auth("user/coupon/new/sendCoupons", r -> share(st, r));
        sv.auth("user/coupon/new/sendAsGroup", r -> share(st, r));
        // Gives coupons to the user of a phone number; the pay password is asked for unless
        // password-free payment is on. The app shows "info" of code "10002" only.
        sv.auth("user/coupon/new/send", r -> {
            JsonObject to = st.userByMobile(r.need("mobile"));
            if (to == null) {
                throw new Fail("10002", "该手机号未注册");
            }
            if (i(to, "userId") == r.uid()) {
                throw new Fail("10002", "不能转赠给自己");
            }
            if (!"1".equals(s(r.user, "passwordStatus"))) {
                throw new Fail("10002", "请先设置支付密码");
            }
            if (!"1".equals(s(r.user, "needPayPassword")) && !encrypt(r.s("paymentPassword")).equals(s(r.user, "payPassword"))) {
                throw new Fail("10002", "支付密码错误");
            }
            List<JsonObject> given = new ArrayList<>();
            for (String id : r.need("couponIds").split(",")) {
                given.add(Store.one(usable(st, r.uid(), Double.MAX_VALUE), x -> s(x, "id").equals(id), "优惠券不可转赠"));
            }
            for (JsonObject c : given) {
                c.addProperty("fromUserId", r.uid());
                c.addProperty("issuedToUserId", i(to, "userId"));
            }
            return null;
        });
        // A code either of a coupon kind (once per user) or of coupons a friend shared.
        sv.auth("user/coupon/new/gainCoupon", r -> {
            String code = r.need("random");
            List<JsonObject> gift = find(st.coupons, c -> code.equals(s(c, "giftCode")) && i(c, "used") == 0);
            if (!gift.isEmpty()) {
                if (i(gift.get(0), "issuedToUserId") == r.uid()) {
                    throw new Fail("不能领取自己分享的券");
                }
                for (JsonObject c : gift) {
                    c.addProperty("fromUserId", i(c, "issuedToUserId"));
                    c.addProperty("issuedToUserId", r.uid());
                    c.remove("giftCode");
                    c.addProperty("giftStatus", 0);
                }
                return arr(gift);
            }
            for (com.google.gson.JsonElement e : st.seed.getAsJsonArray("couponKinds")) {
                JsonObject k = e.getAsJsonObject();
                if (code.equals(s(k, "random"))) {
                    if (!find(st.coupons, c -> i(c, "issuedToUserId") == r.uid() && i(c, "couponId") == i(k, "couponId")).isEmpty()) {
                        throw new Fail("您已领取过该券");
                    }
                    return st.giveCoupon(r.uid(), k, 0);
                }
            }
            throw new Fail("券码无效");
        });

        // Invoices for paid orders
        // "orderTypes" is the app's tab: 1 booked orders, 2 gate (temporary) orders, 3 the others.
        // The user's last filter is kept: "select all" on the invoice screen sends no order ids.
        sv.auth("fp/getOrderList", r -> {
            List<JsonObject> list = invoiceable(st, r);
            double sum = 0;
            for (JsonObject row : list) {
                row.addProperty("check", false);
                sum += d(row, "payAmount");
            }
            JsonObject filter = new JsonObject();
            r.p.forEach((k, v) -> {
                if (k.matches("orderTypes|startTime|endTime|minAmount|maxAmount")) {
                    filter.addProperty(k, v);
                }
            });
            r.user.add("invoiceFilter", filter);
            return obj("orderCount", list.size(), "payAmountAll", Math.round(sum * 100) / 100.0, "lotListPage", arr(Store.page(list, r)));
        });
        sv.auth("fp/dzfpHistory", r -> {
            List<JsonObject> mine = find(st.invoices, x -> i(x, "userId") == r.uid());
            return mine.isEmpty() ? obj("buyerName", s(r.user, "name")) : mine.get(mine.size() - 1);
        });
        sv.auth("fp/dzfpCreate", r -> {
            List<JsonObject> bills = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            double price = 0;
            // optType "1": every order of the last list (its filter) but the ids sent; else the ids sent.
            if ("1".equals(r.s("optType"))) {
                List<String> except = List.of(r.s("orderIds").split(","));
                Map<String, String> filter = new LinkedHashMap<>();
                if (r.user.has("invoiceFilter")) {
                    r.user.getAsJsonObject("invoiceFilter").entrySet().forEach(e -> filter.put(e.getKey(), e.getValue().getAsString()));
                }
                Req last = new Req(filter);
                last.user = r.user;
                for (JsonObject row : invoiceable(st, last)) {
                    if (!except.contains(s(row, "id"))) {
                        ids.add(s(row, "id"));
                    }
                }
            } else {
                ids.addAll(List.of(r.need("orderIds").split(",")));
            }
            for (String id : ids) {
                JsonObject o = Store.one(st.orders, x -> i(x, "userId") == r.uid() && (s(x, "id").equals(id) || s(x, "orderCode").equals(id))
                        && i(x, "payStatus") == 1 && !x.has("invoice"), "订单不能开票");
                bills.add(OrderApi.row(st, o));
                price += d(o, "payAmount");
            }
            if (bills.isEmpty()) {
                throw new Fail("请选择要开票的订单");
            }
            if (!r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Fail("请填写正确的邮箱");
            }
            String no = st.code("FP");
            JsonObject inv = obj("userId", r.uid(), "orderNo", no, "name", r.need("buyerName"), "buyerName", r.s("buyerName"),
                    "buyerTaxNum", r.s("buyerTaxNum"), "buyerAddress", r.s("buyerAddress"), "buyerTel", r.s("buyerTel"),
                    "buyerAccountAddress", r.s("buyerAccountAddress"), "buyerAccount", r.s("buyerAccount"), "remark", r.s("remark"),
                    "email", r.s("email"), "goodNames", "2".equals(r.s("goodsName")) ? "车位管理" : "停车费", "price", Store.money(price),
                    "status", "已开具", "invoiceDate", Store.time(Store.now()), "orderTime", Store.time(Store.now()), "pdfUrl", r.base + "files/" + no + ".pdf");
            inv.add("orderBillInfosList", arr(bills));
            st.invoices.add(inv);
            for (String id : ids) {
                st.orders.forEach(x -> {
                    if (s(x, "id").equals(id) || s(x, "orderCode").equals(id)) {
                        x.addProperty("invoice", no);
                    }
                });
            }
            return null;
        });
        sv.auth("fp/dzfpList", r -> obj("billDetailsList", arr(Store.page(find(st.invoices, x -> i(x, "userId") == r.uid()), r))));
        sv.auth("fp/dzfpDetail", r -> Store.one(st.invoices, x -> i(x, "userId") == r.uid() && s(x, "orderNo").equals(r.s("orderNo")), "发票不存在"));
    }

    /** The user's paid, not yet invoiced orders of the request's tab, times and amounts. */
    static List<JsonObject> invoiceable(Store st, Req r) throws Fail {
        String tab = r.s("orderTypes");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : OrderApi.rows(st, r, "")) {
            JsonObject o = Store.one(st.orders, x -> i(x, "id") == i(row, "id"), "");
            String type = s(o, "orderType");
            double paid = d(o, "payAmount");
            if (i(o, "payStatus") == 1 && paid > 0 && !o.has("invoice") && paid >= r.d("minAmount", 0) && paid <= r.d("maxAmount", Double.MAX_VALUE)
                    && (tab.isEmpty() || tab.equals(type) || "3".equals(tab) && !type.matches("[12]"))) {
                list.add(row);
            }
        }
        return list;
    }

    /** An order paid through Alipay/WeChat; a recharge ("9") is booked into the wallet. */
    static void paid(Store st, String orderCode) {
        List<JsonObject> found = find(st.orders, o -> s(o, "orderCode").equals(orderCode) && i(o, "payStatus") == 0);
        // an illegal-parking order (older version) is paid the amount its order string asked
        for (JsonObject x : find(st.catches, y -> s(y, "orderCode").equals(orderCode) && i(y, "payStatus") == 0)) {
            x.addProperty("payStatus", 1);
            x.addProperty("payAmount", s(x, "amount"));
            return;
        }
        // a space's deposit order (SpaceApi.saleOrder)
        for (JsonObject x : find(st.sales, y -> "order".equals(s(y, "kind")) && s(y, "orderCode").equals(orderCode) && i(y, "payStatus") == 0)) {
            x.addProperty("payStatus", 1);
            x.addProperty("payTime", Store.time(Store.now()));
            return;
        }
        if (found.isEmpty()) {
            throw new IllegalArgumentException("no unpaid order " + orderCode);
        }
        JsonObject o = found.get(0);
        o.addProperty("payStatus", 1);
        o.addProperty("status", 5);
        o.addProperty("payAmount", s(o, "amount"));
        if ("9".equals(s(o, "orderType"))) {
            st.book(st.users.get(i(o, "userId")), "充值", d(o, "amount"));
        }
    }

    static void useToken(Store st, Req r) throws Fail {
        if (!st.onceTokens.remove(r.s("onceToken"))) {
            throw new Fail("请勿重复提交");
        }
    }

    /** The first password sets it; a later change must give the current one. */
    static void setPassword(Req r) throws Fail {
        String pw = r.need("payPassword");
        String current = r.s("oldPassword").isEmpty() ? pw : r.s("oldPassword");
        if ("1".equals(s(r.user, "passwordStatus")) && !encrypt(current).equals(s(r.user, "payPassword"))) {
            throw new Fail("支付密码错误");
        }
        r.user.addProperty("payPassword", encrypt(pw));
        r.user.addProperty("passwordStatus", "1");
    }

    /**
     * The pay password is kept (and sent by user/getInfo) as the app reads it: Base64 of
     * AES/ECB/PKCS5Padding with the key "garroria-paykey1". ECB gives one cipher text per
     * password, so an entered password is checked by encrypting it.
     */
    static String encrypt(String password) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                    "garroria-paykey1".getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES"));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(password.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static void checkPassword(Req r, boolean always) throws Fail {
        if (!"1".equals(s(r.user, "passwordStatus"))) {
            if (always) {
                throw new Fail("请先设置支付密码");
            }
            return;
        }
        if ((always || !r.s("payPassword").isEmpty()) && !encrypt(r.s("payPassword")).equals(s(r.user, "payPassword"))) {
            throw new Fail("支付密码错误");
        }
    }

    /** The user's unused, unexpired coupons whose minimum the amount reaches. */
    static List<JsonObject> usable(Store st, int userId, double amount) {
        String now = Store.time(Store.now());
        return find(st.coupons, c -> i(c, "issuedToUserId") == userId && i(c, "used") == 0 && !c.has("giftCode")
                && s(c, "expiresTime").compareTo(now) > 0 && (amount == Double.MAX_VALUE || d(c, "minAmount") <= amount));
    }

    static Object payWk(Store st, Req r) throws Fail {
        JsonObject o = OrderApi.wk(st, r, "orderId");
        if (i(o, "payStatus") == 1) {
            throw new Fail("订单已支付");
        }
        if (i(o, "status") != 6) {
            o.addProperty("amount", Store.money(OrderApi.fee(st, o, Store.now())));
            o.addProperty("endTime", Store.now());
            o.addProperty("status", 6);
        }
        o.addProperty("userId", r.uid());
        return pay(st, r, o);
    }

    /**
     * Pays an ended order. payType "3" takes it all from the balance and refuses when it is
     * short; "1"/"2" (Alipay/WeChat) and "4"/"5" (balance plus one of them) answer the order
     * string for the SDK, and the order stays unpaid until that payment is made.
     */
    static Object pay(Store st, Req r, JsonObject o) throws Fail {
        useToken(st, r);
        if (i(o, "status") != 6 || i(o, "payStatus") == 1) {
            throw new Fail("订单无需支付");
        }
        double amount = d(o, "amount");
        List<JsonObject> chosen = new ArrayList<>();
        if ("1".equals(r.s("isCoupon"))) {
            for (String id : r.s("couponId").split(",")) {
                JsonObject c = Store.one(usable(st, r.uid(), amount), x -> s(x, "id").equals(id) && !chosen.contains(x), "优惠券不可用");
                if (!chosen.isEmpty() && i(c, "isRepeat") == 0) {
                    throw new Fail("优惠券不可叠加使用");
                }
                chosen.add(c);
                amount -= d(c, "worth");
            }
        }
        amount = Math.max(0, amount);
        String type = r.s("payType");
        double balance = d(r.user, "balance");
        if (amount > d(r.user, "confidentialAmount") && "1".equals(s(r.user, "needPayPassword")) && type.matches("[345]")) {
            checkPassword(r, true);
        } else {
            checkPassword(r, false);
        }
        if ("3".equals(type) || amount == 0) {
            if (balance < amount) {
                throw new Fail("余额不足");
            }
            if (amount > 0) {
                st.book(r.user, "停车缴费", -amount);
            }
            for (JsonObject c : chosen) {
                c.addProperty("used", 1);
            }
            o.addProperty("payStatus", 1);
            o.addProperty("status", 5);
            o.addProperty("payType", "3");
            o.addProperty("payAmount", Store.money(amount));
            st.message(r.uid(), 2, i(o, "lotId"), "支付成功", "订单" + s(o, "orderCode") + "已支付" + Store.money(amount) + "元");
            return obj("payType", "3", "amount", Store.money(amount));
        }
        if (!type.matches("[1245]")) {
            throw new Fail("请选择支付方式");
        }
        double outside = type.matches("[45]") ? Math.max(0, amount - balance) : amount;
        return external(type, o, outside);
    }

    /** The order the Alipay/WeChat SDK is given; their stand-ins answer it as unpaid. */
    static JsonObject external(String type, JsonObject o, double amount) throws Fail {
        if (type.matches("[14]")) {
            // The order string holds only the trade number, amount and subject, and it has no
            // signature. A real Alipay app payment needs an order string that the backend signs
            // and fills with the app id, method and business content. The Alipay SDK would not
            // accept this one, so the order is never paid through it.
            return obj("payType", type, "data", "out_trade_no=" + s(o, "orderCode") + "&total_amount=" + Store.money(amount)
                    + "&subject=" + s(o, "orderCode"));
        }
        if (type.matches("[25]")) {
            // Here the app id and partner id are fixed values, the prepay id is made from the
            // order code, and the sign is a String.hashCode in hex. With WeChat Pay, the prepay id
            // comes from its unified order call and the sign is computed over the sorted
            // parameters with the merchant key. The real WeChat SDK would reject these values.
            String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
            return obj("payType", type, "appid", "wx-local", "partnerid", "local", "prepayid", "wx" + s(o, "orderCode"),
                    "noncestr", nonce, "timestamp", String.valueOf(Store.now() / 1000), "package", "Sign=WXPay",
                    "sign", Integer.toHexString((s(o, "orderCode") + nonce + Store.money(amount)).hashCode()));
        }
        throw new Fail("请选择支付方式");
    }

    /**
     * A coupon's type as the current app reads it: 1 a free parking coupon (the whole fee), 2 so
     * much money off. The stored kinds number money off 1, as the older app does.
     */
    static int appType(JsonObject c) {
        return i(c, "couponType") == 1 ? 2 : i(c, "couponType");
    }

    /** The user's coupons as the app reads them: "couponId" names the user's own coupon. */
    static List<JsonObject> asUsers(List<JsonObject> coupons) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : coupons) {
            JsonObject v = c.deepCopy();
            v.addProperty("couponId", i(c, "id"));
            v.addProperty("couponType", appType(c));
            // "1" when it may still be given to a friend
            v.addProperty("isBestow", i(c, "used") == 0 && !c.has("giftCode") ? "1" : "0");
            list.add(v);
        }
        return list;
    }

    /** Marks coupons as shared; a friend takes them with the code in the link. */
    static Object share(Store st, Req r) throws Fail {
        String code = st.token().substring(0, 10);
        List<JsonObject> given = new ArrayList<>();
        for (String id : r.need("couponIds").split(",")) {
            JsonObject c = Store.one(usable(st, r.uid(), Double.MAX_VALUE), x -> s(x, "id").equals(id), "优惠券不可分享");
            given.add(c);
        }
        for (JsonObject c : given) {
            c.addProperty("giftCode", code);
            c.addProperty("giftStatus", 1);
        }
        return obj("random", code, "url", r.base + "coupon?random=" + code);
    }

    /** An account sent with status "1" becomes the user's only default one and comes first. */
    static void defaultAccount(Store st, Req r, JsonObject a) {
        if ("1".equals(r.s("status"))) {
            find(st.accounts, x -> i(x, "userId") == r.uid()).forEach(x -> x.addProperty("status", x == a ? "1" : "0"));
            st.accounts.remove(a);
            st.accounts.add(0, a);
        }
    }
}
