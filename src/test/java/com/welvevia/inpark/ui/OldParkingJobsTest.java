/*
 * Robolectric tests walk running-order, lock, rent, payment, rating, occupied-space and sharing
 * flows through the screens against the backend that OldParkingRecordsTest starts, reusing its
 * static helpers for direct calls, users, tokens and waits. Each test makes a user with one car
 * under its own phone number and sets up server state by direct calls (booking, ending,
 * backdating, recharging). It then drives the screens and reads the outcome back from the server.
 * Screen answers come from request threads, so each step idles the main looper until the expected
 * text, dialog or started intent appears.
 */
package com.welvevia.inpark.ui;

import static com.welvevia.inpark.ui.OldParkingRecordsTest.call;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.driver;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.next;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.recharge;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.token;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garroria.R;
import com.google.gson.JsonObject;
import com.welvevia.inpark.bean.rent.FixSpaceBean;
import com.welvevia.inpark.bean.rent.RentlistBean;
import com.welvevia.inpark.ui.parkingrecord.ParkingRecordActivity;
import com.welvevia.inpark.ui.rentspace.RentDetailActivity;
import com.welvevia.inpark.ui.rentspace.RentSpaceActivity;
import com.welvevia.inpark.ui.stopmmediately.OrderDetailActivity;
import com.welvevia.inpark.ui.stopmmediately.PayParkingActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.util.List;

/** The older version's running order, rent and share jobs, started as the old home starts them. */
@RunWith(RobolectricTestRunner.class)
public class OldParkingJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // This class has no server of its own; it starts the one in OldParkingRecordsTest, whose
        // static fields the shared helpers read.
        OldParkingRecordsTest.startServer();
    }

    /** Books the space with the driver's first car and answers the running order's code. */
    static String book(String me, int lotId, int spaceId) throws Exception {
        // The first car is the one driver() added; an account without cars fails here on the empty
        // array.
        String carId = call("user/getCarNo?" + me).getAsJsonArray("carInfo").get(0).getAsJsonObject().get("carId").getAsString();
        // Each create needs a fresh once-token; the create answer is ignored and the code is read
        // back from the ongoing-order query.
        call("pk/order/create?" + me + "&lotId=" + lotId + "&spaceId=" + spaceId + "&carId=" + carId + "&onceToken=" + token(me));
        return call("pk/order/getOngoingOrder?" + me).get("orderId").getAsString();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 150 rounds, each advancing 100 ms of looper time and sleeping 20 ms for request
        // threads, about 15 seconds of looper time; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void result(Activity a, int request, Intent data) {
        // onActivityResult is protected on Activity, so it is called by reflection, always with
        // RESULT_OK, as a picker returning a choice would.
        ReflectionHelpers.callInstanceMethod(a, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, request),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK), ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    @Test
    public void runningOrderEndsFromItsRecordAndGoesToPayment() throws Exception {
        String me = driver("13900002611", "浙A26111");
        String carId = call("user/getCarNo?" + me).getAsJsonArray("carInfo").get(0).getAsJsonObject().get("carId").getAsString();
        // lot 2 has no free minutes: the booking is parking (and billed) at once
        call("pk/order/create?" + me + "&lotId=2&spaceId=2002&carId=" + carId + "&onceToken=" + token(me));

        // setup runs the home screen through resume before its menu is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu position 1 opens the parking records.
        main.navigation_menu.performItemClick(null, 1, 1);
        ParkingRecordActivity records = Robolectric.buildActivity(ParkingRecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(waitShows(records, "浙A26111"));
        // On a running order the row's swipe-menu view opens the order detail; on an order from a
        // report it opens the report payment screen instead, as the records test shows.
        records.findViewById(R.id.parking_record_swipe_menu).performClick();
        Intent toDetail = next(records);
        assertEquals(OrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup().get();
        assertTrue(waitShows(detail, "结束停车"));
        // Ending the parking from the detail leads straight to payment, since lot 2 bills from the
        // start.
        detail.findViewById(R.id.detail_parking_bt).performClick();
        Intent toPay = next(detail);
        assertEquals(PayParkingActivity.class.getName(), toPay.getComponent().getClassName());
        JsonObject order = call("pk/order/getOngoingOrder?" + me);
        // After ending, the server holds orderStatus "4" with payStatus 0, the same pair the
        // report test expects for an order still to pay.
        assertEquals("4", order.get("orderStatus").getAsString());
        assertEquals(0, order.get("payStatus").getAsInt());
    }

    @Test
    public void lockPanelLowersTheBookedSpacesLockOnceItsKeyMatches() throws Exception {
        String me = driver("13900002617", "浙A26117");
        // lot 4's space W01 has a lock; a lock in range with another key refuses the connection
        book(me, 4, 4001);
        // The lock panel needs Bluetooth on, so the shadow adapter is switched on before the home
        // screen is built.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // parking.locks pairs the lock's address with the key used for this attempt; the next
        // value replaces it before the second tap.
        System.setProperty("parking.locks", "C8:FD:19:40:00:01=0000000000000000");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // lock_rla becomes visible once the home screen has loaded the booked order with its
            // lock.
            idleUntil(() -> main.lock_rla.getVisibility() == View.VISIBLE);
            TextView label = main.my_lock_view.findViewById(R.id.lock_button_tv2);
            assertEquals("降下地锁", label.getText().toString());
            View button = main.my_lock_view.findViewById(R.id.lock_button_iv);
            button.performClick();
            // The mismatched key ends in a dialog; dismissing it clears the way for the second
            // tap.
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
            // lockType is still empty, so the refused connection reported nothing to the server.
            assertEquals("", call("pk/order/getOngoingOrder?" + me).get("lockType").getAsString());

            // Changing the property between taps is picked up by the next tap on the same button.
            System.setProperty("parking.locks", "C8:FD:19:40:00:01=4a1f0c2e9b7d3356");
            button.performClick();
            // the lock is down: the next tap raises it, and the view reports it to the server
            idleUntil(() -> main.my_lock_view.getType() == 2);
            String lockType = "";
            // Polls the server, since the report goes out on a request thread some time after the
            // view has changed.
            for (int i = 0; i < 150 && !"0".equals(lockType); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                lockType = call("pk/order/getOngoingOrder?" + me).get("lockType").getAsString();
            }
            assertEquals("0", lockType);
        } finally {
            // Clearing the property keeps this lock setting away from other tests.
            System.clearProperty("parking.locks");
        }
    }

    @Test
    public void rentAFixedSpaceLeavesAnUnpaidRentUntilAlipayPays() throws Exception {
        String me = driver("13900002612", "浙A26112");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu position 5 opens the rent list.
        main.navigation_menu.performItemClick(null, 5, 5);
        RentSpaceActivity lots = Robolectric.buildActivity(RentSpaceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(waitShows(lots, "西湖文化广场停车场"));
        // rentSpaceList is private, so it is read by reflection to pass its first lot to
        // getSpaceDetail.
        List<RentlistBean.DataBean> shown = ReflectionHelpers.getField(lots, "rentSpaceList");
        lots.getSpaceDetail(shown.get(0));
        Intent toDetail = next(lots);
        assertEquals(RentDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        RentDetailActivity rent = Robolectric.buildActivity(RentDetailActivity.class, toDetail).setup().get();
        assertTrue(waitShows(rent, "剩余1个"));
        // the space and plate pickers answer as ChooseRentSpaceActivity / ChooseCarNumberActivity do
        JsonObject fixed = call("rent/space/getFixedSpaceList?" + me + "&lotId=1");
        FixSpaceBean.DataBean space = new com.google.gson.Gson().fromJson(
                fixed.getAsJsonArray("data").get(0), FixSpaceBean.DataBean.class);
        // 25 and 2626 are the request codes the detail screen is expected to accept for the space
        // and plate choices.
        result(rent, 25, new Intent().putExtra("chooseSpaceName", space));
        com.welvevia.inpark.bean.CarCardInfo.Data.CardInfo car = new com.welvevia.inpark.bean.CarCardInfo.Data.CardInfo("浙A26112", 0, 0);
        car.setChoosed(true);
        result(rent, 2626, new Intent().putExtra("choose_car_number", new java.util.ArrayList<>(List.of(car))));
        // With both choices made, the screen shows a 400.00 total to confirm.
        assertTrue(waitShows(rent, "确认支付400.00元"));
        rent.findViewById(R.id.sure_rent_pay).performClick();
        android.app.Dialog agree = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) agree.findViewById(R.id.xieyi_ck)).setChecked(true);
        agree.findViewById(R.id.tv_ok).performClick();
        JsonObject mine = null;
        // Polls the rent list until the new rent shows up, at most 150 rounds of looper idle plus
        // 20 ms.
        for (int i = 0; i < 150 && mine == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            JsonObject list = call("rent/space/getRentSpaceList?" + me);
            mine = list.getAsJsonArray("data").size() > 0 ? list.getAsJsonArray("data").get(0).getAsJsonObject() : null;
            Thread.sleep(20);
        }
        // Alipay's stand-in answers unpaid: the rent waits for payment and holds its space
        assertEquals("0", mine.get("orderStatus").getAsString());
        assertEquals("B2-001", mine.get("spaceNo").getAsString());
        // Lot 1's fixed-space list is empty afterwards: its one remaining space is held by this
        // unpaid rent.
        assertEquals(0, call("rent/space/getFixedSpaceList?" + me + "&lotId=1").getAsJsonArray("data").size());
    }

    @Test
    public void paymentScreenPaysNothingWithoutAMethodABalanceThatIsShortOrTheProviderAnswer() throws Exception {
        String me = driver("13900002711", "浙A27111");
        // Lot 2, space 2001, bills from the start.
        String code = book(me, 2, 2001);
        // an hour and a half parked, billed by the started hour at 8.00; 10.00 recharged into the wallet
        OldParkingRecordsTest.server.backdate(code, 90);
        call("pk/order/endParking?" + me + "&orderId=" + code + "&onceToken=" + token(me));
        // 10.00 is less than the 16.00 due, so paying from the balance must be refused.
        recharge(me, "10");

        // the order detail opens payment with the order's code
        PayParkingActivity pay = Robolectric.buildActivity(PayParkingActivity.class,
                new Intent().putExtra("order_id", code)).setup().get();
        assertTrue(waitShows(pay, "确定支付16.00元"));
        assertTrue(waitShows(pay, "余额支付(剩余10.0元)"));
        pay.findViewById(R.id.pay_parking_imme).performClick();
        // With no method picked, the tap only shows a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // Picks the balance row before paying.
        pay.findViewById(R.id.pay_account_rl).performClick();
        pay.findViewById(R.id.pay_parking_imme).performClick();
        idleUntil(() -> OldParkingRecordsTest.shows(pay.getWindow().getDecorView(), "余额不足"));
        // the server refuses a short balance, and Alipay's stand-in answers unpaid: nothing is paid
        pay.findViewById(R.id.pay_account_rl).performClick();
        pay.findViewById(R.id.pay_alipay_rl).performClick();
        pay.findViewById(R.id.pay_parking_imme).performClick();
        // A real wait plus a second of looper time let the pay answer come back before the screen
        // and the server are checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(waitShows(pay, "确定支付16.00元"));
        JsonObject order = call("pk/order/getDetail?" + me + "&orderId=" + code);
        assertEquals(0, order.get("payStatus").getAsInt());
        // The balance is still 10.00, so the refused balance payment took nothing.
        assertEquals("10.00", call("user/account/getAccountInfo?" + me).getAsJsonObject("userBalance").get("userBalance").getAsString());
    }

    @Test
    public void finishedOrderIsRatedWithStarsAndAMark() throws Exception {
        String me = driver("13900002712", "浙A27112");
        // lot 1 has 15 free minutes: ended at once, the order is finished with nothing to pay
        String code = book(me, 1, 1001);
        call("pk/order/endParking?" + me + "&orderId=" + code + "&onceToken=" + token(me));
        // The extras describe a finished order; the rate button becomes visible once the detail
        // has loaded.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent()
                .putExtra("order_id", code).putExtra("order_state", "1").putExtra("status", 1)).setup().get();
        idleUntil(() -> detail.findViewById(R.id.pingjia_parking).getVisibility() == android.view.View.VISIBLE);
        detail.findViewById(R.id.pingjia_parking).performClick();
        android.app.Dialog rate = ShadowDialog.getLatestDialog();
        android.support.v7.widget.RecyclerView marks = (android.support.v7.widget.RecyclerView) rate.findViewById(R.id.evaluate_rv);
        // without stars there is nothing to send
        assertTrue(!rate.findViewById(R.id.submit_evaluate).isEnabled());
        ((android.view.ViewGroup) rate.findViewById(R.id.evaluate_ratingbar)).getChildAt(4).performClick();
        // Picking the fifth star (child 4) makes the screen load the marks list.
        idleUntil(() -> marks.getChildCount() > 0);
        // Stars alone leave submit disabled; a mark is also needed.
        assertTrue(!rate.findViewById(R.id.submit_evaluate).isEnabled());
        android.view.View chip = marks.getChildAt(0);
        // The centre of the first chip in the list's coordinates, since getLeft and getTop are
        // relative to the list.
        float x = chip.getLeft() + chip.getWidth() / 2f;
        float y = chip.getTop() + chip.getHeight() / 2f;
        // A down event and an up event 10 ms apart at that point form a tap that goes through the
        // list's own touch handling.
        marks.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        marks.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(rate.findViewById(R.id.submit_evaluate).isEnabled());
        rate.findViewById(R.id.submit_evaluate).performClick();
        // The rate button goes away (GONE) once the server has taken the rating.
        idleUntil(() -> detail.findViewById(R.id.pingjia_parking).getVisibility() == android.view.View.GONE);
        assertEquals("1", call("pk/order/getDetail?" + me + "&orderId=" + code).get("isComment").getAsString());
    }

    @Test
    public void occupiedSpaceReportMovesTheBookingToAFreeSpace() throws Exception {
        String me = driver("13900002713", "浙A27113");
        String code = book(me, 1, 1002);
        // Set before the detail screen is created, so the screen sees it from the start.
        RuntimeEnvironment.getApplication().getSharedPreferences("record", 0).edit().putBoolean("ifFirstClickBeiZhan", true).apply();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent()
                .putExtra("order_id", code).putExtra("order_state", "0").putExtra("status", 0)).setup().get();
        assertTrue(waitShows(detail, "浙A27113"));
        detail.findViewById(R.id.if_space_beizhan).performClick();
        Intent toReport = next(detail);
        assertEquals(StallOccupyActivity.class.getName(), toReport.getComponent().getClassName());

        StallOccupyActivity report = Robolectric.buildActivity(StallOccupyActivity.class, toReport).setup().get();
        ((android.widget.EditText) report.findViewById(R.id.et_stall_content)).setText("有车停在我预约的车位上");
        // Text alone leaves submit disabled; a photo is also needed.
        assertTrue(!report.findViewById(R.id.tv_stall_).isEnabled());
        // A small 40×30 JPEG written to a temp file gives the report a real image path.
        java.io.File photo = java.io.File.createTempFile("occupied", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        com.lzy.imagepicker1.bean.ImageItem item = new com.lzy.imagepicker1.bean.ImageItem();
        item.path = photo.getAbsolutePath();
        // The picker's answer: request code 1001, with the chosen items under extra_result_items.
        report.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", new java.util.ArrayList<>(List.of(item))));
        assertTrue(report.findViewById(R.id.tv_stall_).isEnabled());
        report.findViewById(R.id.tv_stall_).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the dialog sends the report; the screen then opens payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent toPay = next(report);
        assertEquals(PayParkingActivity.class.getName(), toPay.getComponent().getClassName());
        JsonObject order = call("pk/order/getOngoingOrder?" + me);
        assertEquals(code, order.get("orderId").getAsString());
        // The same order id on a different space: the booking was moved, not replaced.
        assertTrue(order.get("spaceId").getAsInt() != 1002);
    }

    @Test
    public void mySharedSpaceOpensAndClosesItsShareFromTheList() throws Exception {
        String me = driver("13900002714", "浙A27114");
        // Registers lot 3's space P01 for sharing; the floor name is URL-encoded because it is not
        // ASCII.
        call("user/pk/space/applyShareForNew?" + me + "&lotId=3&spaceNo=P01&spaceFloor=" + URLEncoder.encode("地面", "UTF-8"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu position 0 opens my parking spaces.
        main.navigation_menu.performItemClick(null, 0, 0);
        com.welvevia.inpark.ui.myparkingspace.MyParkingSpaceActivity mine = Robolectric.buildActivity(
                com.welvevia.inpark.ui.myparkingspace.MyParkingSpaceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(waitShows(mine, "滨江星光大道停车场"));
        // The expected searchType after each tap: the first tap opens sharing (1), the second
        // closes it (0).
        String[] after = {"1", "0"};
        for (String open : after) {
            mine.findViewById(R.id.swift_iv).performClick();
            idleUntil(() -> {
                try {
                    // BooleanSupplier cannot throw checked exceptions, so a failed call is
                    // rethrown as an AssertionError.
                    return open.equals(call("user/pk/space/getInfo?" + me + "&index=1&count=10").getAsJsonArray("data").get(0).getAsJsonObject().get("searchType").getAsString());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            // the switch is flipped on the screen half a second after the answer
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // The list text follows the state the server now holds.
            assertTrue(waitShows(mine, "1".equals(open) ? "空闲中" : "已关闭共享"));
        }
    }
}
