/*
 * Robolectric tests of the coupon wallet: getting coupons by scanning, sharing one by copied link,
 * giving one to a phone number behind the pay password, and showing a coupon's terms. They reuse
 * AccountPagesTest's helpers. scan feeds the camera through the "parking.scan.code" system
 * property and then waits for a toast that differs from the static field before, so each test sets
 * before just ahead of every scan. coupons opens the wallet's coupon list and waits until it holds
 * a given count. signInWithPassword creates a user who can give coupons away.
 */
package com.garroria.ui;

import static com.garroria.ui.AccountPagesTest.await;
import static com.garroria.ui.AccountPagesTest.call;
import static com.garroria.ui.AccountPagesTest.dialog;
import static com.garroria.ui.AccountPagesTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import backend.Server;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.constant.Constant;
import com.garroria.host.TestBackend;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.OnClick;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Coupons: scanning a code in the wallet, sharing coupons by link (a friend scans it) and
 * giving them to a phone number with the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponShareTest {

    /**
     * The server is started once for the class; its handle is not kept because no test here
     * compares URLs.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.server();
    }

    /** A wallet row tapped: the wallet hands it to OnClick, the app's shared click router. */
    private static Intent tap(Activity wallet, int id) {
        View v = new View(wallet);
        v.setId(id);
        OnClick.setOnClick(v, wallet);
        return shadowOf(wallet).getNextStartedActivityForResult().intent;
    }

    /** The wallet's scan row with the camera seeing the code; the user allows what the app declares. */
    private static GetCouponActivity scan(WallteActivity wallet, String code) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest declares, so the scanner's permission checks pass.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The property is set before the scan row is called and is cleared in finally, even when
        // setup or waiting throws.
        System.setProperty("parking.scan.code", code);
        try {
            wallet.call(wallet.wallteGetCouponLl);
            GetCouponActivity scan = Robolectric.buildActivity(GetCouponActivity.class,
                    shadowOf(wallet).getNextStartedActivityForResult().intent).setup().get();
            // The wait ends at the first toast whose text differs from before. A scan whose toast
            // repeats the previous text waits the full five seconds.
            await(() -> toast() != null && !toast().equals(before));
            return scan;
        } finally {
            System.clearProperty("parking.scan.code");
        }
    }

    /**
     * This is shared static state. Tests must set it to the current toast before each scan.
     */
    private static String before;

    /**
     * The wait needs both an adapter and exactly the expected count; the assertion after it turns
     * a timeout into a failure.
     */
    private static CouponActivity coupons(WallteActivity wallet, int available) {
        CouponActivity list = Robolectric.buildActivity(CouponActivity.class, tap(wallet, R.id.wallte_couponLL)).setup().get();
        await(() -> list.couponRv.getAdapter() != null && list.dataList.size() == available);
        assertEquals(available, list.dataList.size());
        return list;
    }

    @Test
    public void scanShareByLinkAndGiveToAPhone() throws Exception {
        // 13800000256 is signed in first so that the friend's account exists. signInWithPassword
        // then leaves 13800000255 signed in, with a pay password set.
        AccountPagesTest.signIn("13800000256");
        signInWithPassword("13800000255", "112233");
        WallteActivity wallet = Robolectric.buildActivity(WallteActivity.class).setup().get();
        before = toast();
        GetCouponActivity scan = scan(wallet, "PARK3");
        assertEquals("优惠券获取成功", toast());
        assertTrue(scan.isFinishing());

        // two coupons: the first shared by a copied link
        CouponActivity list = coupons(wallet, 2);
        // The right title button, item 0 and the submit button are driven through call and
        // onitemClickListener, as taps would be.
        list.call(list.commonRightTv);
        list.onitemClickListener(0);
        list.call(list.couponSubmit);
        // In the bottom dialog the user chooses to share, then to copy the link.
        dialog().findViewById(R.id.bottomdialog_take).performClick();
        dialog().findViewById(R.id.share_copy).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        await(() -> clip.hasPrimaryClip());
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // Once the share completes, the shared coupon leaves the list, so its count falls from 2
        // to 1.
        await(() -> list.dataList.size() == 1);
        assertEquals(1, list.dataList.size());

        // the second given to a friend's phone with the pay password
        list.call(list.commonRightTv);
        list.onitemClickListener(0);
        list.call(list.coupon_phone);
        Intent toSend = shadowOf(list).getNextStartedActivityForResult().intent;
        SendCouponActivity send = Robolectric.buildActivity(SendCouponActivity.class, toSend).setup().get();
        // The button label counts the one coupon that was selected.
        assertEquals("确认赠送(1张)", send.sendSubmit.getText().toString());
        send.sendEt.setText("13800000256");
        send.call(send.sendSubmit);
        ((GridPasswordView) dialog().findViewById(R.id.pass_et)).setPassword("112233");
        await(send::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());

        // the friend has the given coupon and scans the shared link for the other
        AccountPagesTest.signIn("13800000256");
        WallteActivity friend = Robolectric.buildActivity(WallteActivity.class).setup().get();
        // The friend has 2 coupons: their own new-user coupon and the one just given.
        coupons(friend, 2);
        before = toast();
        // "random=" is 7 characters long, so everything after it is scanned; for example,
        // "…?random=abc" gives "abc".
        scan(friend, link.substring(link.indexOf("random=") + 7));
        assertEquals("优惠券获取成功", toast());
        // Scanning the shared link adds a third coupon.
        coupons(friend, 3);
    }

    @Test
    public void codesAreCheckedAndGivingNeedsTheRightPassword() throws Exception {
        // 13800000258 is signed in only so that a registered receiver exists.
        AccountPagesTest.signIn("13800000258");
        signInWithPassword("13800000257", "445566");
        WallteActivity wallet = Robolectric.buildActivity(WallteActivity.class).setup().get();
        before = toast();
        // An unknown code, then a good one, then the same code again each produce their own toast.
        scan(wallet, "NOSUCH");
        assertEquals("券码无效", toast());
        before = toast();
        scan(wallet, "PARK3");
        assertEquals("优惠券获取成功", toast());
        before = toast();
        scan(wallet, "PARK3");
        assertEquals("您已领取过该券", toast());

        CouponActivity list = coupons(wallet, 2);
        list.call(list.commonRightTv);
        list.onitemClickListener(1);
        list.call(list.coupon_phone);
        SendCouponActivity send = Robolectric.buildActivity(SendCouponActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // a wrong phone number leaves the button off
        send.sendEt.setText("1380000");
        assertTrue(!send.isOk);
        // This number was never signed in, so the server reports it as unregistered.
        send.sendEt.setText("13800000299");
        send.call(send.sendSubmit);
        ((GridPasswordView) dialog().findViewById(R.id.pass_et)).setPassword("445566");
        await(() -> "该手机号未注册".equals(toast()));
        assertEquals("该手机号未注册", toast());
        // Giving to the signed-in user's own number is refused.
        send.sendEt.setText("13800000257");
        send.call(send.sendSubmit);
        ((GridPasswordView) dialog().findViewById(R.id.pass_et)).setPassword("445566");
        await(() -> "不能转赠给自己".equals(toast()));
        assertEquals("不能转赠给自己", toast());
        // A registered receiver with a wrong password is rejected, and the page stays open.
        send.sendEt.setText("13800000258");
        send.call(send.sendSubmit);
        ((GridPasswordView) dialog().findViewById(R.id.pass_et)).setPassword("000000");
        await(() -> "支付密码错误".equals(toast()));
        assertEquals("支付密码错误", toast());
        assertTrue(!send.isFinishing());
    }

    @Test
    public void aCouponWithAMinimumAndNoCapShowsOnlyTheMinimum() throws Exception {
        AccountPagesTest.signIn("13800000259");
        WallteActivity wallet = Robolectric.buildActivity(WallteActivity.class).setup().get();
        // the new user's coupon: 10 yuan spent at least, no cap
        CouponActivity list = coupons(wallet, 1);
        assertEquals("满10.0元可用,不可叠加",
                ((TextView) list.couponRv.getChildAt(0).findViewById(R.id.coupon_discount)).getText().toString());
    }

    /** Signs in and sets the pay password with the SMS code, as VerificationPhoneActivity does. */
    static void signInWithPassword(String mobile, String password) throws Exception {
        AccountPagesTest.signIn(mobile);
        ApiInterface api = RfManage.createInterRupt(Constant.base_url, ApiInterface.class);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mobile", mobile);
        call(api.getcode(DataUtil.getSignMap(map)));
        // Clearing drops mobile, so setPass gets only the user's ids, the code and the password.
        map.clear();
        map.put("userId", RuntimeEnvironment.getApplication().getSharedPreferences("Home", 0).getString("USER_ID", ""));
        map.put("loginIdentifier", RuntimeEnvironment.getApplication().getSharedPreferences("Home", 0).getString("LOGIN_IND", ""));
        map.put("code", Server.lastSmsCode(mobile));
        map.put("payPassword", password);
        assertEquals("00000", call(api.setPass(DataUtil.getSignMap(map))).getString("code"));
        AccountPagesTest.signIn(mobile);
    }
}
