package com.garroria.ui;

import static com.garroria.ui.LotBookingTest.nextScreen;
import static com.garroria.ui.LotBookingTest.shown;
import static com.garroria.ui.LotBookingTest.tap;
import static com.garroria.ui.ShareSpaceTest.opened;
import static com.garroria.ui.ShareSpaceTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.garroria.R;
import com.garroria.utils.laoding.PromptDialog;
import com.garroria.utils.view.dialog.PassWordDialog;
import com.garroria.utils.view.dialog.PermissionDialog;
import com.jungly.gridpasswordview.GridPasswordView;
import com.garroria.adapter.BussinessAdapter;
import com.garroria.bean.HomeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garroria.fragment.CollectionFragment;
import com.garroria.fragment.SendStopCarFragment;
import com.garroria.fragment.TestFragment;
import com.garroria.host.TestBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Monthly space rental, buying a space (my buy orders) and offering my space for sale,
 * against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SpaceTradeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.server();
    }

    /** A finger's tap on a drawn space map at (x, y). */
    static void fingerOn(View map, float x, float y) {
        long t0 = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The latest showing dialog with that text (a loading box may show over it). */
    static Dialog dialogShowing(String text) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && shown(d).contains(text)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The list in the view tree whose adapter is of the given class. */
    static RecyclerView listOf(View root, Class<?> adapter) {
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = listOf(((ViewGroup) root).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The lot list's first space on sale: 购买 and the deposit agreement, then the pay dialog. */
    static Dialog depositPay(SecondAppointActivity lot) throws InterruptedException {
        tap(RunningOrderTest.firstRow(lot.findViewById(R.id.refresh_rv), R.id.stickcar_ll));
        tap(lot.findViewById(R.id.option_appoint));
        Dialog buy = dialogShowing("定金合同");
        tap(buy.findViewById(R.id.fl));
        tap(buy.findViewById(R.id.buydialog_submit));
        return dialogShowing("立即支付5000.00元");
    }

    @Test
    public void rentASpaceByTheMonth() throws Exception {
        LotBookingTest.signInWithCar("13800000101", "浙A5R301");
        // The lot's rent list (map mode 2); the row's period opens the space's details.
        Intent toLot = new Intent(RuntimeEnvironment.getApplication(), SecondAppointActivity.class).putExtra("id", "3")
                .putExtra("type", "2").putExtra("lat", "30.2587").putExtra("lng", "120.1300");
        SecondAppointActivity lot = Robolectric.buildActivity(SecondAppointActivity.class, toLot).setup().get();
        waitFor(() -> lot.dataList.size() > 0 && shown(lot).contains("P03"));
        RecyclerView rows = lot.findViewById(R.id.refresh_rv);
        LotBookingTest.tapRow(rows, 0);
        // 租赁 on the chosen row opens the lease dialog at the space's month price.
        tap(lot.findViewById(R.id.option_appoint));
        Dialog fromList = dialogShowing("租赁车位");
        assertTrue(shown(fromList).contains("300"));
        fromList.dismiss();
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stickcar_hint));
        RentSpaceDetailsActivity details = opened(RentSpaceDetailsActivity.class);
        waitFor(() -> shown(details).contains("300元/月") && shown(details).contains("可租12个月"));

        // Renting: the lease dialog takes three months and the car, the pay dialog asks their price.
        tap(details.rentdetailsSubmit);
        Dialog lease = dialogShowing("300");
        tap(lease.findViewById(R.id.leasedialog_monthcheck));
        tap(lease.findViewById(R.id.leasedialog_monthadd));
        tap(lease.findViewById(R.id.leasedialog_monthadd));
        tap(lease.findViewById(R.id.leasedialog_carnoFl));
        ChooseCarNumActivity cars = opened(ChooseCarNumActivity.class);
        waitFor(() -> shown(cars).contains("浙A5R301"));
        tap(cars.commonRightTv);
        shadowOf(details).receiveResult(new Intent(details, ChooseCarNumActivity.class), shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        assertTrue(shown(lease).contains("浙A5R301"));
        tap(lease.findViewById(R.id.leasedialog_submit));
        Dialog pay = dialogShowing("立即支付900.00元");
        assertTrue(pay.isShowing());
    }

    @Test
    public void rentFromTheHomeListOnTheRentMap() throws Exception {
        LotBookingTest.signInWithCar("13800000105", "浙A5R105");
        // Home in rent mode (车位租赁): a row of the lot list opens the lot's rent list.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PermissionDialog) {
                tap(d.findViewById(R.id.permision_submit));
            }
        }
        waitFor(() -> SendStopCarFragment.sendStopCarFragment.getActivity() == home && TestFragment.testFragment.getActivity() == home
                && TestFragment.testFragment.currentCenter != null
                && ShareSpaceTest.findText(SendStopCarFragment.sendStopCarFragment.getView(), "车位租赁") != null);
        // the lots near by have come (on the map) before the mode changes, and the home has built
        // its sheet again, 200 ms after it opened: the sheet the user then sees
        com.amap.api.maps.MapView homeMap = home.findViewById(R.id.mapview);
        waitFor(() -> RunningOrderTest.marker(homeMap, "西湖文化广场停车场") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> ShareSpaceTest.findText(SendStopCarFragment.sendStopCarFragment.getView(), "车位租赁") != null);
        View sheet = SendStopCarFragment.sendStopCarFragment.getView();
        RecyclerView lots = sheet.findViewById(R.id.refresh_rv);
        tap(((View) ShareSpaceTest.findText(sheet, "车位租赁").getParent()).findViewById(R.id.top_icon));
        // the lot's row: none of its one space to rent is rented
        waitFor(() -> {
            List<?> rows = ((BaseQuickAdapter<?, ?>) lots.getAdapter()).getData();
            return !rows.isEmpty() && "0".equals(((HomeBean.DataBean.NearListBean) rows.get(0)).getNum1())
                    && "1".equals(((HomeBean.DataBean.NearListBean) rows.get(0)).getNum2());
        });
        LotBookingTest.tapRow(lots, 1);
        SecondAppointActivity lot = opened(SecondAppointActivity.class);
        waitFor(() -> lot.dataList.size() > 0 && shown(lot).contains("B2-001"));

        // Its map shows the lot's floors; on the second the space to rent shows its period.
        tap(lot.appoint_map);
        RentSpaceMapActivity map = opened(RentSpaceMapActivity.class);
        waitFor(() -> shown(map).contains("西湖文化广场停车场") && shown(map).contains("负二层"));
        LotBookingTest.tapRow(map.spacemapFloorRv, 1);
        waitFor(() -> map.mapBean != null && "B2-001".equals(map.mapBean.getCarports().get(0).getShowContent()));
        fingerOn(map.spacemapMap, 60, 80);
        waitFor(() -> shown(map).contains("负二层·B2-001"));
    }

    @Test
    public void offerMySpaceForSale() throws Exception {
        AccountPagesTest.signIn("13800000102");
        ShareSpaceTest.shareSpace("B-311");
        // My spaces for sale (tab 车位, page 买卖): the space not offered yet has a publish button.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.stopcar));
        waitFor(() -> CollectionFragment.collectionFragment != null);
        tap(CollectionFragment.collectionFragment.getView().findViewById(R.id.collection_business));
        waitFor(() -> ShareSpaceTest.shows(home, "B1B-311", "待发布"));
        RecyclerView mine = listOf(home.getWindow().getDecorView(), BussinessAdapter.class);
        tap(mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bussiness_submit));

        // The form takes the price and deposit and publishes; the list then shows the offer.
        AddBussinessActivity form = opened(AddBussinessActivity.class);
        waitFor(() -> shown(form).contains("B-311"));
        form.addbussinessPrice.setText("260000");
        form.addbussiness_money.setText("3000");
        tap(form.addbussinessSubmit);
        waitFor(form::isFinishing);
        shadowOf(home).receiveResult(new Intent(home, AddBussinessActivity.class), shadowOf(form).getResultCode(), null);
        // Pulled down, the list shows the offer on sale.
        View pull = mine;
        while (!(pull instanceof SmartRefreshLayout)) {
            pull = (View) pull.getParent();
        }
        ((SmartRefreshLayout) pull).autoRefresh();
        waitFor(() -> ShareSpaceTest.shows(home, "B1B-311", "出售中"));
    }

    @Test
    public void buyASpaceAndSeeMyBuyOrders() throws Exception {
        CouponShareTest.signInWithPassword("13800000103", "123456");
        // 5000 yuan reach the wallet through a recharge.
        AccountPagesTest.recharge("5000");

        // The lot's sale list (map mode 3): the row, then 购买, shows the deposit.
        Intent toLot = new Intent(RuntimeEnvironment.getApplication(), SecondAppointActivity.class).putExtra("id", "1")
                .putExtra("type", "3").putExtra("lat", "30.2770").putExtra("lng", "120.1636");
        SecondAppointActivity lot = Robolectric.buildActivity(SecondAppointActivity.class, toLot).setup().get();
        waitFor(() -> lot.dataList.size() > 0 && shown(lot).contains("B2-002"));

        // Through Alipay, which answers unpaid, the deposit order is cancelled with the answer's message.
        Dialog pay = depositPay(lot);
        tap(pay.findViewById(R.id.pay_alLl));
        RunningOrderTest.submit(pay);
        RunningOrderTest.awaitToast("订单已取消");

        // Paid from the balance with the pay password, the space is locked and in my buy orders.
        RunningOrderTest.submit(depositPay(lot));
        ((GridPasswordView) RunningOrderTest.awaitDialog(PassWordDialog.class).findViewById(R.id.pass_et)).setPassword("123456");
        dialogShowing("定金支付成功");
        BuyOrderActivity orders = Robolectric.buildActivity(BuyOrderActivity.class).setup().get();
        waitFor(() -> shown(orders).contains("B2-002"));
    }

    @Test
    public void theSaleMapTakesPayResultsOnlyFromThisApp() {
        Intent toMap = new Intent(RuntimeEnvironment.getApplication(), SellSpaceMapActivity.class).putExtra("lotId", "4");
        SellSpaceMapActivity map = Robolectric.buildActivity(SellSpaceMapActivity.class, toMap).setup().get();
        Object receiver = ReflectionHelpers.getField(map, "LoginSuccessReceiver");
        int flags = 0;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            flags = w.broadcastReceiver == receiver ? w.flags : flags;
        }
        assertEquals(Context.RECEIVER_NOT_EXPORTED, flags & Context.RECEIVER_NOT_EXPORTED);
    }

    @Test
    public void theSaleListAndItsMapLetGoOfPayResultsWhenClosed() {
        Intent toLot = new Intent(RuntimeEnvironment.getApplication(), SecondAppointActivity.class).putExtra("id", "4")
                .putExtra("type", "3").putExtra("lat", "39.9139").putExtra("lng", "116.4110");
        ActivityController<SecondAppointActivity> lot = Robolectric.buildActivity(SecondAppointActivity.class, toLot).setup();
        Intent toMap = new Intent(RuntimeEnvironment.getApplication(), SellSpaceMapActivity.class).putExtra("lotId", "4");
        ActivityController<SellSpaceMapActivity> map = Robolectric.buildActivity(SellSpaceMapActivity.class, toMap).setup();
        List<Object> receivers = Arrays.asList(ReflectionHelpers.getField(lot.get(), "LoginSuccessReceiver"),
                ReflectionHelpers.getField(map.get(), "LoginSuccessReceiver"));
        map.pause().stop().destroy();
        lot.pause().stop().destroy();
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(receivers.contains(w.broadcastReceiver));
        }
    }

    @Test
    public void aSaleMapFloorWithoutSpacesLeavesNoLoading() throws Exception {
        // the sale lot gets a second floor that has no spaces yet: its map is answered with a failure
        List<JsonObject> lots = ReflectionHelpers.getField(ReflectionHelpers.getField(TestBackend.current(), "store"), "lots");
        JsonArray floors = lots.stream().filter(l -> "4".equals(l.get("id").getAsString())).findFirst().get().getAsJsonArray("floors");
        JsonObject empty = new JsonObject();
        empty.addProperty("code", "B2");
        empty.addProperty("floorName", "负二层");
        empty.add("spaces", new JsonArray());
        floors.add(empty);
        try {
            Intent toMap = new Intent(RuntimeEnvironment.getApplication(), SellSpaceMapActivity.class).putExtra("lotId", "4");
            SellSpaceMapActivity map = Robolectric.buildActivity(SellSpaceMapActivity.class, toMap).setup().get();
            waitFor(() -> map.mapBean != null && shown(map).contains("负二层"));
            List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
            LotBookingTest.tapRow(map.spacemapFloorRv, 1);
            Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PromptDialog && !before.contains(d)).findFirst().get();
            waitFor(() -> !loading.isShowing());
        } finally {
            floors.remove(empty);
        }
    }

    @Test
    public void buyASpaceOnTheSaleMap() throws Exception {
        LotBookingTest.signInWithCar("13800000104", "浙A5S104");
        // The sale lot's list (map mode 3); its map button opens the lot's floor map.
        Intent toLot = new Intent(RuntimeEnvironment.getApplication(), SecondAppointActivity.class).putExtra("id", "4")
                .putExtra("type", "3").putExtra("lat", "39.9139").putExtra("lng", "116.4110");
        SecondAppointActivity lot = Robolectric.buildActivity(SecondAppointActivity.class, toLot).setup().get();
        waitFor(() -> lot.dataList.size() > 0);
        tap(lot.appoint_map);
        Intent toMap = nextScreen();
        assertEquals(SellSpaceMapActivity.class.getName(), toMap.getComponent().getClassName());
        SellSpaceMapActivity map = Robolectric.buildActivity(SellSpaceMapActivity.class, toMap).setup().get();
        waitFor(() -> shown(map).contains("王府井停车场") && shown(map).contains("负一层"));

        // The floor's spaces are drawn; a finger on the one on sale shows its price and deposit.
        waitFor(() -> map.mapBean != null && "W02".equals(map.mapBean.getCarports().get(1).getShowContent()));
        fingerOn(map.spacemapMap, 120, 80);
        waitFor(() -> shown(map).contains("负一层·W02") && shown(map).contains("定金:10000.00元"));

        // 购买, the deposit agreement, then the deposit order is paid through Alipay.
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        PayTask.setResultForTest(paid);
        try {
            tap(map.spacemapAppoint);
            Dialog buy = dialogShowing("10000.00元");
            tap(buy.findViewById(R.id.fl));
            tap(buy.findViewById(R.id.buydialog_submit));
            dialogShowing("定金支付成功");
        } finally {
            PayTask.setResultForTest(null);
        }
        // Alipay tells the server of the paid deposit order it was handed; it is in my buy orders.
        List<JsonObject> sales = ReflectionHelpers.getField(ReflectionHelpers.getField(TestBackend.current(), "store"), "sales");
        String order = null;
        for (JsonObject o : sales) {
            if ("order".equals(o.get("kind").getAsString()) && "W02".equals(o.get("spaceNo").getAsString())) {
                order = o.get("orderCode").getAsString();
            }
        }
        TestBackend.current().paymentMade(order);
        BuyOrderActivity orders = Robolectric.buildActivity(BuyOrderActivity.class).setup().get();
        waitFor(() -> shown(orders).contains("W02"));
    }

    @Test
    public void aFailedDepositOrderOnTheSaleMapTellsTheUser() throws Exception {
        TestBackend.server(); // the seed, where W02 is still on sale
        AccountPagesTest.signIn("13800000106");
        // The sale map's space on sale, its price and deposit shown under a finger's tap.
        Intent toMap = new Intent(RuntimeEnvironment.getApplication(), SellSpaceMapActivity.class).putExtra("lotId", "4");
        SellSpaceMapActivity map = Robolectric.buildActivity(SellSpaceMapActivity.class, toMap).setup().get();
        waitFor(() -> map.mapBean != null && "W02".equals(map.mapBean.getCarports().get(1).getShowContent()));
        fingerOn(map.spacemapMap, 120, 80);
        waitFor(() -> shown(map).contains("定金:10000.00元"));

        // 购买 and the deposit agreement; the server is gone when the deposit order is asked for.
        tap(map.spacemapAppoint);
        Dialog buy = dialogShowing("10000.00元");
        tap(buy.findViewById(R.id.fl));
        TestBackend.current().stop();
        try {
            tap(buy.findViewById(R.id.buydialog_submit));
            RunningOrderTest.awaitToast("提交失败，请重试");
        } finally {
            TestBackend.server();
        }
    }
}
