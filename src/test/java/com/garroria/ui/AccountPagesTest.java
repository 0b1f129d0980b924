/*
 * Robolectric tests that drive account screens against the backend from TestBackend.server(),
 * calling the app's ApiInterface where a test needs setup data. The static helpers here are also
 * imported by CouponShareTest. signIn is the entry point for any test that needs a user: it writes
 * the signed-in user to the "Home" preferences, the DbManager table and HomeApplication.userInfo,
 * so screens built afterwards see that user. Asynchronous results are waited for with await, which
 * runs the main looper until a condition holds, and then checked with ordinary assertions.
 */
package com.garroria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Server;
import com.garroria.host.TestBackend;

import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.bean.LoginBean;
import com.garroria.bean.LoginUserInfo;
import com.garroria.constant.Constant;
import com.garroria.db.DbManager;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The H5 pass services, messages, about us (call support) and the pay password set by SMS
 * code, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    /**
     * Kept so that tests can compare loaded page URLs against server.baseUrl().
     */
    private static Server server;

    /**
     * Runs once, before any test builds an activity or calls the API, so every request has a
     * server to reach.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.server();
    }


    /**
     * Every helper asks for a new interface here against Constant.base_url instead of holding one.
     */
    static ApiInterface api() {
        return RfManage.createInterRupt(Constant.base_url, ApiInterface.class);
    }

    /**
     * Blocks on the Observable's first emission and parses the whole response body as a JSON
     * object; a failed request or a body that is not JSON throws out of the calling test.
     */
    static JSONObject call(rx.Observable<okhttp3.ResponseBody> o) throws Exception {
        return new JSONObject(o.toBlocking().first().string());
    }

    /** The signed-in user's id and login identifier, as the app's requests carry them. */
    static TreeMap<String, String> user() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(RuntimeEnvironment.getApplication()));
        map.put("loginIdentifier", Loading.getLoginIndenty(RuntimeEnvironment.getApplication()));
        return map;
    }

    /** Signs in by SMS code and keeps the user where LoginActivity keeps it. */
    static void signIn(String mobile) throws Exception {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mobile", mobile);
        call(api().getcode(DataUtil.getSignMap(map)));
        map.put("code", Server.lastSmsCode(mobile));
        LoginBean login = new Gson().fromJson(call(api().getLogin(DataUtil.getSignMap(map))).toString(), LoginBean.class);
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so an activity built right after signIn already reads
        // USER_ID and LOGIN_IND.
        app.getSharedPreferences("Home", Context.MODE_PRIVATE).edit()
                .putString("USER_ID", login.getData().getUserId()).putString("LOGIN_IND", login.getData().getLoginIdentifier()).commit();
        DbManager db = new DbManager(app);
        // The stored users are cleared before the new login is inserted, so one test's signIn does
        // not add to the user left by an earlier one.
        db.deleteUserAll();
        db.inseterUser(login.getData());
        // Clearing drops mobile and code, so the user-info request carries only userId and
        // loginIdentifier.
        map.clear();
        map.put("userId", login.getData().getUserId());
        map.put("loginIdentifier", login.getData().getLoginIdentifier());
        HomeApplication.userInfo = new Gson().fromJson(call(api().getUserInfo(DataUtil.getSignMap(map))).toString(), LoginUserInfo.class).getData();
    }

    /** Pays the amount into the signed-in user's wallet; the pay provider tells the server it was paid. */
    static void recharge(String amount) throws Exception {
        TreeMap<String, String> map = user();
        map.put("onceToken", call(api().getOnceToken(DataUtil.getSignMap(user()))).getString("data"));
        map.put("payType", "1");
        map.put("amount", amount);
        String order = call(api().recharge(DataUtil.getSignMap(map))).getJSONObject("data").getString("data");
        TestBackend.current().paymentMade(order.replaceAll(".*out_trade_no=([^&]+).*", "$1"));
    }

    /**
     * Polls for up to 5000 ms of wall-clock time, advancing the main looper 50 ms per round so
     * posted callbacks and responses run. On timeout it returns quietly and leaves the failure to
     * the caller's next assertion.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the latest toast's text, or null if no toast has been shown.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The looper is idled first so that a dialog posted from a click handler is showing before the
     * latest one is read.
     */
    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** A small picture in the app's cache, for the photo picker to answer with. */
    static String photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    /** What the photo picker answers to the screen that asked (picker.file holds the photos). */
    static void pickPhotos(Activity screen, String files) {
        System.setProperty("picker.file", files);
        org.robolectric.shadows.ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(com.luck.picture.lib.PictureSelectorActivity.class, ask.intent).setup().get();
        shadowOf(screen).receiveResult(ask.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        System.clearProperty("picker.file");
    }

    @Test
    public void passServiceOpensWithItsParamsAndReturnsALot() throws Exception {
        signIn("13800000024");
        // What the order page does with a pass banner: h5/getH5PassParams, then "/ui/WebActivity".
        TreeMap<String, String> map = new TreeMap<>();
        // These are the ids signIn committed; they fall back to "" if no user is stored.
        map.put("userId", RuntimeEnvironment.getApplication().getSharedPreferences("Home", 0).getString("USER_ID", ""));
        map.put("loginIdentifier", RuntimeEnvironment.getApplication().getSharedPreferences("Home", 0).getString("LOGIN_IND", ""));
        map.put("id", "1");
        JSONObject params = call(api().getPassParam(DataUtil.getSignMap(map)));
        // The "url" extra is not what ends up loaded: the check below expects the server's
        // files/pass1.html with the pass parameters, including the mobile number.
        Intent intent = new Intent().putExtra("data", params.getJSONObject("data").toString()).putExtra("url", "unused");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("通行服务", text(page, R.id.common_title));
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "files/pass1.html?"));
        assertTrue(url, url.contains("mobile=13800000024"));
        // The page hands a lot back; the home screen listens for "PASSWEBVIEW".
        ((PassWebViewActivity.PassJs) shadowOf((WebView) page.findViewById(R.id.webview))
                .getJavascriptInterface("android")).jump("7", "1");
        shadowOf(Looper.getMainLooper()).idle();
        // get(0) relies on PASSWEBVIEW being the first broadcast this test's application records.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("PASSWEBVIEW", sent.getAction());
        assertEquals("7", sent.getStringExtra("lotId"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void explanationPagesByType() {
        // Type 90 loads agreement.html from the server's base URL, and the title comes from the
        // "title" extra.
        Intent agreement = new Intent().putExtra("type", 90).putExtra("title", "用户协议");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, agreement).setup().get();
        assertEquals("用户协议", text(page, R.id.common_title));
        assertEquals(server.baseUrl() + "agreement.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // an ad's page comes by url; a type without a page loads nothing
        Intent ad = new Intent().putExtra("url", "https://ad.example/1").putExtra("type", 40);
        page = Robolectric.buildActivity(WebViewActivity.class, ad).setup().get();
        assertEquals("https://ad.example/1", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // With type 1 and no url, no page is loaded and the "页面不存在" toast is shown instead.
        page = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("type", 1)).setup().get();
        assertNull(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("页面不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageDetailsShowTheConversation() throws Exception {
        signIn("13800000026");
        // The message list opens the welcome conversation (type 1) with an empty lotId.
        Intent intent = new Intent().putExtra("name", "欢迎").putExtra("type", "1").putExtra("lotId", "");
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get();
        // The conversation loads asynchronously, so the test waits for dataList to fill before
        // reading any views.
        await(() -> !details.dataList.isEmpty());
        assertEquals("欢迎", text(details, R.id.common_title));
        RecyclerView rv = details.findViewById(R.id.refresh_rv);
        // Measuring and laying out the RecyclerView makes it create and bind its item views;
        // without this, messagedetails_content is not found.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals("欢迎使用,新用户停车券已放入您的钱包", text(details, R.id.messagedetails_content));
        assertEquals(View.GONE, details.findViewById(R.id.park_ll).getVisibility());
        // a conversation with nothing in it shows the empty view
        intent = new Intent().putExtra("name", "订单").putExtra("type", "2").putExtra("lotId", "");
        MessageDetailsActivity empty = Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get();
        // The empty case has no data to wait for, so the test waits until the progress bar is
        // hidden.
        await(() -> empty.findViewById(R.id.message_pb).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.park_ll).getVisibility());
    }

    @Test
    public void payPasswordIsSetWithTheSmsCode() throws Exception {
        signIn("13800000020");
        VerificationPhoneActivity page = Robolectric.buildActivity(VerificationPhoneActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        // The number shows its first three and last four digits, with the middle four masked.
        assertEquals("138****0020", text(page, R.id.payment_phone));
        page.findViewById(R.id.payment_code).performClick();
        // The wait ends only once the server has recorded a code and the button shows its resend
        // countdown.
        await(() -> Server.lastSmsCode("13800000020") != null && text(page, R.id.payment_code).endsWith("秒后重发"));
        String code = Server.lastSmsCode("13800000020");
        // Each of these first three calls gets its toast at once, before any wait: an empty code,
        // a five-digit password and two passwords that differ.
        page.submit("", "123456", "123456");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        page.submit(code, "12345", "12345");
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());
        page.submit(code, "123456", "654321");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Picks a wrong code that can never equal the real one: "0000" unless the real code is
        // "0000", in which case "1111".
        page.submit("0000".equals(code) ? "1111" : "0000", "123456", "123456");
        // The server's rejection arrives asynchronously, so the test waits for that toast.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        page.submit(code, "123456", "123456");
        await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushMessageReachesTheOrderListeners() {
        Context app = RuntimeEnvironment.getApplication();
        // what the home screen does: RegiesterPush, and its receiver for "receiver"
        com.garroria.utils.push.RegiesterPush push = new com.garroria.utils.push.RegiesterPush(app, 0);
        app.registerReceiver(push.testReceiveData, new android.content.IntentFilter("receiver"));
        shadowOf(Looper.getMainLooper()).idle();
        // A custom message of type 3 should be passed on as an "order" broadcast carrying its code
        // and orderId.
        com.mob.pushsdk.MobPush.deliverCustomMessage("{\"type\":\"3\",\"status\":\"1\",\"code\":\"31\",\"orderId\":\"9\"}", null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent order = null;
        // Keeps the last "order" broadcast; if none was sent, order stays null and the next line
        // throws.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            order = "order".equals(i.getAction()) ? i : order;
        }
        assertEquals("31", order.getStringExtra("code"));
        assertEquals("9", order.getStringExtra("orderId"));
        // after a logout push is stopped and nothing more arrives
        com.garroria.utils.push.RegiesterPush.cancle(app);
        // Broadcasts are counted after cancle, so a message delivered afterwards must add none.
        int sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        com.mob.pushsdk.MobPush.deliverCustomMessage("{\"type\":\"1\"}", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void callingSupportAsksFirst() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("联系我们", text(about, R.id.common_title));
        // with the phone permission allowed a dialog asks before dialling
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        about.findViewById(R.id.call_services).performClick();
        Dialog ask = dialog();
        assertEquals("确定要拨打电话40000-12345吗？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        // Confirming starts an ACTION_CALL intent with the support number as a tel: URI.
        ask.findViewById(R.id.tv_ok).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:40000-12345", dial.getDataString());
    }
}
