/*
 * Robolectric tests for car plates, withdrawing to an Alipay account, and the pay-password
 * settings, run against the shared test backend. Screens are entered as the app enters them: a
 * bare view carrying the button's id is handed to OnClick from the wallet, and each later screen
 * is built from the intent the last one started. Server state that a test needs but does not
 * exercise is made through signed API calls. Where a screen must show server changes, the test
 * pauses and resumes that screen's kept ActivityController and waits for the list to reload.
 * Sign-ins replace HomeApplication.userInfo, which one test swaps back to stale data on purpose.
 */
package com.garroria.ui;

import static com.garroria.ui.AccountPagesTest.await;
import static com.garroria.ui.AccountPagesTest.dialog;
import static com.garroria.ui.AccountPagesTest.photo;
import static com.garroria.ui.AccountPagesTest.pickPhotos;
import static com.garroria.ui.AccountPagesTest.text;
import static com.garroria.ui.AccountPagesTest.toast;
import static com.garroria.ui.LotBookingTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.bean.Finger;
import com.garroria.bean.LoginUserInfo;
import com.garroria.db.DbManager;
import com.garroria.host.TestBackend;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.view.CarNumberView;
import com.jungly.gridpasswordview.GridPasswordView;

import java.time.Duration;
import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * Car plates (add, default, edit, certify, delete), withdrawing to an Alipay account, and the
 * pay password and password-free amount, reached from the mine page and the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class PlateAndWithdrawTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Only started: these tests reach the server through the app and AccountPagesTest.api().
        TestBackend.server();
    }

    /**
     * Polls until the latest toast has this text, then asserts it, which reports both texts when
     * they differ.
     */
    private static void awaitToast(String text) {
        await(() -> text.equals(toast()));
        assertEquals(text, toast());
    }

    /** A tap the mine page or the wallet hands to OnClick, the app's shared click router. */
    private static void tap(Activity from, int id) {
        // The view is never laid out. Only its id and the screen passed as context reach
        // OnClick.setOnClick.
        View v = new View(from);
        v.setId(id);
        OnClick.setOnClick(v, from);
    }

    private static void type(View v, String digits) {
        for (char c : digits.toCharArray()) {
            // Only key-down events, one per digit. KEYCODE_0 to KEYCODE_9 are consecutive, so '5'
            // maps to KEYCODE_0 + 5, which is KEYCODE_5. Any character other than a digit maps to
            // some other key.
            v.onKeyDown(KeyEvent.KEYCODE_0 + (c - '0'), new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
    }

    /**
     * The plate is typed into CarNumberView's inner edit text, which the add screen reads.
     */
    private static void plate(AddCarListActivity add, String no) {
        ((CarNumberView) add.findViewById(R.id.add_carNumber)).getEditText().setText(no);
    }

    @Test
    public void platesAreAddedCertifiedMadeDefaultEditedAndDeleted() throws Exception {
        AccountPagesTest.signIn("13800000251");
        WallteActivity from = Robolectric.buildActivity(WallteActivity.class).setup().get();
        tap(from, R.id.mine_carnum);
        // The controller is kept so that pause().resume() can reload the list after each change on
        // another screen.
        ActivityController<AddCarActivity> list = Robolectric.buildActivity(AddCarActivity.class, nextScreen()).setup();
        AddCarActivity cars = list.get();
        await(() -> cars.adapter != null);
        assertEquals("车牌管理", text(cars, R.id.common_title));
        // parkLl is the empty view, shown while the user has no plates.
        assertEquals(View.VISIBLE, cars.parkLl.getVisibility());

        // the add row offers to certify the new plate
        cars.call(cars.addcarLl);
        AddCarListActivity add = Robolectric.buildActivity(AddCarListActivity.class, nextScreen()).setup().get();
        assertEquals("添加车牌", text(add, R.id.common_title));
        plate(add, "浙A251");
        add.call(add.addCarcardBt);
        // A plate that is too short is rejected on the phone, so the toast is asserted without
        // waiting.
        assertEquals("请输入正确的车牌号", toast());
        plate(add, "浙A25101");
        add.call(add.addCarcardBt);
        // The add request succeeded on the server, and the certify question follows as a dialog.
        awaitToast("添加成功");
        Dialog certify = dialog();
        assertEquals("车牌添加成功，是否立即认证车牌？", ((TextView) certify.findViewById(R.id.tv_content)).getText().toString());
        certify.findViewById(R.id.tv_ok).performClick();
        RejestCarActivity rejest = Robolectric.buildActivity(RejestCarActivity.class, nextScreen()).setup().get();
        assertEquals("浙A25101", text(rejest, R.id.rejestcar_tv));
        rejest.call(rejest.rejestcarSubmit);
        // Submit checks for a photo first.
        assertEquals("请先上传行驶证照片", toast());
        // the licence photo: the server fills what it knows, the user types the rest
        rejest.call(rejest.rejest_Fl);
        pickPhotos(rejest, photo("licence.png"));
        // canSubmit turns true once the server has read the licence photo and filled the plate and
        // owner fields.
        await(() -> rejest.canSubmit);
        assertEquals("浙A25101", rejest.rejestcarNumEt.getText().toString());
        assertEquals("用户0251", rejest.rejestcarNameEt.getText().toString());
        rejest.call(rejest.rejestcarSubmit);
        // Engine number and frame number are still empty.
        assertEquals("请完善车辆信息", toast());
        rejest.rejestcarEngineEt.setText("E1234567");
        rejest.rejestcarCarEt.setText("LSV12345");
        rejest.call(rejest.rejestcarSubmit);
        // The frame number must have 17 characters. LSV12345 has 8.
        awaitToast("车架号应为17位");
        rejest.rejestcarCarEt.setText("LSVAB2B30E2123456");
        rejest.call(rejest.rejestcarSubmit);
        // On success the page swaps its submit button for the success view.
        await(() -> rejest.rejestcarSuccess.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rejest.rejestcarSubmit.getVisibility());

        // a second plate, chosen as the default one, certified later
        list.pause().resume();
        await(() -> cars.dataList.size() == 1);
        // After the reload the first plate's certify status reads 1.
        assertEquals("1", cars.dataList.get(0).getCertifyStatus());
        cars.call(cars.addcarLl);
        AddCarListActivity second = Robolectric.buildActivity(AddCarListActivity.class, nextScreen()).setup().get();
        plate(second, "浙A25102");
        // Tapping the default row marks the new plate as the default one.
        second.call(second.addcarDefineLl);
        second.call(second.addCarcardBt);
        awaitToast("添加成功");
        // Declining to certify closes the add screen.
        dialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(second.isFinishing());
        list.pause().resume();
        await(() -> cars.dataList.size() == 2);
        // The first plate is no longer the default, and the second one is.
        assertEquals("0", cars.dataList.get(0).getStatus());
        assertEquals("1", cars.dataList.get(1).getStatus());

        // the first plate edited and made the default again
        cars.onitemClickListener(0);
        // Tapping a row opens the same add screen in edit mode, with that plate's data.
        AddCarListActivity edit = Robolectric.buildActivity(AddCarListActivity.class, nextScreen()).setup().get();
        assertEquals("修改车牌", text(edit, R.id.common_title));
        assertEquals(View.VISIBLE, edit.addcarDefineLl.getVisibility());
        plate(edit, "浙A25103");
        edit.call(edit.addcarDefineLl);
        edit.call(edit.addCarcardBt);
        // An edit finishes the screen without a certify dialog.
        await(edit::isFinishing);
        list.pause().resume();
        // Both the new number and the restored default are waited for, because the reload is
        // asynchronous.
        await(() -> "浙A25103".equals(cars.dataList.get(0).getCarNo()) && "1".equals(cars.dataList.get(0).getStatus()));
        assertEquals("浙A25103", cars.dataList.get(0).getCarNo());
        assertEquals("1", cars.dataList.get(0).getStatus());

        // deleting asks first
        cars.deleteCarNo(1);
        // deleteCarNo(1) does not delete at once but asks, naming the plate on row 1.
        Dialog ask = dialog();
        assertEquals("确定删除车牌浙A25102？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.tv_ok).performClick();
        awaitToast("删除成功");
        // The deleted plate goes after the server answers, leaving the edited one.
        await(() -> cars.dataList.size() == 1);
        assertEquals("浙A25103", cars.dataList.get(0).getCarNo());
    }

    @Test
    public void theShownPlateIsMadeTheDefault() throws Exception {
        LotBookingTest.signInWithCar("13800000252", "浙A25201");
        // A second plate is added with status 0, so it is not the default.
        TreeMap<String, String> map = AccountPagesTest.user();
        map.put("carNo", "浙A25202");
        map.put("status", "0");
        AccountPagesTest.api().addCarNo(DataUtil.getSignMap(map)).toBlocking().first().close();
        WallteActivity from = Robolectric.buildActivity(WallteActivity.class).setup().get();
        tap(from, R.id.mine_carnum);
        ActivityController<AddCarActivity> list = Robolectric.buildActivity(AddCarActivity.class, nextScreen()).setup();
        AddCarActivity cars = list.get();
        await(() -> cars.dataList.size() == 2);

        // The second plate, as it is, made the default.
        int plate = "浙A25202".equals(cars.dataList.get(0).getCarNo()) ? 0 : 1;
        // The row is found by plate number rather than assumed. The same index is checked after
        // the reload, so this relies on the list order staying the same.
        cars.onitemClickListener(plate);
        AddCarListActivity edit = Robolectric.buildActivity(AddCarListActivity.class, nextScreen()).setup().get();
        // Only the default row is toggled, and the plate text is left as loaded.
        edit.call(edit.addcarDefineLl);
        edit.call(edit.addCarcardBt);
        await(edit::isFinishing);
        assertTrue(edit.isFinishing());
        list.pause().resume();
        await(() -> cars.dataList.size() == 2 && "1".equals(cars.dataList.get(plate).getStatus()));
        assertEquals("1", cars.dataList.get(plate).getStatus());
    }

    @Test
    public void withdrawToANewAccountWithItsFee() throws Exception {
        // the seed's account, with 185 yuan in its wallet
        CouponShareTest.signInWithPassword(ExistingAccountTest.MOBILE, "135790");

        WallteActivity wallet = Robolectric.buildActivity(WallteActivity.class).setup().get();
        tap(wallet, R.id.wallte_forword);
        // The wallet starts the withdraw screen for a result, so its intent is taken from the
        // for-result record.
        Intent toForward = shadowOf(wallet).getNextStartedActivityForResult().intent;
        ActivityController<ForWardActivity> screen = Robolectric.buildActivity(ForWardActivity.class, toForward).setup();
        ForWardActivity forward = screen.get();
        // dataBean is set when the balance and account info have loaded.
        await(() -> forward.dataBean != null);
        assertEquals("余额共185.00元", text(forward, R.id.forward_totalMoney));
        // forwardCl, the chosen account's block, stays hidden while the user has no account.
        assertEquals(View.GONE, forward.forwardCl.getVisibility());

        // no account yet: add one and pick it
        forward.call(forward.forwardAddLl);
        ActivityController<AddForwardActivity> pick = Robolectric.buildActivity(AddForwardActivity.class, nextScreen()).setup();
        AddForwardActivity accounts = pick.get();
        await(() -> accounts.adapter != null);
        accounts.call(accounts.addforwardIv);
        // The add-account screen is started from the account list, so its intent comes from that
        // activity's shadow.
        ChangeForwardActivity add = Robolectric.buildActivity(ChangeForwardActivity.class, shadowOf(accounts).getNextStartedActivity()).setup().get();
        assertEquals("添加账户", text(add, R.id.common_title));
        add.changeforwardNameET.setText("张三");
        // The Alipay account is given as an email address.
        add.changeforwardPhoneET.setText("zs@example.com");
        add.call(add.changeforwardSubmit);
        await(add::isFinishing);
        pick.pause().resume();
        await(() -> accounts.dataList.size() == 1);
        // Picking row 0 chooses that account and closes the list.
        accounts.addDefineCarNo(0);
        await(accounts::isFinishing);
        // Resuming reloads the withdraw screen, which now shows the chosen account.
        screen.pause().resume();
        await(() -> forward.forwardCl.getVisibility() == View.VISIBLE);
        assertEquals("张三", text(forward, R.id.forward_name));
        assertEquals("zs@example.com", text(forward, R.id.forward_phone));

        // more than the balance is cut back to it; 20 pays the fee
        forward.forwardEt.setText("300");
        // 300 is over the 185 balance, so a toast shows and the field is rewritten to the balance.
        assertEquals("提现金额不能超过账户余额", toast());
        assertEquals("185.00", forward.forwardEt.getText().toString());
        forward.forwardEt.setText("20");
        // Computed after the text changes. 20 minus the 0.12 fee is 19.88.
        await(() -> text(forward, R.id.forward_money_tv).equals("实际到账金额19.88元"));
        assertEquals("实际到账金额19.88元", text(forward, R.id.forward_money_tv));
        assertEquals("提现到支付宝需要手续费0.12元", text(forward, R.id.forward_produce));
        forward.call(forward.forwardSubmit);
        // The typed password is checked by the server, which refuses 111111 with a toast.
        type(dialog().findViewById(R.id.with_draw_password), "111111");
        awaitToast("支付密码错误");
        forward.call(forward.forwardSubmit);
        type(dialog().findViewById(R.id.with_draw_password), "135790");
        awaitToast("提现申请成功...");
        // Result code 300 is what the wallet receives when this screen returns.
        assertEquals(300, shadowOf(forward).getResultCode());
        WallteActivity after = Robolectric.buildActivity(WallteActivity.class).setup().get();
        // 185 minus 20 gives 165.00: the full amount leaves the balance, not the 19.88 that
        // arrives.
        await(() -> text(after, R.id.wallte_money).equals("165.00"));
        assertEquals("165.00", text(after, R.id.wallte_money));
    }

    @Test
    public void theTypedPasswordIsCheckedByTheServer() throws Exception {
        // the password is set anew on another phone; this one still holds the old one
        CouponShareTest.signInWithPassword("13800000254", "112233");
        // The sign-in data from the first password is kept before the second sign-in replaces it.
        LoginUserInfo.DataBean onThisPhone = HomeApplication.userInfo;
        CouponShareTest.signInWithPassword("13800000254", "445566");
        // The phone now holds sign-in data from before the password changed.
        HomeApplication.userInfo = onThisPhone;
        AccountPagesTest.recharge("50");
        TreeMap<String, String> map = AccountPagesTest.user();
        map.put("accountNo", "ls@example.com");
        map.put("name", "李四");
        // An account is added through the API, so the withdraw screen opens with one chosen.
        AccountPagesTest.api().addUser(DataUtil.getSignMap(map)).toBlocking().first().close();

        ForWardActivity forward = Robolectric.buildActivity(ForWardActivity.class).setup().get();
        await(() -> forward.forwardCl.getVisibility() == View.VISIBLE);
        forward.forwardEt.setText("20");
        forward.call(forward.forwardSubmit);
        // The new password is accepted although the phone's data predates it, so the check does
        // not use the phone's data.
        type(dialog().findViewById(R.id.with_draw_password), "445566");
        awaitToast("提现申请成功...");
    }

    @Test
    public void aClosedFingerDialogWithdrawsNothing() throws Exception {
        CouponShareTest.signInWithPassword("13800000255", "112233");
        AccountPagesTest.recharge("50");
        TreeMap<String, String> map = AccountPagesTest.user();
        map.put("accountNo", "ww@example.com");
        map.put("name", "王五");
        AccountPagesTest.api().addUser(DataUtil.getSignMap(map)).toBlocking().first().close();
        Context app = RuntimeEnvironment.getApplication();
        // Finger pay is recorded as on for this user in the local database.
        new DbManager(app).inseterFinger(new Finger(map.get("userId"), "1"));
        ShadowFingerprintManager finger = Shadow.extract(app.getSystemService(FingerprintManager.class));
        // Fingerprint hardware and one enrolled finger are simulated, so submitting asks for a
        // finger.
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);

        ForWardActivity forward = Robolectric.buildActivity(ForWardActivity.class).setup().get();
        await(() -> forward.forwardCl.getVisibility() == View.VISIBLE);
        forward.forwardEt.setText("20");
        forward.call(forward.forwardSubmit);
        Dialog asked = dialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        asked.findViewById(R.id.finger_close).performClick();
        // the finger, laid on after the dialog was closed, withdraws nothing
        finger.authenticationSucceeds();
        // The looper clock runs on, so any callback from the late success gets its chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The balance is read straight from the server: still the 50.00 recharged.
        assertEquals("50.00", AccountPagesTest.call(AccountPagesTest.api().getForwardInfo(DataUtil.getSignMap(AccountPagesTest.user())))
                .getJSONObject("data").getString("balance"));
    }

    @Test
    public void aDigitTypedOverSelectedDigitsReplacesThem() throws Exception {
        AccountPagesTest.signIn(ExistingAccountTest.MOBILE);
        WallteActivity wallet = Robolectric.buildActivity(WallteActivity.class).setup().get();
        tap(wallet, R.id.wallte_forword);
        ForWardActivity forward = Robolectric.buildActivity(ForWardActivity.class,
                shadowOf(wallet).getNextStartedActivityForResult().intent).setup().get();
        await(() -> forward.dataBean != null);

        // 15 typed, the 5 selected and 2 typed over it: 12
        type(forward.forwardEt, "15");
        // The selection covers index 1 only, the 5 in 15.
        forward.forwardEt.setSelection(1, 2);
        type(forward.forwardEt, "2");
        // The typed 2 replaces the selection, leaving 1 before it: 12.
        assertEquals("12", forward.forwardEt.getText().toString());
    }

    @Test
    public void passwordFreeAmountNeedsThePayPassword() throws Exception {
        AccountPagesTest.signIn("13800000253");
        // without a pay password the wallet opens PassActivity, whose switch asks to set one
        WallteActivity wallet = Robolectric.buildActivity(WallteActivity.class).setup().get();
        // With no pay password yet, the wallet's password entry starts PassActivity.
        tap(wallet, R.id.wallte_pass);
        PassActivity pass = Robolectric.buildActivity(PassActivity.class, nextScreen()).setup().get();
        // cpaMoney is the password-free limit loaded from the server. It appears as 50.00 in the
        // dialog below.
        await(() -> !pass.cpaMoney.isEmpty());
        pass.call(pass.passOpenIv);
        Dialog ask = dialog();
        assertEquals("支付金额小于50.00元时,余额支付无需输入支付密码;未支付离场后,直接从余额中自动扣费",
                ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        // Confirming sends the user to phone verification, with type 1, to set a password.
        ask.findViewById(R.id.tv_ok).performClick();
        Intent verify = nextScreen();
        assertEquals(VerificationPhoneActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("1", verify.getStringExtra("type"));

        // with one set, PayMentActivity turns it on with that password and off again
        CouponShareTest.signInWithPassword("13800000253", "246810");
        // The same wallet now starts PayMentActivity, because the route is chosen from the
        // signed-in data at tap time.
        tap(wallet, R.id.wallte_pass);
        PayMentActivity payment = Robolectric.buildActivity(PayMentActivity.class, nextScreen()).setup().get();
        assertEquals("重置支付密码", text(payment, R.id.payment_passTv));
        await(() -> !payment.cpaMoney.isEmpty());
        payment.call(payment.paymentBalanceLl);
        // After the confirm dialog, a password sheet opens.
        dialog().findViewById(R.id.tv_ok).performClick();
        Dialog sheet = dialog();
        GridPasswordView grid = sheet.findViewById(R.id.pass_et);
        grid.setPassword("111111");
        awaitToast("支付密码错误");
        // A wrong password keeps the sheet open and shows a retry hint.
        assertEquals("支付密码错误，请重新输入", ((TextView) sheet.findViewById(R.id.pass_hint)).getText().toString());
        grid.setPassword("246810");
        awaitToast("开启成功");
        // Turning it on updates the signed-in data on the phone.
        assertEquals("1", HomeApplication.userInfo.getNeedPayPassword());
        AccountPagesTest.signIn("13800000253");
        // A fresh sign-in reads the setting from the server, so the change was saved there.
        assertEquals("1", HomeApplication.userInfo.getNeedPayPassword());
        payment.call(payment.paymentBalanceLl);
        // Turning it off asks for no password.
        awaitToast("关闭成功");
        AccountPagesTest.signIn("13800000253");
        assertEquals("0", HomeApplication.userInfo.getNeedPayPassword());
    }
}
