package com.garroria.ui;

import static com.garroria.ui.AccountPagesTest.api;
import static com.garroria.ui.AccountPagesTest.call;
import static com.garroria.ui.AccountPagesTest.recharge;
import static com.garroria.ui.AccountPagesTest.user;
import static com.garroria.ui.ShareSpaceTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.garroria.R;
import com.garroria.bean.HomeBean;
import com.garroria.fragment.OrderFragment;
import com.garroria.fragment.TestFragment;
import com.garroria.host.TestBackend;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.view.dialog.EvaluteDialog;
import com.garroria.utils.view.dialog.PassWordDialog;
import com.garroria.utils.view.dialog.PermissionDialog;
import com.jungly.gridpasswordview.GridPasswordView;


import backend.Server;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The running order on the home screen (pay, cancel, rate), the temporary-parking fee and the
 * route to a lot, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class RunningOrderTest {
    private static Server server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.server();
    }

    @After
    public void gateSeesNoPlate() {
        System.clearProperty("parking.gate");
    }

    /** Signs in with a car, the pay password 123456 and 100 yuan paid into the wallet. */
    static void signInToPay(String mobile, String carNo) throws Exception {
        LotBookingTest.signInWithCar(mobile, carNo);
        CouponShareTest.signInWithPassword(mobile, "123456");
        recharge("100");
        AccountPagesTest.signIn(mobile);
    }

    /** The code of the signed-in user's running order. */
    static String runningOrder() throws Exception {
        return call(api().getGoingOrder(DataUtil.getSignMap(user()))).getJSONObject("data").getString("orderCode");
    }

    /** Books the lot's first free space on its floor map, as LotBookingTest does. */
    static void book(String lotId) throws Exception {
        Intent toLot = new Intent(RuntimeEnvironment.getApplication(), SecondAppointActivity.class).putExtra("id", lotId)
                .putExtra("type", "1").putExtra("lat", "30.2770").putExtra("lng", "120.1636");
        SecondAppointActivity lot = Robolectric.buildActivity(SecondAppointActivity.class, toLot).setup().get();
        LotBookingTest.waitFor(() -> lot.dataList.size() > 0);
        LotBookingTest.tap(lot.appoint_map);
        SpaceMapActivity map = Robolectric.buildActivity(SpaceMapActivity.class, LotBookingTest.nextScreen()).setup().get();
        LotBookingTest.waitFor(() -> map.spaceBean != null && map.spacemapCarnum.getText().length() > 0);
        LotBookingTest.bookOnTheMap(map).dismiss();
    }

    /** The home screen, which knows of the running order and shows it on its order page. */
    static OrderFragment home() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.isHaveOrder && OrderFragment.orderFragment != null && OrderFragment.orderFragment.getActivity() == home
                && ((TextView) view(OrderFragment.orderFragment, R.id.bottomsheet_cancle)).getText().length() > 0);
        return OrderFragment.orderFragment;
    }

    static View view(OrderFragment order, int id) {
        return order.getView().findViewById(id);
    }

    static Dialog awaitDialog(String text) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && LotBookingTest.shown(ShadowDialog.getLatestDialog()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /** The pay button takes one tap a second. */
    static void submit(Dialog pay) throws InterruptedException {
        Thread.sleep(1000);
        LotBookingTest.tap(pay.findViewById(R.id.pay_submitTv));
    }

    /** The view of that id in the list's first row, the list laid out as on a screen. */
    static View firstRow(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /** Taps the view of the list's first row and gives the screen that starts. */
    static Intent tapToNext(RecyclerView list, int id) {
        while (LotBookingTest.nextScreen() != null) {
            // earlier screens are not followed here
        }
        LotBookingTest.tap(firstRow(list, id));
        return LotBookingTest.nextScreen();
    }

    static Dialog awaitDialog(Class<? extends Dialog> kind) throws Exception {
        waitFor(() -> kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The intent as another screen gets it on a device: its extras copied through a parcel. */
    static Intent parceled(Intent intent) {
        android.os.Parcel p = android.os.Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    /** The user allows the permissions the home asks for. */
    static void allowThePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PermissionDialog && d.isShowing()) {
                LotBookingTest.tap(d.findViewById(R.id.permision_submit));
            }
        }
    }

    static void awaitToast(String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    @Test
    public void payTheRunningOrderFromTheHomeScreen() throws Exception {
        // the seed's account: 185 yuan in its wallet, its car 浙A66888
        CouponShareTest.signInWithPassword(ExistingAccountTest.MOBILE, "123456");
        book("2");
        OrderFragment order = home();
        // 武林广场 has no free minutes: the stay is billed at once, 8 yuan an hour begun
        assertTrue(LotBookingTest.shown(order.getActivity()).contains("武林广场地下停车场"));
        assertTrue(LotBookingTest.shown(order.getActivity()).contains("8.00元"));
        // its navigation button hands the lot to the map app (here its web page)
        LotBookingTest.tap(view(order, R.id.bottomsheet_locationLl));
        Intent toMap;
        do {
            toMap = shadowOf(app).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(toMap.getAction()));
        assertTrue(toMap.getDataString().contains("to=120.163,30.2713,"));
        // the order's card: shared to WeChat as an image, which fails without the WeChat client
        LotBookingTest.tap(view(order, R.id.bottomsheet_qurLl));
        View card = order.getActivity().findViewById(R.id.ll_invitation);
        card.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 600, 800);
        LotBookingTest.tap(order.getActivity().findViewById(R.id.qrcode_wx));
        awaitToast("分享失败啦");
        LotBookingTest.tap(view(order, R.id.bottomsheet_cancle));
        Dialog pay = awaitDialog("立即支付8.00元");
        assertTrue(LotBookingTest.shown(pay).contains("余额支付(剩余185.00元)"));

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
        View orderCard = view(order, R.id.order_timecv);
        ((GridPasswordView) awaitDialog(PassWordDialog.class).findViewById(R.id.pass_et)).setPassword("123456");
        waitFor(() -> !pay.isShowing());
        // paid: the home is back to its state without an order
        waitFor(() -> orderCard.getVisibility() == View.GONE && TestFragment.testFragment.position == 0);

        // My orders: the paid order, rated from its details
        PersonOrderActivity orders = Robolectric.buildActivity(PersonOrderActivity.class).setup().get();
        waitFor(() -> LotBookingTest.shown(orders).contains("武林广场地下停车场"));
        assertEquals("8.00元", ((TextView) firstRow(orders.findViewById(R.id.refresh_rv), R.id.parkrecord_money)).getText().toString());
        // the month's header counts what the month's orders paid: the seed's stay of 3 days ago too, if in this month
        java.text.SimpleDateFormat month = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US);
        boolean sameMonth = month.format(new java.util.Date()).equals(month.format(new java.util.Date(System.currentTimeMillis() - 3 * 86400000L)));
        assertTrue(LotBookingTest.shown(orders).contains(sameMonth ? "支出:23.00元" : "支出:8.00元"));
        PersonOrderDetailsActivity details = Robolectric.buildActivity(PersonOrderDetailsActivity.class, tapToNext(orders.findViewById(R.id.refresh_rv), R.id.smContentView)).setup().get();
        waitFor(() -> LotBookingTest.shown(details).contains("浙A66888"));
        assertTrue(LotBookingTest.shown(details).contains("已完成") && LotBookingTest.shown(details).contains("余额支付"));
        // the fee rows: each label with its amount
        assertTrue(LotBookingTest.shown(details).contains("实付"));
        LotBookingTest.tap(details.findViewById(R.id.personorderdetails_evalutell));
        Dialog rate = awaitDialog(EvaluteDialog.class);
        LotBookingTest.tap(((android.view.ViewGroup) rate.findViewById(R.id.evaluate_ratingbar)).getChildAt(4));
        LotBookingTest.tap(rate.findViewById(R.id.evalute_submit));
        awaitToast("感谢您宝贵的意见");
        // rated once: the details no longer offer it
        waitFor(() -> details.dataBean.getCommentInfo() != null && details.dataBean.getCommentInfo().getCommentScore() == 5);
        LotBookingTest.tap(details.findViewById(R.id.personorderdetails_evalutell));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof EvaluteDialog).count());
    }

    @Test
    public void payTheTemporaryParkingFeeWithACoupon() throws Exception {
        // the seed's car 浙A10086 drove in at 武林广场's gate 95 minutes ago: two hours begun, 16 yuan
        signInToPay("13800000101", "浙A10086");
        CheckTempOrderActivity unpaid = Robolectric.buildActivity(CheckTempOrderActivity.class).setup().get();
        ((android.widget.EditText) unpaid.findViewById(R.id.checktemp_et)).setText("浙A10086");
        waitFor(() -> LotBookingTest.shown(unpaid).contains("武林广场地下停车场"));
        assertTrue(LotBookingTest.shown(unpaid).contains("待支付"));
        Intent toDetails = tapToNext(unpaid.findViewById(R.id.checktemp_rv), R.id.smContentView);
        TempOrderDetailsActivity details = Robolectric.buildActivity(TempOrderDetailsActivity.class, toDetails).setup().get();
        waitFor(() -> LotBookingTest.shown(details).contains("浙A10086"));
        // 停车时长: the stay since the gate saw the car, as a user reads it
        assertTrue(((TextView) details.findViewById(R.id.personorderdetails_timer)).getText().toString().matches("1小时\\d+分钟"));

        LotBookingTest.tap(details.findViewById(R.id.personorderdetails_cancle));
        Dialog pay = awaitDialog("立即支付16.00元");
        assertTrue(LotBookingTest.shown(pay).contains("可用停车券1张"));
        // the new user's 5 yuan coupon, picked on the coupon page
        LotBookingTest.tap(pay.findViewById(R.id.pay_coupon));
        Intent toCoupons = LotBookingTest.nextScreen();
        ChooseCouponActivity coupons = Robolectric.buildActivity(ChooseCouponActivity.class, parceled(toCoupons)).setup().get();
        LotBookingTest.tap(firstRow(coupons.findViewById(R.id.choosecoupon_rv), R.id.coupon_ll));
        LotBookingTest.tap(coupons.findViewById(R.id.choosecoupon_submit));
        shadowOf(details).receiveResult(toCoupons, shadowOf(coupons).getResultCode(), parceled(shadowOf(coupons).getResultIntent()));
        assertTrue(LotBookingTest.shown(pay).contains("立即支付11.0元"));

        submit(pay);
        ((GridPasswordView) awaitDialog(PassWordDialog.class).findViewById(R.id.pass_et)).setPassword("123456");
        waitFor(() -> !pay.isShowing());

        // paid: the history shows what was paid
        TempOrderActivity history = Robolectric.buildActivity(TempOrderActivity.class).setup().get();
        waitFor(() -> LotBookingTest.shown(history).contains("武林广场地下停车场"));
        assertTrue(LotBookingTest.shown(history).contains("11.00元"));
    }

    /** The home map's marker of the lot, or null. */
    static Marker marker(MapView homeMap, String name) {
        for (Marker m : homeMap.getMap().getMapScreenMarkers()) {
            if (m.getObject() instanceof HomeBean.DataBean.NearListBean && name.equals(((HomeBean.DataBean.NearListBean) m.getObject()).getName())) {
                return m;
            }
        }
        return null;
    }

    /** A finger's tap on the home map's marker of the lot; the screen it starts. */
    static AppointNaviActivity openFromTheMap(MapView homeMap, String name) throws Exception {
        while (LotBookingTest.nextScreen() != null) {
            // earlier screens are not followed here
        }
        PointF at = homeMap.getMap().toScreen(marker(homeMap, name).getPosition());
        long t = android.os.SystemClock.uptimeMillis();
        homeMap.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y - 4, 0));
        homeMap.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, at.x, at.y - 4, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(AppointNaviActivity.class, parceled(LotBookingTest.nextScreen())).setup().get();
    }

    @Test
    public void routeToALotFromTheHomeMap() throws Exception {
        AccountPagesTest.signIn("13800000251");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        allowThePermissions();
        MapView map = home.findViewById(R.id.mapview);
        waitFor(() -> marker(map, "湖滨公共停车场") != null && marker(map, "天水苑小区停车场") != null);

        // a lot the app only navigates to: the route is drawn with the lot's distance, the button navigates
        AppointNaviActivity navi = openFromTheMap(map, "湖滨公共停车场");
        MapView mapView = navi.findViewById(R.id.appointnavi_mapview);
        waitFor(() -> !mapView.getMap().getPolylines().isEmpty());
        assertTrue(((TextView) navi.findViewById(R.id.sticky_discount)).getText().toString().matches("距您(\\d+m|\\d+\\.\\dkm)"));
        assertEquals("导航", ((TextView) navi.findViewById(R.id.appointnavi_navi)).getText().toString());
        LotBookingTest.tap(navi.findViewById(R.id.appointnavi_navi));
        Intent toMap;
        do {
            toMap = shadowOf(app).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(toMap.getAction()));
        assertTrue(toMap.getDataString().contains("to=120.165,30.259,"));

        // a lot not open for booking yet: the button asks to have it opened
        navi = openFromTheMap(map, "天水苑小区停车场");
        assertEquals("申请", ((TextView) navi.findViewById(R.id.appointnavi_navi)).getText().toString());
        LotBookingTest.tap(navi.findViewById(R.id.appointnavi_navi));
        AppointNaviActivity asked = navi;
        waitFor(() -> shadowOf(asked).peekNextStartedActivity() != null);
        assertEquals(OpenQuarterActivity.class.getName(), shadowOf(navi).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchToAnotherSpaceOnceTheGateHasSeenTheCar() throws Exception {
        signInToPay("13800000094", "浙A09400");
        book("1");
        // the lot's gate sees the car (its stand-in's setting names the plate)
        System.setProperty("parking.gate", "浙A09400");
        OrderFragment order = home();
        assertEquals("继续停车", ((TextView) view(order, R.id.bottomsheet_cancle)).getText().toString());
        while (LotBookingTest.nextScreen() != null) {
            // earlier screens are not followed here
        }
        LotBookingTest.tap(view(order, R.id.bottomsheet_cancle));
        ChooseSpaceListActivity choose = Robolectric.buildActivity(ChooseSpaceListActivity.class, LotBookingTest.nextScreen()).setup().get();
        RecyclerView list = choose.findViewById(R.id.refresh_rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        String space = ((TextView) firstRow(list, R.id.stickcar_name)).getText().toString();
        assertTrue(!LotBookingTest.shown(order.getActivity()).contains(space));
        LotBookingTest.tap(firstRow(list, R.id.stickcar_ll));
        LotBookingTest.tap(LotBookingTest.dialogWith("是否要预约该车位", "关闭").findViewById(R.id.tv_ok));
        waitFor(choose::isFinishing);
        assertTrue(LotBookingTest.shown(home().getActivity()).contains(space));
        // an hour later the car drives out: the gate no longer sees it, the stay ends with its fee
        server.backdate(runningOrder(), 60);
        System.clearProperty("parking.gate");
        assertEquals("停车缴费", ((TextView) view(home(), R.id.bottomsheet_cancle)).getText().toString());
        // the home's prompt tells of the order that waits for payment
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && LotBookingTest.shown(d).contains("元的停车订单未支付")));
    }

    @Test
    public void cancelOnlyWithinTheFreeMinutesAndThePayPasswordIsChecked() throws Exception {
        signInToPay("13800000092", "浙A09200");
        // 西湖文化广场 lets a booking go free for 15 minutes
        book("1");
        OrderFragment order = home();
        assertEquals("取消预约", ((TextView) view(order, R.id.bottomsheet_cancle)).getText().toString());
        LotBookingTest.tap(view(order, R.id.bottomsheet_cancle));
        LotBookingTest.tap(awaitDialog("是否要取消停车").findViewById(R.id.tv_ok));
        awaitToast("成功");

        // a booked space another car stands on: reporting it within the free minutes cancels the booking
        // (the user allows the permissions the home asks for, so its map is set up)
        book("1");
        order = home();
        allowThePermissions();
        LotBookingTest.tap(view(order, R.id.bottomsheet_occ));
        Intent report = LotBookingTest.nextScreen();
        OccupiedActivity occupied = Robolectric.buildActivity(OccupiedActivity.class, report).setup().get();
        ((TextView) occupied.findViewById(R.id.occupied_et)).setText("有别的车停在我的车位上");
        LotBookingTest.tap(occupied.findViewById(R.id.occupied_submit));
        waitFor(occupied::isFinishing);
        ShadowToast.reset();
        shadowOf(order.getActivity()).receiveResult(report, shadowOf(occupied).getResultCode(), shadowOf(occupied).getResultIntent());
        awaitDialog("已为您取消订单");
        // the home's order page, already taken down, answers without an error
        waitFor(() -> ShadowToast.showedToast("暂无进行中的订单"));
        assertEquals("暂无进行中的订单", ShadowToast.getTextOfLatestToast());

        // a second booking kept 20 minutes: too late to cancel, it is billed (an hour begun, 5 yuan)
        book("1");
        order = home();
        String orderCode = runningOrder();
        server.backdate(orderCode, 20);
        LotBookingTest.tap(view(order, R.id.bottomsheet_cancle));
        LotBookingTest.tap(awaitDialog("是否要取消停车").findViewById(R.id.tv_ok));
        awaitToast("已超过免费取消时间,请结束停车");

        // paying it from the balance with a wrong pay password is refused
        order = home();
        LotBookingTest.tap(view(order, R.id.bottomsheet_cancle));
        Dialog pay = awaitDialog("立即支付5.00元");
        submit(pay);
        ((GridPasswordView) awaitDialog(PassWordDialog.class).findViewById(R.id.pass_et)).setPassword("111111");
        awaitToast("支付密码错误");
        assertTrue(pay.isShowing());
    }

    @Test
    public void anEmptyWalletIsNotOfferedSoThePaymentGoesToAlipay() throws Exception {
        // a new user with a car: nothing in the wallet, no pay password
        LotBookingTest.signInWithCar("13800000097", "浙A09700");
        book("2");
        LotBookingTest.tap(view(home(), R.id.bottomsheet_cancle));
        Dialog pay = awaitDialog("立即支付8.00元");
        // no balance row to tap; 立即支付 goes to Alipay's stand-in, which answers unpaid
        assertFalse(pay.findViewById(R.id.pay_yeLl).isShown());
        submit(pay);
        awaitToast("支付失败");
    }
}
