/*
 * Shared helpers and record-screen tests run against a backend started in process. The helpers
 * call the backend's HTTP paths directly to make users, cars, tokens, reports and payments, and
 * they hand a user's auth pair to the app. Other helpers walk the view tree or idle the main
 * looper until some text or a started screen appears; OldParkingJobsTest reuses all of these
 * through static imports. The tests cover the credit records list and detail, a report against the
 * user's car that shows up as an order to pay, and an end of order the server refuses. startServer
 * must have set the static server and base URL before any helper call.
 */
package com.welvevia.inpark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.bean.UserInfo;
import com.welvevia.inpark.R;
import com.welvevia.inpark.ui.nevagationrecord.NavagationDetailActivity;
import com.welvevia.inpark.ui.nevagationrecord.NavagtionRecordActivity;
import com.welvevia.inpark.ui.parkingrecord.ParkingRecordActivity;
import com.welvevia.inpark.ui.report.BeReportActivity;
import com.welvevia.inpark.utils.AESControl;
import com.welvevia.inpark.widget.customdialog.StopOrderDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import backend.Server;
import com.garroria.host.TestBackend;

/** The older version's record screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class OldParkingRecordsTest {
    /**
     * The backend's root URL, prefixed to every direct call.
     */
    private static String base;
    /**
     * Package-visible so other tests can backdate orders and confirm payments on the same backend.
     */
    static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.server();
        base = server.baseUrl();
    }

    /** Calls an old-version path directly (as another phone would) and returns "data". */
    static JsonObject call(String path) throws Exception {
        // Paths are relative to client_new/app/ under the base URL, so callers pass for example
        // "user/login?...".
        try (InputStream in = new URL(base + "client_new/app/" + path).openStream()) {
            // The \A delimiter makes next() return the whole body as one token.
            JsonObject o = new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
            // Any code other than 00000 fails the test, with the whole answer as the message.
            assertEquals(o.toString(), "00000", o.get("code").getAsString());
            // Object data is returned on its own; otherwise the whole answer comes back, so
            // callers read array or string data with get("data") themselves, as the fixed-space
            // list and recharge do.
            return o.get("data").isJsonObject() ? o.getAsJsonObject("data") : o;
        }
    }

    /** Logs a phone number in and returns its "userId=..&loginIdentifier=.." pair. */
    static String login(String mobile) throws Exception {
        // A code is requested first, so the server has one to return through lastSmsCode.
        call("sys/mobileCode?mobile=" + mobile);
        JsonObject u = call("user/login?mobile=" + mobile + "&code=" + Server.lastSmsCode(mobile));
        // For example "userId=7&loginIdentifier=k", ready to append to a query.
        return "userId=" + u.get("userId").getAsString() + "&loginIdentifier=" + u.get("loginIdentifier").getAsString();
    }

    /** Logs the app itself in as that user, as the old login screen leaves it. */
    static void appUser(String auth) {
        // Splitting "userId=7&loginIdentifier=k" on = and & gives [userId, 7, loginIdentifier, k],
        // so indexes 1 and 3 hold the values; a value containing = or & would shift them.
        String[] kv = auth.split("[=&]");
        // Builds a UserInfo from JSON with only these two fields set.
        MyApplication.getInstance().setUserInfo(new Gson().fromJson(
                "{\"userId\":\"" + kv[1] + "\",\"loginIdentifier\":\"" + kv[3] + "\"}", UserInfo.class));
    }

    /** A new user with one car, logged in to the app; returns the user's auth pair. */
    static String driver(String mobile, String plate) throws Exception {
        String me = login(mobile);
        // Adds the single car with its plate URL-encoded, then hands the pair to the app.
        call("user/addCarNo?" + me + "&carNo=" + URLEncoder.encode(plate, "UTF-8"));
        appUser(me);
        return me;
    }

    static String token(String me) throws Exception {
        // Every order create, end and recharge call takes a fresh token from this.
        return call("sys/createOnceToken?" + me).get("onceToken").getAsString();
    }

    /** Recharges the amount into the user's wallet; the pay provider tells the server it was paid. */
    static void recharge(String me, String amount) throws Exception {
        // The recharge answer's data is an encrypted string; once decrypted, it carries the pay
        // order's out_trade_no.
        String order = new AESControl().decrypt(call("user/withdraw/rechange?" + me + "&onceToken=" + token(me)
                + "&type=0&amount=" + amount + "&payType=1").get("data").getAsString());
        // The regex keeps only the value after out_trade_no= up to the next &;
        // "a=1&out_trade_no=R9&b=2" gives "R9", and the server is then told that order was paid.
        server.paymentMade(order.replaceAll(".*out_trade_no=([^&]+).*", "$1"));
    }

    /**
     * A depth-first search of the view tree for a TextView containing the text; buttons and edit
     * texts count because they extend TextView.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The same walk as shows, but it returns the first matching view, or null; the loop condition
     * stops at leaves.
     */
    static TextView textView(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Idles the main looper until the screen shows the text (answers come from the queue's threads). */
    static boolean waitShows(Activity a, String text) throws InterruptedException {
        // 150 rounds of idle followed by a 20 ms sleep, about three seconds; returns false on
        // timeout, so callers wrap it in an assert.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shows(a.getWindow().getDecorView(), text)) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Idles until the screen has started the next one. */
    static Intent next(Activity a) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            // answers come from the queue's threads; some screens go on after a short delay
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent it = shadowOf(a).getNextStartedActivity();
            if (it != null) {
                return it;
            }
            Thread.sleep(20);
        }
        // Null on timeout; callers that then read the component fail on it.
        return null;
    }

    @Test
    public void creditRecordsListReportsAgainstMyCar() throws Exception {
        String me = login("13900000161");
        call("user/addCarNo?" + me + "&carNo=" + java.net.URLEncoder.encode("浙A16161", "UTF-8"));
        // A second user reports the first user's plate at space 1001 of lot 1.
        String other = login("13900000162");
        call("pk/order/catchIllegallyPk?" + other + "&spaceId=1001&carNo=" + java.net.URLEncoder.encode("浙A16161", "UTF-8"));
        // The app is switched to the car's owner only after the other user's calls.
        appUser(me);

        // the old home's menu opens the credit records
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu position 6 opens the credit records.
        main.navigation_menu.performItemClick(null, 6, 6);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NavagtionRecordActivity.class.getName(), next.getComponent().getClassName());

        NavagtionRecordActivity records = Robolectric.buildActivity(NavagtionRecordActivity.class, next).setup().visible().get();
        assertTrue(waitShows(records, "浙A16161在西湖文化广场停车场"));
        assertTrue(shows(records.getWindow().getDecorView(), "待处理"));
    }

    @Test
    public void creditRecordOpensItsDetail() throws Exception {
        driver("13900000165", "浙A16165");
        call("pk/order/catchIllegallyPk?" + login("13900000166") + "&spaceId=1001&carNo=" + java.net.URLEncoder.encode("浙A16165", "UTF-8"));

        NavagtionRecordActivity records = Robolectric.buildActivity(NavagtionRecordActivity.class).setup().visible().get();
        assertTrue(waitShows(records, "浙A16165在西湖文化广场停车场"));
        // the record's row is tapped
        View row = textView(records.getWindow().getDecorView(), "浙A16165在西湖文化广场停车场");
        // Climbs from the matching text to the row view that is a direct child of the list, which
        // is the view that takes the row's click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent toDetail = shadowOf(records).getNextStartedActivity();
        assertEquals(NavagationDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        // an illegal-parking record: the plate, the lot and the first begun hour at 5.00 to pay
        NavagationDetailActivity detail = Robolectric.buildActivity(NavagationDetailActivity.class, toDetail).setup().visible().get();
        assertTrue(waitShows(detail, "违停记录明细"));
        assertTrue(shows(detail.getWindow().getDecorView(), "浙A16165") && shows(detail.getWindow().getDecorView(), "西湖文化广场停车场")
                && shows(detail.getWindow().getDecorView(), "5.00元") && shows(detail.getWindow().getDecorView(), "立即补款"));
    }

    @Test
    public void reportAgainstMyCarIsAnOrderToPayInMyParkingRecords() throws Exception {
        String me = login("13900000163");
        call("user/addCarNo?" + me + "&carNo=" + java.net.URLEncoder.encode("浙A16163", "UTF-8"));
        // The reporter logs in inline; only its auth pair is needed for the report call.
        call("pk/order/catchIllegallyPk?" + login("13900000164") + "&spaceId=1001&carNo=" + java.net.URLEncoder.encode("浙A16163", "UTF-8"));
        appUser(me);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu position 1 opens the parking records.
        main.navigation_menu.performItemClick(null, 1, 1);
        ParkingRecordActivity records = Robolectric.buildActivity(ParkingRecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        assertTrue(waitShows(records, "浙A16163"));
        // For an order from a report, the row's swipe-menu view opens the report payment screen.
        records.findViewById(R.id.parking_record_swipe_menu).performClick();
        Intent toReport = shadowOf(records).getNextStartedActivity();
        assertEquals(BeReportActivity.class.getName(), toReport.getComponent().getClassName());

        // the first begun hour since the report at lot 1's 5.00 an hour
        BeReportActivity report = Robolectric.buildActivity(BeReportActivity.class, toReport).setup().visible().get();
        assertTrue(waitShows(report, "确认支付5.00元"));
        // A zero balance, since this user never recharged.
        assertTrue(waitShows(report, "余额支付(剩余0.0元)"));
        // Alipay's stand-in answers unpaid: the order stays to be paid
        report.findViewById(R.id.pay_alipay_rl).performClick();
        report.findViewById(R.id.bukuandetail_parking_bt).performClick();
        String detail = "pk/order/getDetail?" + me + "&orderId=" + toReport.getStringExtra("order_id");
        // Polls until payType is filled in, which shows that the pay request reached the server.
        for (int i = 0; i < 150 && call(detail).get("payType").getAsString().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // A short real wait plus a second of looper time let the screen handle the pay answer
        // before it is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("1", call(detail).get("payType").getAsString());
        assertEquals("4", call(detail).get("orderStatus").getAsString());
        // The screen stays open and shows the to-pay state.
        assertTrue(!report.isFinishing() && shows(report.getWindow().getDecorView(), "待付款"));
    }

    @Test
    public void anEndOfOrderTheServerRefusesIsNotToldAsDone() throws Exception {
        driver("13900000167", "浙A16167");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // as the pay screen opens it, for an order the server does not end
        StopOrderDialog dialog = new StopOrderDialog(main, "P0000000000", 0);
        dialog.show();
        dialog.findViewById(R.id.credit_answer_ck).performClick();
        // The confirm tap sends the end request; its answer comes back later on a request thread.
        dialog.findViewById(R.id.credit_tv_ok).performClick();
        // every answer takes the busy display away, then tells the user
        com.bigkoo.svprogresshud.SVProgressHUD busy = org.robolectric.util.ReflectionHelpers.getField(dialog, "mSVProgressHUD");
        // Waits up to 150 rounds of idle plus 20 ms for the busy display to close.
        for (int i = 0; i < 150 && busy.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(!busy.isShowing() && ShadowToast.getTextOfLatestToast() != null);
        // Any toast except the success message passes.
        assertTrue(!"订单结束成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
