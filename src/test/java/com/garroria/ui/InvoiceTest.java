/*
 * Robolectric tests for invoicing a paid parking order and for picking a coupon in the running
 * order's pay dialog, run against the shared test backend. Each test first builds server state
 * through signed API calls (helpers from AccountPagesTest and RunningOrderTest). It then builds
 * each screen from the intent the previous screen started and polls with ShareSpaceTest.waitFor,
 * because the screens load their data asynchronously. Each test signs in its own mobile number, so
 * the one paid order it makes is the only one its lists can show.
 */
package com.garroria.ui;

import static com.garroria.ui.AccountPagesTest.api;
import static com.garroria.ui.AccountPagesTest.call;
import static com.garroria.ui.AccountPagesTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.Server;
import com.garroria.utils.view.dialog.PassWordDialog;
import com.garroria.R;
import com.garroria.fragment.OrderFragment;
import com.garroria.host.TestBackend;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.laoding.PromptDialog;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Invoices for paid parking orders (wallet → invoice menu → orders → e-invoice → history
 * and details), and a coupon picked in the running order's pay dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    /**
     * Kept, not just started, so the coupon test can backdate its running order on the same
     * backend.
     */
    private static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.server();
    }

    /**
     * Builds the screen named by the intent most recently started, skipping permission requests,
     * through create, start and resume, so it sees the extras the previous screen put in.
     */
    private static <T extends android.app.Activity> T next(Class<T> screen) {
        return Robolectric.buildActivity(screen, LotBookingTest.nextScreen()).setup().get();
    }

    /**
     * The dialog Robolectric last saw shown, whether or not it is still showing.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A user with one parking order of 8 yuan, ended and paid from the balance, as the home screen's pay dialog does. */
    private static void paidOrder(String mobile, String carNo) throws Exception {
        // The steps run in order: sign in with a car, book, read the running order's code, end it,
        // then pay it.
        RunningOrderTest.signInToPay(mobile, carNo);
        RunningOrderTest.book("2");
        String code = RunningOrderTest.runningOrder();
        TreeMap<String, String> map = user();
        map.put("orderId", code);
        call(api().endOrder(DataUtil.getSignMap(map)));
        // The pay request is signed from its own map: a once token fetched with the user fields
        // alone, the order code, payType 3 and the pay password.
        map = user();
        map.put("onceToken", call(api().getOnceToken(DataUtil.getSignMap(user()))).getString("data"));
        map.put("orderId", code);
        map.put("payType", "3");
        map.put("payPassword", "123456");
        // A code other than 00000 fails the calling test here, before any invoice screen is
        // opened.
        assertEquals("00000", call(api().newOrderPay(DataUtil.getSignMap(map))).getString("code"));
    }

    @Test
    public void invoiceAPaidOrderThenReadItInTheHistory() throws Exception {
        paidOrder("13800000281", "浙A28100");

        // The wallet's invoice entry starts the invoice menu, and the menu's entry starts the list
        // of orders that can be invoiced.
        WallteActivity wallet = Robolectric.buildActivity(WallteActivity.class).setup().get();
        wallet.call(wallet.wallteInvoice);
        InvoiceActivity menu = next(InvoiceActivity.class);
        menu.call(menu.invoiceStragg);
        // The controller is kept so that a later intent can be delivered to this same list screen.
        ActivityController<InvoiceStraggListActivity> listScreen = Robolectric.buildActivity(InvoiceStraggListActivity.class,
                LotBookingTest.nextScreen()).setup();
        InvoiceStraggListActivity list = listScreen.get();
        ShareSpaceTest.waitFor(() -> list.dataList.size() == 1);
        assertTrue(LotBookingTest.shown(list).contains("武林广场地下停车场"));
        // no order chosen; the gate orders' tab has none
        list.call(list.invoiceSubmit);
        assertEquals("请选择要开票的订单", ShadowToast.getTextOfLatestToast());
        list.call(list.invoiceTemporderTv);
        // parkLl becomes visible when the selected tab has no orders.
        ShareSpaceTest.waitFor(() -> list.parkLl.getVisibility() == View.VISIBLE);
        list.call(list.invoiceOrderTv);
        // Switching back to the orders tab reloads the list, so the wait is for the one order to
        // return.
        ShareSpaceTest.waitFor(() -> list.dataList.size() == 1);

        // the one order chosen is all of them: the sum is confirmed first
        LotBookingTest.tapRow(list.refreshRv, 0);
        // Ticking the row adds its 8 yuan to the amount, shown with one decimal.
        assertEquals("8.0", list.invoiceMoney.getText().toString());
        list.call(list.invoiceSubmit);
        // The confirm dialog states the count and the sum before the form is opened.
        assertTrue(LotBookingTest.shown(dialog()).contains("您本次选择的开票订单1个,金额8.0元,请核对。"));
        LotBookingTest.tap(dialog().findViewById(R.id.tv_ok));
        OpenInvoiceActivity open = next(OpenInvoiceActivity.class);
        // The form fills its title from the server. Here it is 用户 followed by the last four digits
        // of 13800000281.
        ShareSpaceTest.waitFor(() -> open.openinvoiceInvoiceEt.getText().length() > 0);
        assertEquals("用户0281", open.openinvoiceInvoiceEt.getText().toString());
        assertEquals("8.0", open.openinvoiceMoney.getText().toString());

        // a company title needs its tax number, every title a valid email
        open.openinvoice_emailEt.setText("me@example");
        // isOk is re-evaluated as the fields change. It stays false here because the email has no
        // domain ending.
        assertFalse(open.isOk);
        open.openinvoice_emailEt.setText("me@example.com");
        // Even with a valid email, the title type still in force when the form opens needs a tax
        // number, which is empty.
        assertFalse(open.isOk);
        open.call(open.openinvoicePerson);
        // Switching to a personal title removes the tax number rule, so the form becomes valid.
        assertTrue(open.isOk);
        open.openinvoiceInvoiceEt.setText("");
        // An empty title makes the form invalid again, whatever the title type.
        assertFalse(open.isOk);
        open.openinvoiceInvoiceEt.setText("张三");
        open.call(open.openinvoiceSubmit);
        // Before sending, a dialog shows the address the invoice will go to.
        assertTrue(LotBookingTest.shown(dialog()).contains("me@example.com"));
        LotBookingTest.tap(dialog().findViewById(R.id.submit));
        // peekNextStartedActivity waits for the answer without consuming the intent, so next() can
        // still build the success screen from it.
        ShareSpaceTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ShowSuccessInvoiceActivity done = next(ShowSuccessInvoiceActivity.class);

        // back on the orders: the invoiced order is gone
        done.onClick(done.showList);
        // The success screen's intent is handed to the kept list as a new intent, which reloads
        // it. The invoiced order is no longer offered, so the list is empty and parkLl shows.
        listScreen.newIntent(LotBookingTest.nextScreen());
        ShareSpaceTest.waitFor(() -> list.parkLl.getVisibility() == View.VISIBLE);
        assertEquals(0, list.dataList.size());

        // the history and the invoice's details with its order
        menu.call(menu.invoiceHistory);
        InvoiceHistoryActivity history = next(InvoiceHistoryActivity.class);
        // The history shows the amount with two decimals, 8.00元, unlike the 8.0 on the list.
        ShareSpaceTest.waitFor(() -> LotBookingTest.shown(history).contains("8.00元"));
        assertTrue(LotBookingTest.shown(history).contains("张三"));
        assertTrue(LotBookingTest.shown(history).contains("停车费"));
        LotBookingTest.tapRow(history.refreshRv, 0);
        InvoiceHistoryDetailsActivity details = next(InvoiceHistoryDetailsActivity.class);
        // The details hint counts the invoices and the orders they cover, here one of each.
        ShareSpaceTest.waitFor(() -> "1张发票,含1个订单".equals(details.invoicehistorydetailsHint.getText().toString()));
        assertEquals("已开具", details.invoicehistorydetailsStatusTv.getText().toString());
        assertEquals("me@example.com", details.invoicehistorydetailsEmail.getText().toString());
        // The order row opens the list of orders on this invoice, with the same lot and amount.
        details.call(details.invoicehistorydetailsOrderCl);
        InvoiceListActivity orders = next(InvoiceListActivity.class);
        assertTrue(LotBookingTest.shown(orders).contains("武林广场地下停车场"));
        assertTrue(LotBookingTest.shown(orders).contains("8.00元"));
    }

    @Test
    public void theInvoiceFormOpenedSignedOutShowsNoLoading() {
        // Built with no intent and no signed-in user. Any loading box still showing after setup
        // would fail the check below.
        Robolectric.buildActivity(OpenInvoiceActivity.class).setup();
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PromptDialog && d.isShowing()));
    }

    @Test
    public void anUnchangedFilterReloadStartsTheTotalAnew() throws Exception {
        paidOrder("13800000285", "浙A28500");
        WallteActivity wallet = Robolectric.buildActivity(WallteActivity.class).setup().get();
        wallet.call(wallet.wallteInvoice);
        InvoiceActivity menu = next(InvoiceActivity.class);
        menu.call(menu.invoiceStragg);
        InvoiceStraggListActivity list = next(InvoiceStraggListActivity.class);
        ShareSpaceTest.waitFor(() -> list.dataList.size() == 1);
        LotBookingTest.tapRow(list.refreshRv, 0);
        assertEquals("8.0", list.invoiceMoney.getText().toString());

        // the filter applied as it is reloads the list; the order ticked again counts once
        list.call(list.invoiceCheckLL);
        // Opening the filter and applying it unchanged reloads the list, and the row must be
        // ticked again.
        list.call(list.invoiceOk);
        ShareSpaceTest.waitFor(() -> list.dataList.size() == 1);
        LotBookingTest.tapRow(list.refreshRv, 0);
        // 8.0 and 1 mean the sum restarted with the reload. Adding the earlier tick to this one
        // would read 16.0 and 2.
        assertEquals("8.0", list.invoiceMoney.getText().toString());
        assertEquals("1", list.invoiceTotal.getText().toString());
        list.call(list.invoiceSubmit);
        assertTrue(LotBookingTest.shown(dialog()).contains("您本次选择的开票订单1个,金额8.0元,请核对。"));
    }

    @Test
    public void aCouponPickedInThePayDialogLowersTheFee() throws Exception {
        RunningOrderTest.signInToPay("13800000283", "浙A28300");
        RunningOrderTest.book("2");
        // two hours begun at 8 yuan: the new user's coupon (5 yuan off from 10) applies
        server.backdate(RunningOrderTest.runningOrder(), 70);
        OrderFragment order = RunningOrderTest.home();
        // The bottom sheet's button opens the pay dialog for the running order. It is awaited
        // because the fee is fetched first.
        LotBookingTest.tap(RunningOrderTest.view(order, R.id.bottomsheet_cancle));
        Dialog pay = RunningOrderTest.awaitDialog("立即支付16.00元");
        // The new user's single coupon is offered in the dialog.
        assertTrue(LotBookingTest.shown(pay).contains("可用停车券1张"));
        LotBookingTest.tap(pay.findViewById(R.id.pay_coupon));
        Intent toPick = LotBookingTest.nextScreen();
        // The picker is built from the intent the coupon row started, passed through
        // RunningOrderTest.parceled.
        ChooseCouponActivity pick = Robolectric.buildActivity(ChooseCouponActivity.class, RunningOrderTest.parceled(toPick)).setup().get();
        // nothing chosen: submit stays off
        pick.call(pick.choosecouponSubmit);
        // Submit does nothing while no coupon is chosen, so the picker stays open.
        assertFalse(pick.isFinishing());
        // The list is laid out by hand, as in tapRow, so that child 0 exists and its inner
        // coupon_ll can be tapped.
        pick.choosecouponRv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        pick.choosecouponRv.layout(0, 0, 1080, 4000);
        LotBookingTest.tap(pick.choosecouponRv.getChildAt(0).findViewById(R.id.coupon_ll));
        pick.call(pick.choosecouponSubmit);
        assertTrue(pick.isFinishing());
        // The picker's result is delivered to the home activity as onActivityResult, which updates
        // the open pay dialog.
        shadowOf(order.getActivity()).receiveResult(toPick, shadowOf(pick).getResultCode(), RunningOrderTest.parceled(shadowOf(pick).getResultIntent()));
        // 16 minus the coupon's 5 gives 11, shown here with one decimal rather than the two of
        // 立即支付16.00元.
        assertEquals("立即支付11.0元", ((TextView) pay.findViewById(R.id.pay_submitTv)).getText().toString());

        // the balance pays what is left
        RunningOrderTest.submit(pay);
        ((GridPasswordView) RunningOrderTest.awaitDialog(PassWordDialog.class).findViewById(R.id.pass_et)).setPassword("123456");
        // The dialog closes only after the password has been accepted and the pay answer has
        // arrived.
        ShareSpaceTest.waitFor(() -> !pay.isShowing());
        WallteActivity wallet = Robolectric.buildActivity(WallteActivity.class).setup().get();
        // The wallet loads its numbers asynchronously. 89.00 is the balance after the 11 yuan
        // paid.
        ShareSpaceTest.waitFor(() -> "89.00".equals(((TextView) wallet.findViewById(R.id.wallte_money)).getText().toString()));
        // Paying used up the only coupon.
        assertEquals("停车券0张", ((TextView) wallet.findViewById(R.id.wallte_coupon)).getText().toString());
    }
}
