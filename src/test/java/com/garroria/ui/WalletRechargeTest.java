package com.garroria.ui;

import static com.garroria.ui.AccountPagesTest.await;
import static com.garroria.ui.AccountPagesTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.garroria.R;
import com.garroria.host.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 18, the wallet: its balance and coupons, and a recharge through the pay stand-in, which
 * answers unpaid, so the balance stays.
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
        await(() -> text(wallet, R.id.wallte_coupon).startsWith("停车券"));
        assertEquals("0.00", text(wallet, R.id.wallte_money));
        // the new user's parking coupon
        assertEquals("停车券1张", text(wallet, R.id.wallte_coupon));

        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, new Intent()).setup().get();
        ((EditText) recharge.findViewById(R.id.recharge_inputmoney)).setText("5");
        recharge.call(recharge.findViewById(R.id.recharge_bt));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("充值金额不能少于10元", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.recharge_inputmoney)).setText("50");
        recharge.call(recharge.findViewById(R.id.recharge_bt));
        await(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());

        WallteActivity again = Robolectric.buildActivity(WallteActivity.class, new Intent()).setup().get();
        await(() -> text(again, R.id.wallte_coupon).startsWith("停车券"));
        assertEquals("0.00", text(again, R.id.wallte_money));
    }
}
