/*
 * Tests the wallet screens against the shared test backend, signed in through AccountPagesTest
 * with a different number in each test so balances and passwords don't carry over. The first test
 * reads the balance and coupon, then checks the recharge minimum and that a failed recharge leaves
 * the balance at 0.00. The second goes from the wallet to PassActivity and then
 * VerificationPhoneActivity to set a pay password with an SMS code. It then returns the result to
 * PassActivity and uses the PayMentActivity it starts to turn on password-free payment. The await,
 * text, toast, dialog and nextScreen helpers come from other test classes.
 */
package com.garroria.ui;

import static com.garroria.ui.AccountPagesTest.await;
import static com.garroria.ui.AccountPagesTest.dialog;
import static com.garroria.ui.AccountPagesTest.text;
import static com.garroria.ui.AccountPagesTest.toast;
import static com.garroria.ui.LotBookingTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.Server;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.host.TestBackend;
import com.jungly.gridpasswordview.GridPasswordView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet: its balance and coupons, and a recharge through the pay stand-in, which
 * answers unpaid, so the balance stays. The wallet's pay settings: a new pay password, then
 * password-free payment with it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletRechargeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.server();
    }

    @Test
    public void walletShowsBalanceAndAnUnpaidRechargeLeavesIt() throws Exception {
        AccountPagesTest.signIn("13800000181");
        WallteActivity wallet = Robolectric.buildActivity(WallteActivity.class, new Intent()).setup().get();
        // The coupon line starting with its label marks the wallet data as loaded, so the balance
        // is read after it.
        await(() -> text(wallet, R.id.wallte_coupon).startsWith("停车券"));
        assertEquals("0.00", text(wallet, R.id.wallte_money));
        // the new user's parking coupon
        assertEquals("停车券1张", text(wallet, R.id.wallte_coupon));

        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, new Intent()).setup().get();
        ((EditText) recharge.findViewById(R.id.recharge_inputmoney)).setText("5");
        // call is the screen's click handler, invoked directly; 5 is below the 10 minimum, so the
        // activity answers with a toast.
        recharge.call(recharge.findViewById(R.id.recharge_bt));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("充值金额不能少于10元", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.recharge_inputmoney)).setText("50");
        // 50 passes the minimum, and the payment comes back unpaid, which gives the failure toast.
        recharge.call(recharge.findViewById(R.id.recharge_bt));
        await(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());

        // A new wallet screen reloads from the server, which shows that the balance did not
        // change.
        WallteActivity again = Robolectric.buildActivity(WallteActivity.class, new Intent()).setup().get();
        await(() -> text(again, R.id.wallte_coupon).startsWith("停车券"));
        assertEquals("0.00", text(again, R.id.wallte_money));
    }

    @Test
    public void payPasswordSetFromTheWalletTurnsOnPasswordFreePayment() throws Exception {
        AccountPagesTest.signIn("13800000182");
        WallteActivity wallet = Robolectric.buildActivity(WallteActivity.class, new Intent()).setup().get();
        wallet.call(wallet.walltePass);
        PassActivity settings = Robolectric.buildActivity(PassActivity.class, nextScreen()).setup().get();
        settings.call(settings.passLl);
        // Verification is started for a result, so its intent is taken from the for-result queue.
        Intent toVerify = shadowOf(settings).getNextStartedActivityForResult().intent;
        VerificationPhoneActivity verify = Robolectric.buildActivity(VerificationPhoneActivity.class, toVerify).setup().get();
        verify.call(verify.paymentCode);
        await(() -> "验证码发送成功".equals(toast()));
        // The code the backend recorded as sent to this number.
        verify.paymentCodeET.setText(Server.lastSmsCode("13800000182"));
        verify.paymentPassET.setText("135246");
        verify.paymentNewpassET.setText("135246");
        verify.call(verify.paymentSubmit);
        // The verification screen finishes only after the server accepts the new password.
        await(verify::isFinishing);
        assertEquals("支付密码设置成功", toast());
        // Delivers RESULT_OK to PassActivity as the system would, which makes it start the payment
        // screen that nextScreen returns.
        shadowOf(settings).receiveResult(toVerify, Activity.RESULT_OK, null);

        // the payment screen PassActivity hands over knows the password and takes it
        PayMentActivity payment = Robolectric.buildActivity(PayMentActivity.class, nextScreen()).setup().get();
        assertEquals("重置支付密码", text(payment, R.id.payment_passTv));
        // cpaMoney fills in once the payment data has loaded; the balance option is tapped only
        // after that.
        await(() -> !payment.cpaMoney.isEmpty());
        payment.call(payment.paymentBalanceLl);
        // Confirming opens the password dialog, where entering all six digits submits them.
        dialog().findViewById(R.id.tv_ok).performClick();
        ((GridPasswordView) dialog().findViewById(R.id.pass_et)).setPassword("135246");
        await(() -> "开启成功".equals(toast()));
        // The server's change is reflected in the cached user, and a fresh wallet then shows the
        // password-free marker.
        assertEquals("1", HomeApplication.userInfo.getNeedPayPassword());
        WallteActivity again = Robolectric.buildActivity(WallteActivity.class, new Intent()).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.wallte_openpass).getVisibility());
    }
}
