package com.garroria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garroria.R;
import com.garroria.host.TestBackend;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.laoding.PromptDialog;
import com.garroria.utils.view.dialog.ExamineDialog;

import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Searching a place or lot and choosing a city, the lot page and booking a space on the floor
 * map, and my orders, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LotBookingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.server();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        StartChainTest.waitFor(done);
    }

    /** Lays the list out and taps row i, as a finger would. */
    static void tapRow(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started, past the location permission requests. */
    static Intent nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    static String shown(Activity a) {
        return StartChainTest.texts(a.getWindow().getDecorView());
    }

    static String shown(Dialog d) {
        return StartChainTest.texts(d.getWindow().getDecorView());
    }

    /** The latest dialog, once it shows one of the texts. */
    static Dialog dialogWith(String... texts) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && java.util.Arrays.stream(texts).anyMatch(shown(ShadowDialog.getLatestDialog())::contains));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Books on the floor map; the booked dialog. In the space's last hours before it closes the
     * app first tells when, and the user goes on.
     */
    static Dialog bookOnTheMap(SpaceMapActivity map) throws InterruptedException {
        tap(map.spacemapAppoint);
        if (!shown(dialogWith("预约成功", "关闭")).contains("预约成功")) {
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        }
        return dialogWith("预约成功");
    }

    /** Signs in and gives the user a default car, as the car pages do. */
    static void signInWithCar(String mobile, String carNo) throws Exception {
        AccountPagesTest.signIn(mobile);
        TreeMap<String, String> map = AccountPagesTest.user();
        map.put("carNo", carNo);
        map.put("status", "1");
        AccountPagesTest.api().addCarNo(DataUtil.getSignMap(map)).toBlocking().first().close();
    }

    @Test
    public void searchALotInAnotherCity() throws Exception {
        AccountPagesTest.signIn("13800000071");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Its own search bar only: not the old version's second one (搜索目的地 / 取消).
        assertFalse(shown(search).contains("取消"));

        // The city button opens the city list; picking 北京市 comes back to the search.
        tap(search.searchCityLl);
        Intent toCity = nextScreen();
        assertEquals(ChooseCityActivity.class.getName(), toCity.getComponent().getClassName());
        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class, toCity).setup().get();
        RecyclerView cities = choose.findViewById(R.id.choosecity_rv);
        waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() > 1);
        tapRow(cities, 1);
        assertTrue(choose.isFinishing());
        shadowOf(search).receiveResult(toCity, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("北京市", search.searchCity.getText().toString());

        // Typing searches that city's lots.
        ((EditText) search.findViewById(R.id.search_et)).setText("王府井");
        RecyclerView found = search.findViewById(R.id.refresh_rv);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        assertTrue(shown(search).contains("王府井停车场"));
    }

    /** Searches a word that finds the one lot of that name, and gives the list of what was found. */
    private static RecyclerView searchTheOneLot(String word, String name) throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText(word);
        RecyclerView found = search.findViewById(R.id.refresh_rv);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1 && shown(search).contains(name));
        return found;
    }

    @Test
    public void aLotTheAppOnlyNavigatesToOpensFromTheSearch() throws Exception {
        AccountPagesTest.signIn("13800000074");
        RecyclerView found = searchTheOneLot("湖滨", "湖滨公共停车场");
        // No contract page: the lot's own page, where the user may navigate there.
        tapRow(found, 0);
        Intent[] next = new Intent[1];
        ShareSpaceTest.waitFor(() -> next[0] != null || (next[0] = nextScreen()) != null);
        assertEquals(SecondAppointActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("11", next[0].getStringExtra("id"));
    }

    @Test
    public void aLotForItsRegisteredUsersOpensOnceTheUserHasApplied() throws Exception {
        AccountPagesTest.signIn("13800000075");
        RecyclerView found = searchTheOneLot("梧桐苑", "梧桐苑小区停车场");
        // Not yet one of its users: the registration dialog, and no lot page.
        tapRow(found, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExamineDialog);
        Dialog examine = ShadowDialog.getLatestDialog();
        assertEquals(null, nextScreen());
        ((EditText) examine.findViewById(R.id.examine_name)).setText("王芳");
        ((EditText) examine.findViewById(R.id.examine_phone)).setText("13800000075");
        tap(examine.findViewById(R.id.examine_all));
        assertTrue(examine.isShowing());
        ((EditText) examine.findViewById(R.id.examine_address)).setText("梧桐苑3幢");
        tap(examine.findViewById(R.id.examine_all));
        // Applied: the dialog closes and the lot's page opens.
        Intent[] next = new Intent[1];
        ShareSpaceTest.waitFor(() -> next[0] != null || (next[0] = nextScreen()) != null);
        assertTrue(!examine.isShowing());
        assertEquals(SecondAppointActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("13", next[0].getStringExtra("id"));
    }

    @Test
    public void bookASpaceOnTheFloorMapThenSeeItInMyOrders() throws Exception {
        signInWithCar("13800000072", "浙A12345");
        Intent toLot = new Intent(app, SecondAppointActivity.class).putExtra("id", "2").putExtra("type", "1")
                .putExtra("lat", "30.2770").putExtra("lng", "120.1636");
        SecondAppointActivity lot = Robolectric.buildActivity(SecondAppointActivity.class, toLot).setup().get();
        waitFor(() -> lot.dataList.size() > 0 && shown(lot).contains("武林广场地下停车场"));

        // The map button opens the floor map of the chosen space.
        tap(lot.appoint_map);
        Intent toMap = nextScreen();
        assertEquals(SpaceMapActivity.class.getName(), toMap.getComponent().getClassName());
        SpaceMapActivity map = Robolectric.buildActivity(SpaceMapActivity.class, toMap).setup().get();
        waitFor(() -> map.spaceBean != null && "浙A12345".equals(map.spacemapCarnum.getText().toString()));

        Dialog done = bookOnTheMap(map);
        tap(done.findViewById(R.id.tv_ok));
        Intent toOrders = nextScreen();
        assertEquals(PersonOrderActivity.class.getName(), toOrders.getComponent().getClassName());

        PersonOrderActivity orders = Robolectric.buildActivity(PersonOrderActivity.class, toOrders).setup().get();
        waitFor(() -> shown(orders).contains("武林广场地下停车场"));
    }

    /** Whether a loading box is still showing over the screen. */
    private static boolean loadingShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PromptDialog && d.isShowing());
    }

    @Test
    public void theLotPageLoadingClosesOnItsAnswersAndItBooks() throws Exception {
        signInWithCar("13800000076", "浙A12347");
        // The home's lot row opens the lot page with the lot and the location.
        Intent toLot = new Intent(app, SecondAppointActivity.class).putExtra("id", "1")
                .putExtra("lat", "30.2763").putExtra("lng", "120.169");
        SecondAppointActivity lot = Robolectric.buildActivity(SecondAppointActivity.class, toLot).setup().get();
        waitFor(() -> lot.dataList.size() > 0);
        assertFalse(loadingShown());

        tap(lot.findViewById(R.id.option_appoint));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shown(ShadowDialog.getLatestDialog()).contains("确定预约"));
        // the space is open all day: it closes at the day's end
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        assertTrue(shown(ShadowDialog.getLatestDialog()).contains("该车位" + today + " 23:59:59关闭"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> shown(ShadowDialog.getLatestDialog()).contains("预约成功"));
        assertFalse(loadingShown());
    }

    @Test
    public void theSpacePageShowsTheSpaceAndBooksIt() throws Exception {
        signInWithCar("13800000073", "浙A12346");
        // A recommended space on home opens its page with the space and its lot.
        Intent toPage = new Intent(app, ParkLotDetailsActivity.class).putExtra("id", "1001").putExtra("isOnLine", "1")
                .putExtra("lotId", "1");
        ParkLotDetailsActivity page = Robolectric.buildActivity(ParkLotDetailsActivity.class, toPage).setup().get();
        waitFor(() -> page.parklotdetailsBottomll.isShown() && "浙A12346".equals(page.parklotdetailsCarnum.getText().toString()));
        // The page tells what the lot charges and when the space is open.
        waitFor(() -> shown(page).contains("15分钟内免费") && shown(page).contains("周日\n00:00-24:00"));
        String shown = shown(page);
        assertTrue(shown.contains("西湖文化广场停车场\n") && shown.contains("5.00\n元/小时") && shown.contains("负一层·B1-001"));
        for (View v : new View[]{page.parklotdetailsName, page.parklotdetailsPrice, page.parklotdetailsAppoint}) {
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        }

        // 预约 books the space with the car; the answer leads to my orders.
        tap(page.parklotdetailsAppoint);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shown(ShadowDialog.getLatestDialog()).contains("立即查看"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Intent toOrders = nextScreen();
        assertEquals(PersonOrderActivity.class.getName(), toOrders.getComponent().getClassName());
        PersonOrderActivity orders = Robolectric.buildActivity(PersonOrderActivity.class, toOrders).setup().get();
        waitFor(() -> shown(orders).contains("西湖文化广场停车场"));
    }

    @Test
    public void aCarChosenOnTheSpacePageBooksTheSpace() throws Exception {
        AccountPagesTest.signIn("13800000077");
        Intent toPage = new Intent(app, ParkLotDetailsActivity.class).putExtra("id", "3001").putExtra("isOnLine", "1")
                .putExtra("lotId", "3");
        ParkLotDetailsActivity page = Robolectric.buildActivity(ParkLotDetailsActivity.class, toPage).setup().get();
        waitFor(() -> page.spaceBean != null && shown(page).contains("地面·P01"));
        // No default car on opening: the user adds one on the car pages, then picks it from the plate row.
        TreeMap<String, String> car = AccountPagesTest.user();
        car.put("carNo", "浙A12348");
        AccountPagesTest.api().addCarNo(DataUtil.getSignMap(car)).toBlocking().first().close();
        tap(page.parklotdetailsCarnum);
        Intent toChooser = nextScreen();
        SecondChooseDefalutCarNumActivity chooser = Robolectric.buildActivity(SecondChooseDefalutCarNumActivity.class, toChooser).setup().get();
        waitFor(() -> shown(chooser).contains("浙A12348"));
        tap(RunningOrderTest.firstRow(chooser.findViewById(R.id.refresh_rv), R.id.carlist_ll));
        shadowOf(page).receiveResult(toChooser, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("浙A12348", page.parklotdetailsCarnum.getText().toString());

        // 预约 now books the space with the chosen car.
        tap(page.parklotdetailsAppoint);
        dialogWith("立即查看");
    }
}
