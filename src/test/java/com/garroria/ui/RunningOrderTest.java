package com.garroria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.constant.Constant;
import com.garroria.fragment.OrderFragment;
import com.garroria.host.TestBackend;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.jungly.gridpasswordview.GridPasswordView;

import java.time.Duration;
import java.util.TreeMap;

import backend.Server;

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
 * Job 9 (the running order on the home screen: pay, cancel, rate), job 10 (temporary-parking
 * fee) and job 25 (route to a lot), against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class RunningOrderTest {
    private static Server server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.server();
    }

    private static JSONObject call(rx.Observable<okhttp3.ResponseBody> o) throws Exception {
        return new JSONObject(o.toBlocking().first().string());
    }

    private static TreeMap<String, String> user() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(RuntimeEnvironment.getApplication()));
        map.put("loginIdentifier", Loading.getLoginIndenty(RuntimeEnvironment.getApplication()));
        return map;
    }

    /** Signs in with a car, the pay password 123456 and 100 yuan paid into the wallet. */
    static void signInToPay(String mobile, String carNo) throws Exception {
        LotBookingTest.signInWithCar(mobile, carNo);
        ApiInterface api = RfManage.createInterRupt(Constant.base_url, ApiInterface.class);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mobile", mobile);
        call(api.getcode(DataUtil.getSignMap(map)));
        map = user();
        map.put("code", Server.lastSmsCode(mobile));
        map.put("payPassword", "123456");
        call(api.setPass(DataUtil.getSignMap(map)));
        map = user();
        map.put("onceToken", call(api.getOnceToken(DataUtil.getSignMap(user()))).getString("data"));
        map.put("payType", "1");
        map.put("amount", "100");
        String order = call(api.recharge(DataUtil.getSignMap(map))).getJSONObject("data").getString("data");
        server.paymentMade(order.replaceAll(".*out_trade_no=([^&]+).*", "$1"));
        AccountPagesTest.signIn(mobile);
    }

    /** Books the lot's first free space on its floor map, as job 8 does. */
    static void book(String lotId) throws Exception {
        Intent toLot = new Intent(RuntimeEnvironment.getApplication(), SecondAppointActivity.class).putExtra("id", lotId)
                .putExtra("type", "1").putExtra("lat", "30.2770").putExtra("lng", "120.1636");
        SecondAppointActivity lot = Robolectric.buildActivity(SecondAppointActivity.class, toLot).setup().get();
        LotBookingTest.waitFor(() -> lot.dataList.size() > 0);
        LotBookingTest.tap(lot.appoint_map);
        SpaceMapActivity map = Robolectric.buildActivity(SpaceMapActivity.class, LotBookingTest.nextScreen()).setup().get();
        LotBookingTest.waitFor(() -> map.spaceBean != null && map.spacemapCarnum.getText().length() > 0);
        LotBookingTest.tap(map.spacemapAppoint);
        LotBookingTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && LotBookingTest.shown(ShadowDialog.getLatestDialog()).contains("预约成功"));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** The home screen, which shows the running order on its order page. */
    static OrderFragment home() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> OrderFragment.orderFragment != null && LotBookingTest.shown(home).contains("停车计时"));
        return OrderFragment.orderFragment;
    }

    /** Runs the app (its clock too) until the condition holds. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static View view(OrderFragment order, int id) {
        return order.getView().findViewById(id);
    }

    static Dialog awaitDialog(String text) throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && LotBookingTest.shown(ShadowDialog.getLatestDialog()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /** The pay button takes one tap a second. */
    static void submit(Dialog pay) throws InterruptedException {
        Thread.sleep(1000);
        LotBookingTest.tap(pay.findViewById(R.id.pay_submitTv));
    }

    /** Taps the view of the list's first row and gives the screen that starts. */
    static Intent tapToNext(android.support.v7.widget.RecyclerView list, int id) {
        while (LotBookingTest.nextScreen() != null) {
            // earlier screens are not followed here
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        LotBookingTest.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(id));
        return LotBookingTest.nextScreen();
    }

    static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payTheRunningOrderFromTheHomeScreen() throws Exception {
        signInToPay("13800000091", "浙A09100");
        book("2");
        OrderFragment order = home();
        // 武林广场 has no free minutes: the stay is billed at once, 8 yuan an hour begun
        assertTrue(LotBookingTest.shown(order.getActivity()).contains("武林广场地下停车场"));
        assertTrue(LotBookingTest.shown(order.getActivity()).contains("8.00元"));
        LotBookingTest.tap(view(order, R.id.bottomsheet_cancle));
        Dialog pay = awaitDialog("立即支付8.00元");
        assertTrue(LotBookingTest.shown(pay).contains("余额支付(剩余100.00元)"));

        // Alipay's stand-in answers unpaid; WeChat is not installed here
        LotBookingTest.tap(pay.findViewById(R.id.pay_alLl));
        submit(pay);
        awaitToast("支付失败");
        LotBookingTest.tap(pay.findViewById(R.id.pay_wxLl));
        submit(pay);
        awaitToast("没有安装微信");

        // The balance asks for the pay password
        LotBookingTest.tap(pay.findViewById(R.id.pay_yeLl));
        submit(pay);
        ((GridPasswordView) awaitDialog("").findViewById(R.id.pass_et)).setPassword("123456");
        await(() -> !pay.isShowing());

        // My orders: the paid order, rated from its details
        PersonOrderActivity orders = Robolectric.buildActivity(PersonOrderActivity.class).setup().get();
        await(() -> LotBookingTest.shown(orders).contains("武林广场地下停车场"));
        assertTrue(LotBookingTest.shown(orders).contains("支出:8.00元"));
        PersonOrderDetailsActivity details = Robolectric.buildActivity(PersonOrderDetailsActivity.class, tapToNext(orders.findViewById(R.id.refresh_rv), R.id.smContentView)).setup().get();
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("DET " + LotBookingTest.shown(details) + " TOAST " + ShadowToast.getTextOfLatestToast() + " " + details.getIntent().getExtras());
        await(() -> LotBookingTest.shown(details).contains("浙A09100"));
        LotBookingTest.tap(details.findViewById(R.id.personorderdetails_evalutell));
        Dialog rate = awaitDialog("");
        LotBookingTest.tap(((android.view.ViewGroup) rate.findViewById(R.id.evaluate_ratingbar)).getChildAt(4));
        LotBookingTest.tap(rate.findViewById(R.id.evalute_submit));
        awaitToast("感谢您宝贵的意见");
        System.out.println("DETAILS " + LotBookingTest.shown(details));
    }
}
