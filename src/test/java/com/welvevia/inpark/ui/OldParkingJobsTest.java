package com.welvevia.inpark.ui;

import static com.welvevia.inpark.ui.OldParkingRecordsTest.appUser;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.call;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.login;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garroria.R;
import com.garroria.host.TestBackend;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.util.List;

/** The older version's running order, rent and share jobs, started as the old home starts them. */
@RunWith(RobolectricTestRunner.class)
public class OldParkingJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.server();
        OldParkingRecordsTest.startServer();
    }

    private static String driver(String mobile, String plate) throws Exception {
        String me = login(mobile);
        call("user/addCarNo?" + me + "&carNo=" + URLEncoder.encode(plate, "UTF-8"));
        appUser(me);
        return me;
    }

    private static String token(String me) throws Exception {
        return call("sys/createOnceToken?" + me).get("onceToken").getAsString();
    }

    private static Intent next(Activity a) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            // answers come from the queue's threads; some screens go on after a short delay
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent it = shadowOf(a).getNextStartedActivity();
            if (it != null) {
                return it;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void result(Activity a, int request, Intent data) {
        ReflectionHelpers.callInstanceMethod(a, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, request),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK), ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    @Test
    public void runningOrderEndsFromItsRecordAndGoesToPayment() throws Exception {
        String me = driver("13900002611", "浙A26111");
        String carId = call("user/getCarNo?" + me).getAsJsonArray("carInfo").get(0).getAsJsonObject().get("carId").getAsString();
        // lot 2 has no free minutes: the booking is parking (and billed) at once
        call("pk/order/create?" + me + "&lotId=2&spaceId=2002&carId=" + carId + "&onceToken=" + token(me));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigation_menu.performItemClick(null, 1, 1);
        ParkingRecordActivity records = Robolectric.buildActivity(ParkingRecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(waitShows(records, "浙A26111"));
        records.findViewById(R.id.parking_record_swipe_menu).performClick();
        Intent toDetail = next(records);
        assertEquals(OrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup().get();
        assertTrue(waitShows(detail, "结束停车"));
        detail.findViewById(R.id.detail_parking_bt).performClick();
        Intent toPay = next(detail);
        assertEquals(PayParkingActivity.class.getName(), toPay.getComponent().getClassName());
        JsonObject order = call("pk/order/getOngoingOrder?" + me);
        assertEquals("4", order.get("orderStatus").getAsString());
        assertEquals(0, order.get("payStatus").getAsInt());
    }

    @Test
    public void rentAFixedSpaceLeavesAnUnpaidRentUntilAlipayPays() throws Exception {
        String me = driver("13900002612", "浙A26112");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigation_menu.performItemClick(null, 5, 5);
        RentSpaceActivity lots = Robolectric.buildActivity(RentSpaceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(waitShows(lots, "西湖文化广场停车场"));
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
        result(rent, 25, new Intent().putExtra("chooseSpaceName", space));
        com.welvevia.inpark.bean.CarCardInfo.Data.CardInfo car = new com.welvevia.inpark.bean.CarCardInfo.Data.CardInfo("浙A26112", 0, 0);
        car.setChoosed(true);
        result(rent, 2626, new Intent().putExtra("choose_car_number", new java.util.ArrayList<>(List.of(car))));
        assertTrue(waitShows(rent, "确认支付400.00元"));
        rent.findViewById(R.id.sure_rent_pay).performClick();
        android.app.Dialog agree = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) agree.findViewById(R.id.xieyi_ck)).setChecked(true);
        agree.findViewById(R.id.tv_ok).performClick();
        JsonObject mine = null;
        for (int i = 0; i < 150 && mine == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            JsonObject list = call("rent/space/getRentSpaceList?" + me);
            mine = list.getAsJsonArray("data").size() > 0 ? list.getAsJsonArray("data").get(0).getAsJsonObject() : null;
            Thread.sleep(20);
        }
        // Alipay's stand-in answers unpaid: the rent waits for payment and holds its space
        assertEquals("0", mine.get("orderStatus").getAsString());
        assertEquals("B2-001", mine.get("spaceNo").getAsString());
        assertEquals(0, call("rent/space/getFixedSpaceList?" + me + "&lotId=1").getAsJsonArray("data").size());
    }
}
