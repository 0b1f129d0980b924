/*
 * Drives a seeded account through its order, rating, invoice and balance screens under
 * Robolectric, with the test backend answering their requests. Both tests sign in with MOBILE and
 * then build each screen themselves. next() builds a screen from the intent the previous step
 * started, so each screen is reached as the app would reach it. waitFor calls hold back each
 * assertion until the condition it depends on is true, because the screens load their data after
 * setup.
 */
package com.garroria.ui;

import static com.garroria.ui.ShareSpaceTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.garroria.R;
import com.garroria.host.TestBackend;
import com.garroria.utils.view.dialog.EvaluteDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The seed's account, which holds what a new user can't get here (the pay stand-ins answer
 * unpaid): its finished stay, paid from the wallet, is rated and invoiced.
 */
@RunWith(RobolectricTestRunner.class)
public class ExistingAccountTest {
    /** The seed's account: 185 yuan in its wallet, its car 浙A66888, one paid stay. */
    static final String MOBILE = "13700000001";

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so every screen's request has the test backend to answer it.
        TestBackend.server();
    }

    /**
     * Builds the given screen from the intent that the last click queued, taking it through
     * setup(). The caller must have started that intent, and the class passed in is not checked
     * against the intent's target.
     */
    private static <T extends android.app.Activity> T next(Class<T> screen) {
        return Robolectric.buildActivity(screen, LotBookingTest.nextScreen()).setup().get();
    }

    @Test
    public void itsPaidStayIsRatedThenInvoiced() throws Exception {
        // Signs in before any screen is built, so the screens that follow load this account's
        // data.
        AccountPagesTest.signIn(MOBILE);
        PersonOrderActivity orders = Robolectric.buildActivity(PersonOrderActivity.class).setup().get();
        // Waits for the lot name before the fee is read, because the list fills in after setup.
        waitFor(() -> LotBookingTest.shown(orders).contains("西湖文化广场停车场"));
        // two and a half hours at 5 yuan an hour begun
        assertTrue(LotBookingTest.shown(orders).contains("支出:15.00元"));
        // The details screen is built from the intent started by tapping the content view of the
        // first row in the order list.
        PersonOrderDetailsActivity details = Robolectric.buildActivity(PersonOrderDetailsActivity.class,
                RunningOrderTest.tapToNext(orders.findViewById(R.id.refresh_rv), R.id.smContentView)).setup().get();
        waitFor(() -> LotBookingTest.shown(details).contains("浙A66888"));
        // Checks that the stay is finished and that it was paid from the balance.
        assertTrue(LotBookingTest.shown(details).contains("已完成") && LotBookingTest.shown(details).contains("余额支付"));
        LotBookingTest.tap(details.findViewById(R.id.personorderdetails_evalutell));
        Dialog rate = RunningOrderTest.awaitDialog(EvaluteDialog.class);
        // Child 3 of the rating bar is its fourth star, so the score checked below is 4.
        LotBookingTest.tap(((android.view.ViewGroup) rate.findViewById(R.id.evaluate_ratingbar)).getChildAt(3));
        LotBookingTest.tap(rate.findViewById(R.id.evalute_submit));
        RunningOrderTest.awaitToast("感谢您宝贵的意见");
        // Passes only once details.dataBean carries a comment with score 4, which means the order
        // was loaded again after the rating.
        waitFor(() -> details.dataBean.getCommentInfo() != null && details.dataBean.getCommentInfo().getCommentScore() == 4);

        // the wallet's invoice menu: the stay is the one order to invoice
        WallteActivity wallet = Robolectric.buildActivity(WallteActivity.class).setup().get();
        // Calls the screen's click handler directly with the invoice view instead of clicking the
        // view.
        wallet.call(wallet.wallteInvoice);
        InvoiceActivity menu = next(InvoiceActivity.class);
        menu.call(menu.invoiceStragg);
        InvoiceStraggListActivity list = next(InvoiceStraggListActivity.class);
        // Exactly one row is expected: the paid stay is the only order that can be invoiced.
        waitFor(() -> list.dataList.size() == 1);
        LotBookingTest.tapRow(list.refreshRv, 0);
        // Picking the row fills in the total, shown here as 15.0, which is the stay's 15.00 yuan.
        assertEquals("15.0", list.invoiceMoney.getText().toString());
        list.call(list.invoiceSubmit);
        // Confirms the dialog that the submit opened; this starts OpenInvoiceActivity.
        LotBookingTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        OpenInvoiceActivity open = next(OpenInvoiceActivity.class);
        // The title field is filled in after setup, so the test waits for text before comparing
        // the name.
        waitFor(() -> open.openinvoiceInvoiceEt.getText().length() > 0);
        assertEquals("林晓", open.openinvoiceInvoiceEt.getText().toString());
        open.call(open.openinvoicePerson);
        open.openinvoice_emailEt.setText("lx@example.com");
        open.call(open.openinvoiceSubmit);
        LotBookingTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        // Waits until a screen start is queued, meaning the submit went through, before the
        // success screen is built.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(ShowSuccessInvoiceActivity.class);
        // The menu built earlier is still live and is used again to open the history.
        menu.call(menu.invoiceHistory);
        InvoiceHistoryActivity history = next(InvoiceHistoryActivity.class);
        waitFor(() -> LotBookingTest.shown(history).contains("15.00元"));
        assertTrue(LotBookingTest.shown(history).contains("林晓"));
    }

    @Test
    public void balanceDetailsGroupTheStreamByMonth() throws Exception {
        AccountPagesTest.signIn(MOBILE);
        WallteActivity wallet = Robolectric.buildActivity(WallteActivity.class).setup().get();
        // The text button on the right of the wallet's title bar opens the balance details.
        wallet.call(wallet.findViewById(R.id.common_rightTv));
        FineBlanceActivity details = next(FineBlanceActivity.class);
        // Waits until the parking payment entry is shown before checking the monthly total and the
        // entry's amount.
        waitFor(() -> LotBookingTest.shown(details).contains("停车缴费"));
        assertTrue(LotBookingTest.shown(details).contains("支出15.00"));
        // the parking payment reads as money out
        assertTrue(LotBookingTest.shown(details).contains("-15.00"));
    }
}
