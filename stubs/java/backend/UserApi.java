/*
 * A replacement of the app's backend, for running and testing here: sign-in by SMS code,
 * profile, cars, messages, uploads and feedback.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Server.Fail;
import static backend.Server.Req;
import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Store.find;
import static backend.Store.i;
import static backend.Store.s;

class UserApi {
    static void register(Server sv) {
        Store st = sv.store;
        Map<String, String> codes = new HashMap<>();

        // The SMS gateway is a plain stand-in: the code goes to the server's log.
        sv.open("sys/smsCode", r -> {
            String mobile = mobile(r);
            String code = String.format("%04d", st.random.nextInt(10000));
            codes.put(mobile, code);
            Server.sms(mobile, code);
            return null;
        });
        sv.open("user/login", r -> {
            String mobile = mobile(r);
            checkCode(codes, mobile, r);
            JsonObject u = st.userByMobile(mobile);
            return signIn(st, u == null ? st.newUser(mobile) : u, r);
        });
        sv.open("user/autoLogin", r -> {
            if (st.users.get(r.i("userId", -1)) == null) {
                throw new Fail("10002", "用户不存在");
            }
            if (r.user == null) {
                throw new Fail("10005", "登录已失效,请重新登录");
            }
            return signIn(st, r.user, r);
        });
        // Third-party accounts: no WeChat/Alipay account is ever bound here, so the app goes on
        // to bind a phone number, which signs in by SMS code like user/login.
        sv.open("user/verifyOpenId", r -> {
            for (JsonObject u : st.users.values()) {
                if (!r.s("openId").isEmpty() && r.s("openId").equals(s(u, "openId"))) {
                    return signIn(st, u, r);
                }
            }
            throw new Fail("10002", "该账号未绑定手机号");
        });
        sv.open("user/thirdPartyBind", r -> {
            String mobile = mobile(r);
            checkCode(codes, mobile, r);
            JsonObject u = st.userByMobile(mobile);
            u = u == null ? st.newUser(mobile) : u;
            u.addProperty("openId", r.need("openId"));
            if (!r.s("nickName").isEmpty()) {
                u.addProperty("name", r.s("nickName"));
            }
            return signIn(st, u, r);
        });
        sv.open("oauth/alipay/infoStr", r -> obj("infoStr", "apiname=com.alipay.account.auth&target_id=" + st.token()));
        // Alipay sign-in cannot finish in this stub: this call and getAlipayUserInfo always fail,
        // and infoStr only returns a random target_id, so the app has to bind a phone number
        // instead.
        sv.open("oauth/alipay/getOauthAccessToken", r -> {
            throw new Fail("支付宝授权不可用");
        });
        sv.open("oauth/alipay/getAlipayUserInfo", r -> {
            throw new Fail("支付宝授权不可用");
        });
        sv.auth("user/getInfo", r -> obj("userId", r.uid(), "name", s(r.user, "name"), "mobile", s(r.user, "mobile"),
                "icon", HomeApi.url(r, s(r.user, "icon")), "passwordStatus", s(r.user, "passwordStatus"),
                "needPayPassword", s(r.user, "needPayPassword"), "payPassword", s(r.user, "payPassword")));
        sv.auth("user/logout", r -> {
            r.user.addProperty("loginIdentifier", "");
            return null;
        });
        sv.auth("user/modifyName", r -> {
            r.user.addProperty("name", r.need("name"));
            return null;
        });
        sv.auth("user/modifyIcon", r -> {
            r.user.addProperty("icon", upload(st, r));
            return s(r.user, "icon");
        });
        sv.auth("sys/imageUploadFile", r -> upload(st, r));
        sv.auth("user/verifyMobile", r -> {
            if (!r.need("mobile").equals(s(r.user, "mobile"))) {
                throw new Fail("手机号与当前账号不一致");
            }
            return null;
        });
        sv.auth("user/modifyMobile", r -> {
            String mobile = mobile(r);
            checkCode(codes, mobile, r);
            if (st.userByMobile(mobile) != null) {
                throw new Fail("该手机号已被注册");
            }
            r.user.addProperty("mobile", mobile);
            return null;
        });
        sv.auth("user/bindAccount", r -> {
            r.user.addProperty("pushId", r.s("regid").isEmpty() ? r.s("tokenId") : r.s("regid"));
            return null;
        });

        // Cars
        sv.auth("user/car/getInfo", r -> obj("carNoList", arr(cars(st, r))));
        sv.auth("home/getDefaultCarNo", r -> {
            for (JsonObject c : cars(st, r)) {
                if (i(c, "status") == 1) {
                    return c;
                }
            }
            return null;
        });
        sv.auth("user/car/addCarNo", r -> {
            String no = r.need("carNo").toUpperCase();
            if (!no.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
                throw new Fail("车牌号格式不正确");
            }
            if (!find(st.cars, c -> s(c, "carNo").equals(no)).isEmpty()) {
                throw new Fail("该车牌已被绑定");
            }
            List<JsonObject> mine = cars(st, r);
            boolean def = mine.isEmpty() || "1".equals(r.s("status"));
            if (def) {
                mine.forEach(c -> c.addProperty("status", 0));
            }
            JsonObject car = obj("id", st.id(), "userId", r.uid(), "carNo", no, "status", def ? 1 : 0, "certifyStatus", 0, "choosed", false);
            st.cars.add(car);
            return car;
        });
        sv.auth("user/car/modifyCarNo", r -> {
            car(st, r).addProperty("carNo", r.need("carNo").toUpperCase());
            return null;
        });
        sv.auth("user/car/delCarNo", r -> {
            JsonObject car = car(st, r);
            st.cars.remove(car);
            List<JsonObject> rest = cars(st, r);
            if (i(car, "status") == 1 && !rest.isEmpty()) {
                rest.get(0).addProperty("status", 1);
            }
            return null;
        });
        sv.auth("user/setAutoCarNo", r -> {
            JsonObject car = car(st, r);
            cars(st, r).forEach(c -> c.addProperty("status", c == car ? 1 : 0));
            return null;
        });
        // Certifying a plate with the driving licence. Reading the licence photo is an outside
        // recognition service that is not rebuilt: the replacement answers what it knows (the
        // plate and the user's name) and the user types the rest.
        sv.auth("space/trust/apply", r -> {
            JsonObject car = car(st, r);
            String img = r.need("img");
            if (!st.files.containsKey(img.substring(img.lastIndexOf('/') + 1))) {
                throw new Fail("请上传行驶证照片");
            }
            return obj("condition", obj("owner", s(r.user, "name"), "carNo", s(car, "carNo"), "vin", "", "engineNo", ""));
        });
        sv.auth("space/trust/certifyCarNo", r -> {
            JsonObject car = car(st, r);
            if (i(car, "certifyStatus") == 1) {
                throw new Fail("该车牌已认证");
            }
            if (!r.need("carNo").toUpperCase().equals(s(car, "carNo"))) {
                throw new Fail("行驶证车牌与认证车牌不一致");
            }
            if (!r.need("vin").toUpperCase().matches("[A-HJ-NPR-Z0-9]{17}")) {
                throw new Fail("车架号应为17位");
            }
            car.add("certify", obj("owner", r.need("owner"), "carNo", s(car, "carNo"), "vin", r.s("vin").toUpperCase(),
                    "engineNo", r.need("engineNo"), "img", r.need("img")));
            car.addProperty("certifyStatus", 1);
            return null;
        });
        sv.auth("space/trust/getCertifyCarNo", r -> {
            JsonObject car = car(st, r);
            if (!car.has("certify")) {
                throw new Fail("该车牌未认证");
            }
            return obj("result", car.get("certify"));
        });

        // Messages
        // The list holds one row per conversation (type 1 and 2 by type, others by type and lot):
        // its latest message. The details are that conversation's messages; an empty lotId
        // takes every lot of the type.
        sv.auth("user/msg/getUserMsgList", r -> {
            Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
            for (JsonObject m : find(st.messages, m -> i(m, "userId") == r.uid())) {
                rows.put(i(m, "type") <= 2 ? s(m, "type") : s(m, "type") + "/" + s(m, "lotId"), m);
            }
            return obj("messageInfoList", arr(new java.util.ArrayList<>(rows.values())));
        });
        sv.auth("user/msg/getMsgList", r -> {
            List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject m : find(st.messages, m -> i(m, "userId") == r.uid() && s(m, "type").equals(r.s("type"))
                    && (r.s("lotId").isEmpty() || s(m, "lotId").equals(r.s("lotId"))))) {
                JsonObject d = m.deepCopy();
                d.addProperty("image", s(m, "img"));
                list.add(d);
            }
            return obj("messageInfoList", arr(list));
        });
        sv.auth("user/msg/delUserMsg", r -> {
            st.messages.removeIf(m -> i(m, "userId") == r.uid() && s(m, "type").equals(r.s("type"))
                    && (r.s("lotId").isEmpty() || s(m, "lotId").equals(r.s("lotId"))));
            return null;
        });

        // Feedback and complaints
        sv.auth("sys/feedback", r -> {
            st.feedback.add(obj("userId", r.uid(), "type", r.s("type"), "content", r.need("content"), "createTime", Store.time(Store.now())));
            return null;
        });
        sv.auth("sys/getFreedback", r -> {
            // the order and the text are optional: photos alone may be sent
            st.feedback.add(obj("userId", r.uid(), "orderId", r.s("orderId"), "content", r.s("content"),
                    "imgUrl1", r.s("imgUrl1"), "imgUrl2", r.s("imgUrl2"), "imgUrl3", r.s("imgUrl3"), "createTime", Store.time(Store.now())));
            return null;
        });
    }

    static String mobile(Req r) throws Fail {
        String m = r.need("mobile");
        if (!m.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        return m;
    }

    /** An SMS code is good once. */
    static void checkCode(Map<String, String> codes, String mobile, Req r) throws Fail {
        String code = codes.get(mobile);
        if (code == null || !code.equals(r.s("code"))) {
            throw new Fail("验证码错误");
        }
        codes.remove(mobile);
    }

    static JsonObject signIn(Store st, JsonObject u, Req r) {
        u.addProperty("loginIdentifier", st.token());
        u.addProperty("versionNo", r.s("versionNo"));
        return obj("userId", s(u, "userId"), "loginIdentifier", s(u, "loginIdentifier"));
    }

    static List<JsonObject> cars(Store st, Req r) {
        return find(st.cars, c -> i(c, "userId") == r.uid());
    }

    static JsonObject car(Store st, Req r) throws Fail {
        return Store.one(st.cars, c -> i(c, "userId") == r.uid() && s(c, "id").equals(r.s("id")), "车辆不存在");
    }

    /** Keeps an uploaded file; the server then serves it under files/. */
    static String upload(Store st, Req r) throws Fail {
        if (r.file == null || r.file.length == 0) {
            throw new Fail("请选择图片");
        }
        String name = "up" + st.id() + ".jpg";
        st.files.put(name, r.file);
        return r.base + "files/" + name;
    }
}
