package com.garroria.ui;

import static com.garroria.ui.AccountPagesTest.api;
import static com.garroria.ui.AccountPagesTest.await;
import static com.garroria.ui.AccountPagesTest.call;
import static com.garroria.ui.AccountPagesTest.text;
import static com.garroria.ui.ShareSpaceTest.findText;
import static com.garroria.ui.ShareSpaceTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import backend.Server;
import com.garroria.fragment.SendStopCarFragment;
import com.garroria.host.TestBackend;

import com.garroria.R;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.view.dialog.PermissionDialog;
import com.garroria.utils.view.dialog.RefuelDialog;

import java.util.TreeMap;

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
 * Fuel at a partner station: from the home's 无感加油 icon through the fuel terms to the
 * station list and a station, then paying at the pump (LocalRefuelPayActivity) and booking an
 * amount (RefuelPayActivity → RefuelPayDetailsActivity), as the station screen opens them. The
 * Alipay stand-in answers unpaid, so the orders stay unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelPayTest {
    private static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.server();
    }

    /**
     * Signs in and goes to the fuel stations as a user does: the home sheet's 无感加油 icon opens
     * RefuelDialog, whose accepted terms sign the user up with the fuel partner and open the
     * station list. With coupon the user also takes the fuel coupon code.
     */
    private static RefuelActivity fuelStations(String mobile, boolean coupon) throws Exception {
        AccountPagesTest.signIn(mobile);
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PermissionDialog) {
                d.findViewById(R.id.permision_submit).performClick();
            }
        }
        // the sheet's icon row, not the map button's caption of the same word
        java.util.function.Supplier<View> label = () -> {
            View row = SendStopCarFragment.sendStopCarFragment.getView().findViewById(R.id.top_container);
            return row == null ? null : findText(row, "无感加油");
        };
        waitFor(() -> label.get() != null);
        View icon = label.get();
        ((View) icon.getParent()).findViewById(R.id.top_icon).performClick();
        Dialog terms = RunningOrderTest.awaitDialog(RefuelDialog.class);
        assertTrue(LotBookingTest.shown(terms).contains("手机号"));
        terms.findViewById(R.id.submit).performClick();
        assertEquals("请先勾选同意", ShadowToast.getTextOfLatestToast());
        ((CheckBox) terms.findViewById(R.id.cb)).setChecked(true);
        terms.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent toList = LotBookingTest.nextScreen();
        assertEquals(RefuelActivity.class.getName(), toList.getComponent().getClassName());
        RefuelActivity list = Robolectric.buildActivity(RefuelActivity.class, toList).setup().get();
        await(() -> !list.refuelList.isEmpty());
        list.refreshRv.measure(0, 0);
        list.refreshRv.layout(0, 0, 1080, 1920);
        assertTrue(LotBookingTest.shown(list).contains("中石化文三路加油站"));
        assertTrue(!SharedUtil.getString(app, "oil_userId").isEmpty());
        if (coupon) {
            TreeMap<String, String> map = new TreeMap<>();
            map.put("userId", app.getSharedPreferences("Home", 0).getString("USER_ID", ""));
            map.put("loginIdentifier", app.getSharedPreferences("Home", 0).getString("LOGIN_IND", ""));
            map.put("random", "FUEL10");
            assertEquals("00000", call(api().getCoupon(DataUtil.getSignMap(map))).getString("code"));
        }
        return list;
    }

    /** The station screen the list opens for the station of that name. */
    private static RefuelDetailsActivity station(RefuelActivity list, String name) {
        int row = 0;
        while (!name.equals(list.refuelList.get(row).getName())) {
            row++;
        }
        click(list.refreshRv, row);
        return Robolectric.buildActivity(RefuelDetailsActivity.class, LotBookingTest.nextScreen()).setup().get();
    }

    private static void click(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** What the station screen sends for the chosen button. */
    private static Intent from(RefuelDetailsActivity details, int button) {
        await(() -> details.details != null);
        // the screen's buttons take one click a second (RxViewHelper); its handler is called directly
        details.call(details.findViewById(button));
        return shadowOf(details).getNextStartedActivity();
    }

    @Test
    public void payAtThePumpWithAFuelCoupon() throws Exception {
        RefuelDetailsActivity station = station(fuelStations("13800000231", true), "中石油江南大道加油站");
        LocalRefuelPayActivity pay = Robolectric.buildActivity(LocalRefuelPayActivity.class,
                from(station, R.id.refueldetails_local)).setup().get();
        await(() -> pay.numAdapter != null);
        assertEquals("中石油江南大道加油站", text(pay, R.id.common_title));
        // 92# has guns 1 and 2; 95# only gun 3
        assertEquals(2, pay.guns.size());
        click(pay.numRv, 1);
        click(pay.refuelRv, 1);
        assertEquals("200", ((EditText) pay.findViewById(R.id.refuel_et)).getText().toString());
        await(() -> pay.refuelCoupon != null);
        assertEquals("1张可用", text(pay, R.id.refuel_couponTv));
        // the coupon list screen, with what the coupon row sends it
        pay.call(pay.refuelCouponLl);
        Intent toCoupons = shadowOf(pay).getNextStartedActivityForResult().intent;
        RefuelCouponActivity coupons = Robolectric.buildActivity(RefuelCouponActivity.class, toCoupons).setup().get();
        click(coupons.refreshRv, 0);
        shadowOf(pay).receiveResult(toCoupons, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("¥190.00", text(pay, R.id.refuel_total));
        pay.call(pay.refuelSubmit);
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // the order stands unpaid at the partner, gun 2, 200 less the coupon
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", SharedUtil.getString(RuntimeEnvironment.getApplication(), "oil_userId"));
        map.put("orderId", pay.orderId);
        JSONObject order = call(api().getOilOrderDetails(DataUtil.getSignMap(map))).getJSONObject("data");
        assertEquals("2号枪", order.getString("gunName"));
        assertEquals("190.00", order.getString("paymentAmount"));
        assertEquals("0", order.getString("status"));
    }

    @Test
    public void pumpPaymentNeedsAGunAndAnAmount() throws Exception {
        fuelStations("13800000232", false);
        LocalRefuelPayActivity pay = Robolectric.buildActivity(LocalRefuelPayActivity.class,
                new Intent().putExtra("oilId", "2").putExtra("name", "中石油江南大道加油站")).setup().get();
        await(() -> pay.numAdapter != null);
        pay.call(pay.refuelSubmit);
        assertEquals("请选择油枪", ShadowToast.getTextOfLatestToast());
        // choosing another fuel drops the gun chosen before
        click(pay.numRv, 0);
        pay.onTabSelect(1);
        assertEquals(1, pay.guns.size());
        pay.call(pay.refuelSubmit);
        assertEquals("请选择油枪", ShadowToast.getTextOfLatestToast());
        click(pay.numRv, 0);
        pay.call(pay.refuelSubmit);
        assertEquals("请输入加油金额", ShadowToast.getTextOfLatestToast());
        // without a coupon the row says so and opens nothing
        ((EditText) pay.findViewById(R.id.refuel_et)).setText("50");
        await(() -> pay.refuelCoupon != null);
        assertEquals("暂无可用", text(pay, R.id.refuel_couponTv));
        pay.call(pay.refuelCouponLl);
        assertEquals("暂无可用加油券", ShadowToast.getTextOfLatestToast());
        // a station without pay at the pump says so
        LocalRefuelPayActivity other = Robolectric.buildActivity(LocalRefuelPayActivity.class,
                new Intent().putExtra("oilId", "1")).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast().equals("该加油站暂不支持到站支付"));
        assertEquals("该加油站暂不支持到站支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFuelCouponListMarksItsLastCoupon() throws Exception {
        fuelStations("13800000234", true);
        // the station list's menu opens the coupon list with no extras
        RefuelUserCouponActivity coupons = Robolectric.buildActivity(RefuelUserCouponActivity.class,
                new Intent()).setup().get();
        await(() -> !coupons.couponList.isEmpty());
        coupons.refreshRv.measure(0, 0);
        coupons.refreshRv.layout(0, 0, 1080, 1920);
        // the only coupon is the last one, so its row carries 没有更多了
        assertEquals(1, coupons.couponList.size());
        View row = coupons.refreshRv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.noList).getVisibility());
    }

    @Test
    public void bookAnAmountAndSeeTheBookingCode() throws Exception {
        RefuelDetailsActivity station = station(fuelStations("13800000233", false), "中石化文三路加油站");
        RefuelPayActivity book = Robolectric.buildActivity(RefuelPayActivity.class,
                from(station, R.id.refueldetails_fast)).setup().get();
        book.call(book.refuelSubmit);
        assertEquals("请输入加油金额", ShadowToast.getTextOfLatestToast());
        ((EditText) book.findViewById(R.id.refuel_et)).setText("300");
        book.call(book.refuelSubmit);
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // the unpaid booking, as its details screen shows it
        RefuelPayDetailsActivity details = Robolectric.buildActivity(RefuelPayDetailsActivity.class,
                new Intent().putExtra("orderId", book.orderId)).setup().get();
        await(() -> details.details != null);
        assertEquals("中石化文三路加油站", text(details, R.id.city));
        assertEquals("¥300.00", text(details, R.id.money));
        String code = details.details.getReservationCode();
        assertEquals(6, code.length());
        assertEquals(code.substring(0, 1), text(details, R.id.num));
        assertEquals(code.substring(5), text(details, R.id.num5));
    }
}
