/*
 * Runs the wallet screens of the older app under Robolectric against the backend server that
 * OldAccountTest starts once for the class, reusing that class's per-test setup and its helpers
 * for signing in, calling server paths and waiting. Each test signs in its own phone number, so
 * each works on its own user in the shared server. Most tests drive a screen (build the activity,
 * click, wait for a view) and then call the server paths directly to check what was stored. The
 * withdraw-password test points the "parking.server" system property at a local recording server
 * for its run and restores the property in a finally block.
 */
package com.welvevia.inpark.ui;

import static com.welvevia.inpark.ui.OldAccountTest.auth;
import static com.welvevia.inpark.ui.OldAccountTest.call;
import static com.welvevia.inpark.ui.OldAccountTest.next;
import static com.welvevia.inpark.ui.OldAccountTest.rows;
import static com.welvevia.inpark.ui.OldAccountTest.signIn;
import static com.welvevia.inpark.ui.OldAccountTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import backend.Server;

import com.garroria.ui.GetCouponActivity;
import com.sun.net.httpserver.HttpServer;
import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.UserInfo;
import com.welvevia.inpark.ui.mywallet.AccountManageActivity;
import com.welvevia.inpark.ui.mywallet.AddAccountActivity;
import com.welvevia.inpark.ui.mywallet.BalanceActivity;
import com.welvevia.inpark.ui.mywallet.CouponsActivity;
import com.welvevia.inpark.ui.mywallet.MyWalletActivity;
import com.welvevia.inpark.ui.mywallet.PassswordManageActivity;
import com.welvevia.inpark.ui.mywallet.PasswordSettingActivity;
import com.welvevia.inpark.ui.mywallet.RechargeActivity;
import com.welvevia.inpark.ui.mywallet.RentRecordActivity;
import com.welvevia.inpark.ui.mywallet.WithDrawActivity;
import com.welvevia.inpark.utils.AESControl;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The older version's wallet jobs against the server replacement: balance, recharge (the pay
 * stand-in answers unpaid), withdraw accounts, pay password and coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class OldWalletTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once for all tests of this class, through the same start-up as the
        // account tests.
        OldAccountTest.startServer();
    }

    @Before
    public void clicksOn() throws Exception {
        // A fresh OldAccountTest instance runs that class's per-test setup here, so these tests
        // start from the same state as the account tests.
        new OldAccountTest().clicksOn();
    }

    @Test
    public void balanceThenRechargeAnswersUnpaid() throws Exception {
        // The wallet screen fills its fields asynchronously, so the ticket count is polled with
        // waitUntil; the new user is expected to hold one parking ticket and a zero balance.
        UserInfo u = signIn("13800000001");
        Intent fromMenu = new Intent().setClassName("com.welvevia.inpark", MyWalletActivity.class.getName());
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, fromMenu).setup().get();
        waitUntil(() -> "1".equals(((TextView) wallet.findViewById(R.id.tv_my_wallet_parking_ticket)).getText().toString()));
        assertEquals("0.00", ((TextView) wallet.findViewById(R.id.tv_my_wallet_yuan)).getText().toString());
        wallet.findViewById(R.id.get_parking_card).performClick();
        // Tapping the parking-card entry must start GetCouponActivity; only the started intent is
        // checked, and the activity itself is not built.
        assertEquals(GetCouponActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        waitUntil(() -> "0.00".equals(((TextView) balance.findViewById(R.id.tv_balance_money)).getText().toString()));

        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView tiers = (RecyclerView) recharge.findViewById(R.id.recharge_rv);
        // The recharge tiers arrive from the server, so the test waits until the list holds all
        // four before tapping the first one, which must put "50" into the amount field.
        waitUntil(() -> tiers.getAdapter().getItemCount() == 4);
        rows(recharge).getChildAt(0).findViewById(R.id.choose_money_bc).performClick();
        assertEquals("50", ((EditText) recharge.findViewById(R.id.recharge_inputmoney)).getText().toString());
        recharge.findViewById(R.id.recharge_bt).performClick();
        // the Alipay stand-in answers "cancelled": nothing is paid and the balance stays
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Besides the missing success toast, the stored balance is read back from the server to
        // prove nothing was credited.
        assertEquals("0.00", call("user/account/getAccountInfo", auth(u)).getJSONObject("data")
                .getJSONObject("userBalance").getString("userBalance"));
    }

    @Test
    public void rechargePayDataIsTheEncryptedOrderAndWithdrawRules() throws Exception {
        // This test works on the server paths alone: a recharge order, the single use of its
        // token, and the withdraw limits.
        UserInfo u = signIn("13800000002");
        // Each recharge call needs a fresh once-token from sys/createOnceToken.
        String token = call("sys/createOnceToken", auth(u)).getString("onceToken");
        JSONObject answer = call("user/withdraw/rechange", auth(u) + "&onceToken=" + token + "&type=1&mouldId=2&payType=1");
        // The recharge answer carries the order only in encrypted form; decrypting it with
        // AESControl shows that mould 2 is an order of 100.00.
        String order = new AESControl().decrypt(answer.getString("data"));
        assertTrue(order, order.contains("total_amount=100.00"));
        // a token is good once
        assertEquals("10001", call("user/withdraw/rechange", auth(u) + "&onceToken=" + token + "&type=0&amount=50&payType=1").getString("code"));

        // A withdraw account is added first, because withdraw/apply takes the id of one of the
        // user's accounts.
        call("user/account/addWdAccount", auth(u) + "&accountNo=a@b.c&name=张三&type=1");
        String id = call("user/account/getWdAccount", auth(u)).getJSONObject("data").getJSONArray("withdrawAccount")
                .getJSONObject(0).getString("withdrawId");
        // The new user's balance is zero, so asking for 100 is refused for lack of balance; 0.5 is
        // refused earlier, by the minimum-amount rule, whose message begins with the given text.
        assertEquals("余额不足", call("user/withdraw/apply", auth(u) + "&withdrawId=" + id + "&withdrawTotalAmount=100").getString("info"));
        assertTrue(call("user/withdraw/apply", auth(u) + "&withdrawId=" + id + "&withdrawTotalAmount=0.5").getString("info").startsWith("提现金额不能少于"));
    }

    @Test
    public void withdrawAccountIsAddedAndListed() throws Exception {
        UserInfo u = signIn("13800000003");
        AccountManageActivity accounts = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        // A user with no withdraw accounts sees the empty-list view before adding one.
        waitUntil(() -> accounts.findViewById(R.id.ll_no_data).isShown());
        accounts.findViewById(R.id.iv_add_account).performClick();
        Intent add = shadowOf(accounts).getNextStartedActivity();
        // The add button opens the form with "accountMessage" set to "add"; the same intent builds
        // the form, so the form runs in add mode.
        assertEquals("add", add.getStringExtra("accountMessage"));
        AddAccountActivity form = Robolectric.buildActivity(AddAccountActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_edit_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_edit_account)).setText("zhangsan@example.com");
        form.findViewById(R.id.tv_phone_change).performClick();
        // The main looper is idled inside the wait, so the form's server answer is handled and the
        // form can finish; the wait ends when it is finishing.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return form.isFinishing();
        });
        JSONObject row = call("user/account/getWdAccount", auth(u)).getJSONObject("data").getJSONArray("withdrawAccount").getJSONObject(0);
        assertEquals("zhangsan@example.com", row.getString("accountNo"));
        // The stored row must carry the typed account number and status "1".
        assertEquals("1", row.getString("status"));

        AccountManageActivity again = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        // A second list screen must show the new account; rows(again) is null-checked because the
        // list may not be ready when polling starts.
        waitUntil(() -> rows(again) != null && rows(again).getAdapter().getItemCount() == 1);
    }

    @Test
    public void payPasswordIsSetOnceWithTwoEqualEntries() throws Exception {
        UserInfo u = signIn("13800000004");
        PassswordManageActivity manage = Robolectric.buildActivity(PassswordManageActivity.class).setup().get();
        // The set-password entry opens PasswordSettingActivity, which next() takes from the
        // started intent.
        manage.findViewById(R.id.ll_password_set).performClick();
        PasswordSettingActivity set = next(manage, PasswordSettingActivity.class);
        ((EditText) set.findViewById(R.id.et_password_new)).setText("123456");
        ((EditText) set.findViewById(R.id.et_password_verify)).setText("123456");
        set.findViewById(R.id.tv_password_change).performClick();
        // The server is polled until the user's passwordStatus reads "1"; an exception during a
        // poll counts as not yet set, so the wait goes on.
        waitUntil(() -> {
            try {
                return "1".equals(call("user/getInfo", auth(u)).getJSONObject("data").getJSONObject("userInfo").getString("passwordStatus"));
            } catch (Exception e) {
                return false;
            }
        });
        // The set password now verifies and a wrong one is refused; setPayPw is then refused
        // because a password already exists.
        assertEquals("00000", call("user/account/verfiyPayPw", auth(u) + "&payPassword=123456").getString("code"));
        assertEquals("支付密码错误", call("user/account/verfiyPayPw", auth(u) + "&payPassword=654321").getString("info"));
        assertEquals("已设置支付密码", call("user/account/setPayPw", auth(u) + "&payPassword=111111&dbPayPassword=111111").getString("info"));
        // Changing it through modifyPayPw with the right old password succeeds, while two unequal
        // new entries are refused.
        assertEquals("00000", call("user/account/modifyPayPw", auth(u) + "&oldPayPassword=123456&payPassword=111111&dbPayPassword=111111").getString("code"));
        assertEquals("两次输入的密码不一致", call("user/account/modifyPayPw", auth(u) + "&oldPayPassword=111111&payPassword=222222&dbPayPassword=333333").getString("info"));
    }

    @Test
    public void withdrawPasswordGoesInTheBodyNotTheUrl() throws Exception {
        signIn("13800000007");
        // The recording server binds port 0, so the system picks a free port; its real port is
        // read back for the property.
        HttpServer spy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> seen = new ArrayList<>();
        spy.createContext("/", ex -> {
            // Each request is recorded as its URI, a space, then its body, so the order of the two
            // parts tells a query string from a body.
            seen.add(ex.getRequestURI() + " " + new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
            // Every request gets a fixed failing answer, which keeps the screen from going further
            // than the two requests awaited.
            byte[] body = "{\"code\":\"10001\",\"info\":\"-\"}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        spy.start();
        // The current server address is kept, so the finally block can point the app back at it
        // for the tests that follow.
        String backend = System.getProperty("parking.server");
        try {
            System.setProperty("parking.server", "http://127.0.0.1:" + spy.getAddress().getPort());
            Robolectric.buildActivity(WithDrawActivity.class).setup().get().askHttperify("123456");
            // The screen sends two requests; the second one is checked.
            waitUntil(() -> seen.size() == 2);
        } finally {
            System.setProperty("parking.server", backend);
            spy.stop(0);
        }
        // The path followed directly by a space proves the URI has no query string, so the
        // "payPassword=123456" found in the record can only be in the body.
        assertTrue(seen.get(1), seen.get(1).startsWith("/client_new/easily_app/user/account/verfiyPayPw ")
                && seen.get(1).contains("payPassword=123456"));
    }

    @Test
    public void couponsListTheNewUserGift() throws Exception {
        signIn("13800000005");
        // Coupons are listed with "type" "0"; the new user is expected to own exactly one coupon,
        // the new-user gift.
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, new Intent().putExtra("type", "0")).setup().get();
        ListView list = (ListView) coupons.findViewById(R.id.lv_coupons);
        waitUntil(() -> {
            Adapter rows = list.getAdapter();
            // A ListView with header or footer views wraps its adapter in a HeaderViewListAdapter;
            // unwrapping it makes the count cover data rows only.
            rows = rows instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) rows).getWrappedAdapter() : rows;
            return rows != null && rows.getCount() == 1;
        });
    }

    @Test
    public void rentRecordsOfAUserWithoutRentsShowNone() throws Exception {
        signIn("13800000006");
        RentRecordActivity records = Robolectric.buildActivity(RentRecordActivity.class).setup().get();
        // A user with no monthly rents gets the no-data view and its text instead of a list.
        waitUntil(() -> records.findViewById(R.id.xunku_no_data).isShown());
        assertEquals("暂无包月记录", ((TextView) records.findViewById(R.id.xunku_no_data_text)).getText().toString());
    }
}
