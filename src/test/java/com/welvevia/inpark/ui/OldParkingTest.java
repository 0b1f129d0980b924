/*
 * Robolectric UI tests that walk the older home screen's parking flows against a server started
 * through OldParkingRecordsTest, then check the outcome on that server with call(). Each test
 * first registers its own driver with a distinct phone and plate, and passes the query string that
 * driver() returns to every call. Screens are chained by reading the intent each activity starts
 * and building the next activity from it. The main looper is pumped in bounded polling loops so
 * that server replies can reach the views before anything is asserted.
 */
package com.welvevia.inpark.ui;

import static com.welvevia.inpark.ui.OldParkingRecordsTest.call;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.driver;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.next;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.shows;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.token;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garroria.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welvevia.inpark.bean.CarCardInfo;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.bean.SpaceFloorBean;
import com.welvevia.inpark.bean.orderbean.ParkingBean;
import com.welvevia.inpark.ui.parkingrecord.ParkingRecordActivity;
import com.welvevia.inpark.ui.stopmmediately.OrderDetailActivity;
import com.welvevia.inpark.ui.stopmmediately.ParkingCarActivity;
import com.welvevia.inpark.ui.stopmmediately.PayParkingActivity;
import com.welvevia.inpark.ui.stopmmediately.SpaceMapActivity;
import com.welvevia.inpark.ui.stopmmediately.StopImmediatelyActivity;
import com.welvevia.inpark.widget.customview.CustomSpaceView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The older version's parking jobs, started as the old home screen starts them. */
@RunWith(RobolectricTestRunner.class)
public class OldParkingTest {

    /**
     * Runs once before any test in the class, because driver, call and every screen under test
     * need the server to be running.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        OldParkingRecordsTest.startServer();
    }

    /**
     * Returns the driver's running order; me is appended as the query string, in the same form the
     * other calls here use.
     */
    private static JsonObject ongoing(String me) throws Exception {
        return call("pk/order/getOngoingOrder?" + me);
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order, and
     * returns the first TextView whose text contains the given text (a substring match, not an
     * exact one). Returns null when nothing matches, so callers should first wait for the text to
     * appear with waitShows.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * Polls for at most 150 rounds. Each round advances the main looper's clock by 100 ms, so
     * delayed posts also fire, and sleeps 20 ms so background replies can post back. That bounds
     * the wait to about 15 s of simulated time and 3 s of real time, and returns whether the
     * activity finished rather than hanging.
     */
    private static boolean waitFinished(Activity a) throws InterruptedException {
        for (int i = 0; i < 150 && !a.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return a.isFinishing();
    }

    /**
     * Starts from the home screen's park button, opens the named lot from the nearby list,
     * confirms in the dialog, and expects the lot's first free space B1-001 to be booked.
     */
    @Test
    public void parkNowFindsNearbyLotsAndBooksTheFirstFreeSpace() throws Exception {
        String me = driver("13900000221", "浙A22101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the work posted during startup run before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.onClick(main.parking_button);
        // Robolectric hands back and removes the next started intent, so each screen's launch is
        // read exactly once.
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(StopImmediatelyActivity.class.getName(), toList.getComponent().getClassName());

        StopImmediatelyActivity list = Robolectric.buildActivity(StopImmediatelyActivity.class, toList).setup().visible().get();
        assertTrue(waitShows(list, "西湖文化广场停车场"));
        View row = find(list.getWindow().getDecorView(), "西湖文化广场停车场");
        // Climbs from the matching TextView to the RecyclerView's direct child, so the click lands
        // on the list row itself and not on the text inside it.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent toLot = next(list);
        assertEquals(ParkingCarActivity.class.getName(), toLot.getComponent().getClassName());

        ParkingCarActivity lot = Robolectric.buildActivity(ParkingCarActivity.class, toLot).setup().visible().get();
        // The lot screen shows the chosen space as floor name, the "・" separator, then the space
        // number, before anything is booked.
        assertTrue(waitShows(lot, "负一层・B1-001"));
        assertTrue(waitShows(lot, "浙A22101"));
        lot.findViewById(R.id.choose_parking_sure).performClick();
        // The booking is submitted only by the confirmation dialog's OK button, not by the first
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.opentime_ok).performClick();
        assertTrue(waitFinished(lot));
        // Both the result code the lot screen finishes with and the server's ongoing order for
        // this driver must confirm the booking: space B1-001 with orderStatus "0".
        assertEquals(1005, shadowOf(lot).getResultCode());
        JsonObject order = ongoing(me);
        assertEquals("负一层・B1-001", order.get("spaceInfo").getAsString());
        assertEquals("0", order.get("orderStatus").getAsString());
    }

    /**
     * Opens the floor map of lot 3 directly, with the driver's first car as the chosen card, then
     * picks the second carport and books it.
     */
    @Test
    public void floorMapBooksTheChosenSpace() throws Exception {
        String me = driver("13900000222", "浙A22202");
        // The car id comes from the first entry of the driver's car list; the card takes it as an
        // int, so a non-numeric id would make parseInt throw.
        String carId = call("user/getCarNo?" + me).getAsJsonArray("carInfo").get(0).getAsJsonObject().get("carId").getAsString();
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SpaceMapActivity.class);
        it.putExtra("lotId", "3");
        it.putExtra("type", 1);
        it.putExtra("chooseCarCard", new CarCardInfo.Data.CardInfo("浙A22202", Integer.parseInt(carId), 1));
        SpaceMapActivity map = Robolectric.buildActivity(SpaceMapActivity.class, it).setup().visible().get();
        // Index 1 is the floor's second carport. Asserting that it is P02 makes a reordered floor
        // fail here instead of booking another space.
        ParkingBean.CarportsBean p02 = mapFloor(map).getCarports().get(1);
        assertEquals("P02", p02.getShowContent());
        // Calls the selection callback directly instead of tapping inside the custom map view.
        map.onChooseSpace(p02);
        // The screen shows the floor and space as "地面 · P02", with spaces around the dot. The
        // server stores "地面・P02", with a different dot and no spaces, as the last assertion
        // expects.
        assertTrue(shows(map.getWindow().getDecorView(), "地面 · P02"));
        map.findViewById(R.id.map_yuyue_bt).performClick();
        assertTrue(waitFinished(map));
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals("地面・P02", ongoing(me).get("spaceInfo").getAsString());
    }

    /**
     * An order created through the API, in a lot billed from the start, must appear in the records
     * list, and its detail screen must offer to end parking.
     */
    @Test
    public void runningOrderShowsInTheRecordsAndItsDetail() throws Exception {
        String me = driver("13900000223", "浙A22303");
        String token = token(me);
        JsonObject car = call("user/getCarNo?" + me).getAsJsonArray("carInfo").get(0).getAsJsonObject();
        // lot 2 has no free minutes: the booking is billed at once
        call("pk/order/create?" + me + "&lotId=2&spaceId=2001&carId=" + car.get("carId").getAsString() + "&onceToken=" + token);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second navigation item, at position 1, opens the parking records.
        main.navigation_menu.performItemClick(null, 1, 1);
        Intent toRecords = shadowOf(main).getNextStartedActivity();
        assertEquals(ParkingRecordActivity.class.getName(), toRecords.getComponent().getClassName());
        ParkingRecordActivity records = Robolectric.buildActivity(ParkingRecordActivity.class, toRecords).setup().visible().get();
        // The plate appears only after the records have loaded from the server.
        assertTrue(waitShows(records, "浙A22303"));
        // the row opens the order as VehicleFragment does for a running order
        JsonObject running = ongoing(me);
        // The order id is taken from the server's ongoing order, not from the list row, so the
        // detail screen is opened for exactly that order.
        Intent toDetail = new Intent(records, OrderDetailActivity.class).putExtra("order_id", running.get("orderId").getAsString())
                .putExtra("order_state", "3").putExtra("status", 0);

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup().visible().get();
        // A running order's detail screen shows the end-parking label.
        assertTrue(waitShows(detail, "结束停车"));
    }

    /**
     * Polls at most 150 times, about 3 s of sleep, reading the custom view's private spaceBean
     * field by reflection until it is set. idle() only runs tasks that are already due and does
     * not advance the clock. A null return means the floor never loaded, and the caller's
     * getCarports then throws.
     */
    private static ParkingBean mapFloor(SpaceMapActivity map) throws InterruptedException {
        CustomSpaceView view = map.findViewById(R.id.custom_spaceview);
        ParkingBean floor = null;
        for (int i = 0; i < 150 && floor == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            floor = ReflectionHelpers.getField(view, "spaceBean");
            Thread.sleep(20);
        }
        return floor;
    }

    /**
     * Checks two cases: with no space left to choose, the lot screen still offers the map; and a
     * space chosen with its floor makes the map open on that floor.
     */
    @Test
    public void theMapOpensOnTheChosenSpacesFloorOrWithNoSpaceLeftToChoose() throws Exception {
        // lot 4's one space to park on is taken after the list showed it free
        OldParkingJobsTest.book(driver("13900000225", "浙A22505"), 4, 4001);
        // This driver is registered after the other driver has booked space 4001, so the lot it
        // opens has no free space left.
        driver("13900000224", "浙A22404");
        // The lot is built with Gson from literal JSON, so the lot screen opens without going
        // through the nearby list.
        ParkingInfo lot = new Gson().fromJson("{\"lotId\":\"4\",\"name\":\"王府井停车场\",\"type\":\"2\",\"mapStatus\":\"1\",\"normalPrice\":\"10\"}", ParkingInfo.class);
        ParkingCarActivity full = Robolectric.buildActivity(ParkingCarActivity.class, new Intent().putExtra("parkingInfo", lot)).setup().visible().get();
        // W01 still appears although it is taken, so the page has loaded before the map button is
        // tapped.
        assertTrue(waitShows(full, "W01"));
        full.findViewById(R.id.tv_right1).performClick();
        assertEquals(SpaceMapActivity.class.getName(), next(full).getComponent().getClassName());

        // B2-001, chosen on the lot's page, opens the map on its own floor
        ParkingBean.CarportsBean b2 = new ParkingBean.CarportsBean();
        // Only the space id is set; in lot 1, space 1004 is expected to show as B2-001.
        b2.setSpaceId("1004");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SpaceMapActivity.class).putExtra("lotId", "1").putExtra("type", 1)
                .putExtra("choosedSpace", b2).putExtra("chooseFloor", new SpaceFloorBean.DataBean("负二层", true));
        SpaceMapActivity map = Robolectric.buildActivity(SpaceMapActivity.class, it).setup().visible().get();
        // B2-001 being the first carport proves that the map loaded the chosen floor 负二层 and not
        // the lot's first floor.
        assertEquals("B2-001", mapFloor(map).getCarports().get(0).getShowContent());
    }
}
