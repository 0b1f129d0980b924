/*
 * Tests the home screen's map markers, the plate limit bar, the bottom sheet, the order page and
 * the collection tab under Robolectric, with the test backend answering. openHome() builds
 * HomeActivity, grants the permissions it asks for, stores its AMap and waits until markers and
 * the sheet's icons have loaded. Every test must call it before using home or map. The tests reach
 * the sheet and its pages through static fragment instances. route() takes the next started
 * activity off the application's queue. The parking.location system property moves the user's
 * location and is cleared after each test.
 */
package com.garroria.ui;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garroria.R;
import com.garroria.bean.HomeBean;
import com.garroria.fragment.CollectionFragment;
import com.garroria.fragment.OrderFragment;
import com.garroria.fragment.SendStopCarFragment;
import com.garroria.fragment.TestFragment;
import com.garroria.host.TestBackend;
import com.garroria.utils.view.dialog.PermissionDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.garroria.ui.ShareSpaceTest.findText;
import static com.garroria.ui.ShareSpaceTest.waitFor;
import static com.garroria.ui.StartChainTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: the map, its bottom sheet and my collection. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so every screen's request has the test backend to answer it.
        TestBackend.server();
    }

    @After
    public void hereAgain() {
        // Removes any location override a test set, so the next test does not inherit that
        // position.
        System.clearProperty("parking.location");
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until openHome() runs; the same holds for map below.
     */
    private HomeActivity home;
    private AMap map;

    /** Opens home as the guide/ad screen does; the user allows the permissions the app asks for. */
    private void openHome() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // Grants the permissions first, then confirms every PermissionDialog that is showing.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PermissionDialog) {
                d.findViewById(R.id.permision_submit).performClick();
            }
        }
        map = ((MapView) home.findViewById(R.id.mapview)).getMap();
        // Waits for more than one lot marker and for the sheet's icon row with 车位租赁. After this
        // the sheet fragment has a view that findText can search.
        waitFor(() -> lots().size() > 1 && SendStopCarFragment.sendStopCarFragment.getView() != null
                && findText(SendStopCarFragment.sendStopCarFragment.getView(), "车位租赁") != null);
    }

    /** The names of the map's lot and station markers. */
    private List<String> lots() {
        List<String> names = new ArrayList<>();
        // Keeps only markers whose attached object is a lot or station. Other markers, such as the
        // user's own location marker, are skipped.
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof HomeBean.DataBean.NearListBean) {
                names.add(((HomeBean.DataBean.NearListBean) m.getObject()).getName());
            }
        }
        return names;
    }

    /** Taps an icon of the sheet's server icon row. */
    private void tapIcon(String title) {
        // Expects the label and its R.id.top_icon to share a parent. A title that is not shown
        // gives a null label and the next line throws.
        View label = findText(SendStopCarFragment.sendStopCarFragment.getView(), title);
        ((View) label.getParent()).findViewById(R.id.top_icon).performClick();
    }

    private String route() {
        // getNextStartedActivity removes the intent it returns, so each call reads a different
        // start, or null once none are left.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void mapShowsLotsStationsTrafficAndTheCitysLimits() throws Exception {
        openHome();
        assertTrue(lots().contains("西湖文化广场停车场"));
        assertTrue(lots().contains("武林广场地下停车场"));
        // Hangzhou's limited plate endings of the day (none at the weekend).
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        View limits = home.findViewById(R.id.home_limitLl);
        if (day >= 1 && day <= 5) {
            assertEquals(View.VISIBLE, limits.getVisibility());
            assertEquals(String.valueOf(day), ((TextView) home.findViewById(R.id.home_limit1)).getText().toString());
            assertEquals(String.valueOf((10 - day) % 10), ((TextView) home.findViewById(R.id.home_limit2)).getText().toString());
        } else {
            assertEquals(View.GONE, limits.getVisibility());
        }

        // The first tap turns traffic on and the second turns it off.
        home.findViewById(R.id.home_dingweiIv).performClick();
        assertTrue(map.isTrafficEnabled());
        Thread.sleep(1000); // a view takes one tap a second
        home.findViewById(R.id.home_dingweiIv).performClick();
        assertFalse(map.isTrafficEnabled());

        // The rent lots; then, with fuel stations on, the lots for sale and the stations.
        tapIcon("车位租赁");
        // In rent mode the rent lot appears and the ordinary lot's marker is gone.
        waitFor(() -> lots().contains("滨江星光大道停车场") && !lots().contains("武林广场地下停车场"));
        // Turns fuel stations on; the sale icon is waited for before it is tapped.
        home.findViewById(R.id.home_oil).performClick();
        waitFor(() -> findText(SendStopCarFragment.sendStopCarFragment.getView(), "车位买卖") != null);
        tapIcon("车位买卖");
        waitFor(() -> lots().contains("王府井停车场") && lots().contains("中石化文三路加油站"));
    }

    @Test
    public void sheetShowsIconsRecommendedSpacesAndTheLotList() throws Exception {
        // Signed in, so the sheet has recommended spaces. Signed out, type2_rv1 is absent.
        AccountPagesTest.signIn("13800000232");
        openHome();
        View sheet = SendStopCarFragment.sendStopCarFragment.getView();
        waitFor(() -> sheet.findViewById(R.id.type2_rv1) != null);
        String shown = texts(sheet);
        for (String icon : new String[]{"预约车位", "共享车位", "车位租赁", "车位买卖", "临停缴费", "无感加油"}) {
            assertTrue(shown.contains(icon));
        }
        assertTrue(shown.contains("王府井停车场\n负一层  W01"));
        RecyclerView list = sheet.findViewById(R.id.refresh_rv);
        // Reads the lot list through its adapter's data, which does not depend on layout.
        List<?> lots = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals("西湖文化广场停车场", ((HomeBean.DataBean.NearListBean) lots.get(0)).getName());

        // A recommended space opens its details.
        RecyclerView rv = sheet.findViewById(R.id.type2_rv1);
        rv.measure(0, 0);
        // Without measure and layout the RecyclerView has no children and getChildAt(0) would be
        // null.
        rv.layout(0, 0, 1000, 1000);
        rv.getChildAt(0).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(ParkLotDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The recommended space opens its details with that space's id, 4001.
        assertEquals("4001", details.getStringExtra("id"));
    }

    @Test
    public void theOrderPageWithoutAnOrderShowsNoOrderButtons() throws Exception {
        AccountPagesTest.signIn("13800000234");
        openHome();
        // The pass list gives the sheet its second page; the user has no running order.
        waitFor(() -> OrderFragment.orderFragment != null && OrderFragment.orderFragment.getActivity() == home
                && ((ViewGroup) OrderFragment.orderFragment.getView().findViewById(R.id.order_container)).getChildCount() > 0);
        View page = OrderFragment.orderFragment.getView();
        assertTrue(page.findViewById(R.id.order_container).isShown());
        // None of the running-order buttons on the page may be visible.
        for (int id : new int[]{R.id.bottomsheet_qurLl, R.id.bottomsheet_mapLl, R.id.bottomsheet_locationLl, R.id.bottomsheet_orderLl, R.id.bottomsheet_cancle}) {
            assertFalse(page.findViewById(id).isShown());
        }
    }

    @Test
    public void collectedSpaceIsInMyCollectionAndOnTheAddButton() throws Exception {
        AccountPagesTest.signIn("13800000233");
        openHome();
        Intent intent = new Intent(app, ParkLotDetailsActivity.class)
                .putExtra("id", "4001").putExtra("isOnLine", "0").putExtra("lotId", "4");
        ParkLotDetailsActivity details = Robolectric.buildActivity(ParkLotDetailsActivity.class, intent).setup().get();
        // Waits for the space to load before tapping the collect button.
        waitFor(() -> details.spaceBean != null);
        details.findViewById(R.id.parklotdetails_iv).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // The stopcar tab shows the collection; the test waits for the collected space, listed as
        // free.
        home.findViewById(R.id.stopcar).performClick();
        waitFor(() -> CollectionFragment.collectionFragment != null
                && texts(CollectionFragment.collectionFragment.getView()).contains("王府井停车场\n负一层·W01\n空闲中"));

        // Back on the map, the add button takes the one collected space: the map moves there.
        home.findViewById(R.id.home).performClick();
        // With one collected space, the add button moves the camera to it: a latitude within 0.01
        // of 39.914.
        home.findViewById(R.id.home_addIv).performClick();
        waitFor(() -> Math.abs(map.getCameraPosition().target.latitude - 39.914) < 0.01);
    }

    @Test
    public void signedOutAndUnknownCityPaths() throws Exception {
        // Shanghai has no limits on the server: the limit bar goes away.
        System.setProperty("parking.location", "31.2351,121.4882");
        openHome();
        // The limit bar is hidden after the server's answer arrives, so the test waits rather than
        // checking at once.
        waitFor(() -> home.findViewById(R.id.home_limitLl).getVisibility() == View.GONE);
        // Signed out: no recommended spaces; the collection tab and the add button ask to sign in.
        assertNull(SendStopCarFragment.sendStopCarFragment.getView().findViewById(R.id.type2_rv1));
        // Signed out, the tab and the add button below each start LoginActivity.
        home.findViewById(R.id.stopcar).performClick();
        assertEquals(LoginActivity.class.getName(), route());
        home.findViewById(R.id.home_addIv).performClick();
        assertEquals(LoginActivity.class.getName(), route());
    }

    @Test
    public void tappingMyOwnLocationMarkerOpensNothing() throws Exception {
        AccountPagesTest.signIn("13800000235");
        openHome();
        // Drains every queued start, so that the check after the tap sees only what the tap
        // started.
        while (route() != null) {
            // earlier screens are not followed here
        }
        // A finger's tap on the user's own location marker: no lot, so nothing opens and the map stays.
        PointF at = map.toScreen(new LatLng(TestFragment.testFragment.mLatitude, TestFragment.testFragment.mLongitude));
        View mapView = home.findViewById(R.id.mapview);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 80 ms apart make up a tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, at.x, at.y, 0));
        // Runs the work posted to the main looper, so any screen the tap opens is queued before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(route());
        assertTrue(lots().contains("西湖文化广场停车场"));
    }
}
