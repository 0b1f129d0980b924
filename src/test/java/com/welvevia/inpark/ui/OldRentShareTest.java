/*
 * Robolectric UI tests for the older version's rent records, for cancelling an unpaid rent, for
 * applying to share a space, and for search from the home screen. Each test first sets up data
 * through server calls (driver, rent, recharge, pay), then clicks through the activities, building
 * each one from the intent the previous one started. At the end it reads the server again with
 * call() to check what changed. The helpers text and row locate views by their exact or contained
 * text. Main-looper polling loops, bounded at 150 rounds, wait for asynchronous replies.
 */
package com.welvevia.inpark.ui;

import static com.welvevia.inpark.ui.OldParkingRecordsTest.call;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.driver;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.next;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.recharge;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.shows;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.token;
import static com.welvevia.inpark.ui.OldParkingRecordsTest.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garroria.R;
import com.google.gson.JsonObject;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.ui.mywallet.MyWalletActivity;
import com.welvevia.inpark.ui.mywallet.RecordDetailActivity;
import com.welvevia.inpark.ui.mywallet.RentRecordActivity;
import com.welvevia.inpark.ui.myparkingspace.MyParkingSpaceActivity;
import com.welvevia.inpark.ui.rentspace.RentDetailActivity;
import com.welvevia.inpark.ui.shareparkingspaces.ChooseXiaoQuActivity;
import com.welvevia.inpark.ui.shareparkingspaces.ShareParkingSpaceActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** The older version's rent records, cancelling an unpaid rent and sharing my space. */
@RunWith(RobolectricTestRunner.class)
public class OldRentShareTest {

    /**
     * Runs once before any test here, because every helper call and every screen under test needs
     * the server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        OldParkingRecordsTest.startServer();
    }

    /** Rents lot 1's first free space for a month with the plate; answers the rent's code. */
    private static String rent(String me, String plate) throws Exception {
        // Takes the first entry of lot 1's fixed-space list, so at least one free space must exist
        // or get(0) throws. The spaceRentId is what createOrder needs.
        String space = call("rent/space/getFixedSpaceList?" + me + "&lotId=1").getAsJsonArray("data").get(0).getAsJsonObject().get("spaceRentId").getAsString();
        // The plate holds a Chinese character, so it is URL-encoded as UTF-8. A fresh onceToken is
        // fetched for this request.
        return call("rent/space/createOrder?" + me + "&spaceRentId=" + space + "&type=0&carNo=" + URLEncoder.encode(plate, "UTF-8")
                + "&onceToken=" + token(me)).get("rentOrderId").getAsString();
    }

    /** The view showing exactly that text, under root. */
    private static View text(View root, String text) {
        // Exact match, unlike the substring search used elsewhere. The search is depth-first,
        // checking the view before its children, and returns null when no view matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Looks only at the rows currently laid out as the list's children, so a row that has not
        // been bound, or has scrolled away, gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Rents a space, pays for it from the wallet, then reaches the record through wallet, rent
     * records and detail, checking each field of the detail.
     */
    @Test
    public void paidRentShowsInRentRecordsAndItsDetail() throws Exception {
        String me = driver("13900002911", "浙A29111");
        String code = rent(me, "浙A29111");
        // 400.00 recharged, the rent paid from the wallet
        recharge(me, "400");
        call("rent/space/pay?" + me + "&rentOrderId=" + code + "&payType=3&onceToken=" + token(me));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third navigation item, at position 2, opens the wallet.
        main.navigation_menu.performItemClick(null, 2, 2);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        wallet.findViewById(R.id.rent_record_ll).performClick();
        Intent toRecords = shadowOf(wallet).getNextStartedActivity();
        assertEquals(RentRecordActivity.class.getName(), toRecords.getComponent().getClassName());
        RentRecordActivity records = Robolectric.buildActivity(RentRecordActivity.class, toRecords).setup().get();
        assertTrue(waitShows(records, "西湖文化广场停车场"));
        // findViewById returns the first smContentView, so this opens the first record row, which
        // is this driver's only rent.
        records.findViewById(R.id.smContentView).performClick();
        Intent toDetail = next(records);
        assertEquals(RecordDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        RecordDetailActivity detail = Robolectric.buildActivity(RecordDetailActivity.class, toDetail).setup().get();
        // The detail shows the rent code returned by the rent helper.
        assertTrue(waitShows(detail, code));
        assertEquals("固定车位", ((TextView) detail.findViewById(R.id.rent_mode)).getText().toString());
        // B2-001 is the space the rent helper took as the first entry of lot 1's fixed-space list.
        assertEquals("B2-001", ((TextView) detail.findViewById(R.id.space_can_stop)).getText().toString());
        assertEquals("浙A29111", ((TextView) detail.findViewById(R.id.bangding_carnum)).getText().toString());
        // The whole 400 recharged above shows up as the wallet deduction for the rent.
        assertEquals("余额:-400.00元", ((TextView) detail.findViewById(R.id.pay_method)).getText().toString());
    }

    /**
     * An unpaid rent opened from my monthly spaces can be cancelled there, which removes the
     * driver's rent and returns its space to lot 1's free list.
     */
    @Test
    public void unpaidRentIsCancelledFromMyMonthlySpacesAndFreesItsSpace() throws Exception {
        String me = driver("13900002912", "浙A29112");
        String code = rent(me, "浙A29112");
        // The free count is read after renting, so a cancellation must raise it by exactly one, as
        // the final assertion checks.
        int free = call("rent/space/getFixedSpaceList?" + me + "&lotId=1").getAsJsonArray("data").size();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth navigation item opens my parking spaces; the second tab then lists the rents.
        main.navigation_menu.performItemClick(null, 3, 3);
        MyParkingSpaceActivity mine = Robolectric.buildActivity(MyParkingSpaceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        mine.findViewById(R.id.tv_tab2).performClick();
        assertTrue(waitShows(mine, "待支付"));
        // Only the fixed end of the countdown text is matched, so the number of minutes shown does
        // not matter.
        assertTrue(waitShows(mine, "分钟后自动取消"));
        View smContent = mine.findViewById(R.id.smContentView);
        smContent.performClick();
        Intent toRent = next(mine);
        assertEquals(RentDetailActivity.class.getName(), toRent.getComponent().getClassName());
        // The rent's code travels in the rentOrderId extra, and it must be the one just created.
        assertEquals(code, toRent.getStringExtra("rentOrderId"));

        RentDetailActivity rent = Robolectric.buildActivity(RentDetailActivity.class, toRent).setup().get();
        assertTrue(waitShows(rent, "浙A29112"));
        rent.findViewById(R.id.cancel_order_bt).performClick();
        // Polls at most 150 rounds with idle() and stops as soon as the detail screen starts
        // finishing after the cancel.
        for (int i = 0; i < 150 && !rent.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(rent.isFinishing());
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        // The driver has no rent left once it is cancelled.
        assertEquals(0, call("rent/space/getRentSpaceList?" + me).getAsJsonArray("data").size());
        assertEquals(free + 1, call("rent/space/getFixedSpaceList?" + me + "&lotId=1").getAsJsonArray("data").size());
    }

    /**
     * Picks a lot from the compound list, then submits the share form three times: it is refused
     * until a floor and then a name are given. The stored application and its weekday flags are
     * then checked.
     */
    @Test
    public void shareMySpaceAppliesInAChosenCompoundAfterFloorAndName() throws Exception {
        String me = driver("13900002913", "浙A29113");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The current location is set after the home screen is built but before the menu click, so
        // the screens opened next read this place.
        MyApplication.getInstance().setCurrentLocation(new ParkingInfo("武林苑", "体育场路120号", 30.2778, 120.1645, "P0003"));
        // The first navigation item, at position 0, also opens my parking spaces, where the add
        // button starts the share flow.
        main.navigation_menu.performItemClick(null, 0, 0);
        MyParkingSpaceActivity mine = Robolectric.buildActivity(MyParkingSpaceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        mine.findViewById(R.id.iv_add_parking_space).performClick();
        Intent toChoose = shadowOf(mine).getNextStartedActivity();
        assertEquals(ChooseXiaoQuActivity.class.getName(), toChoose.getComponent().getClassName());

        ChooseXiaoQuActivity choose = Robolectric.buildActivity(ChooseXiaoQuActivity.class, toChoose).setup().visible().get();
        assertTrue(waitShows(choose, "西湖文化广场停车场"));
        View lot = text(choose.getWindow().getDecorView(), "西湖文化广场停车场");
        while (!(lot.getParent() instanceof RecyclerView)) {
            lot = (View) lot.getParent();
        }
        ((RecyclerView.ViewHolder) ((RecyclerView) lot.getParent()).getChildViewHolder(lot)).itemView.performClick();
        Intent toShare = next(choose);
        assertEquals(ShareParkingSpaceActivity.class.getName(), toShare.getComponent().getClassName());
        // The default of 0 makes a missing extra fail, since 1 is expected.
        assertEquals(1, toShare.getIntExtra("parking_space_type", 0));

        ShareParkingSpaceActivity share = Robolectric.buildActivity(ShareParkingSpaceActivity.class, toShare).setup().get();
        assertEquals("西湖文化广场停车场", ((TextView) share.findViewById(R.id.choosed_village)).getText().toString());
        ((EditText) share.findViewById(R.id.input_parking_space)).setText("b2-088");
        // without a floor, then without a name, nothing is sent
        share.findViewById(R.id.submit_share_parking).performClick();
        // The floor is validated first; the name is checked only once a floor is set.
        assertEquals("请选择楼层!", ShadowToast.getTextOfLatestToast());
        // Drains the main looper so the toast and pending UI work settle before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.choose_floor_rl).performClick();
        Dialog floors = ShadowDialog.getLatestDialog();
        // Confirms the floor picker without changing its selection; its default gives 地下1层.
        text(floors.getWindow().getDecorView(), "确定").performClick();
        assertEquals("地下1层", ((TextView) share.findViewById(R.id.choosed_floor)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.submit_share_parking).performClick();
        // With a floor now set, the name is the next field that is refused.
        assertEquals("请填写姓名!", ShadowToast.getTextOfLatestToast());
        // Sunday is not shared: its chip's switch is turned off
        RecyclerView days = (RecyclerView) share.findViewById(R.id.share_time_rv);
        // row() returns null if the 周日 chip has not been laid out, and this line would then throw.
        row(days, "周日").findViewById(R.id.ifchoose_share).performClick();
        ((EditText) share.findViewById(R.id.input_parking_name)).setText("张三");
        ((EditText) share.findViewById(R.id.input_parking_address)).setText("3幢1单元");
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.submit_share_parking).performClick();
        // Keeps polling while the latest dialog is still the floor picker or is not showing. The
        // loop stops once a new dialog appears after the submit.
        for (int i = 0; i < 150 && (ShadowDialog.getLatestDialog() == floors || !ShadowDialog.getLatestDialog().isShowing()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Dismissing the result dialog leads back to my parking spaces.
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了").performClick();
        assertEquals(MyParkingSpaceActivity.class.getName(), next(share).getComponent().getClassName());

        // Reads the first page of the driver's applied spaces (index=1, count=10) and takes its
        // first entry.
        JsonObject applied = call("user/pk/space/getInfo?" + me + "&index=1&count=10").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("西湖文化广场停车场", applied.get("name").getAsString());
        assertEquals("B2-088", applied.get("spaceNo").getAsString());
        assertEquals("地下1层", applied.get("spaceFloor").getAsString());
        JsonObject form = call("user/pk/space/getDetailInfo?" + me + "&spaceId=" + applied.get("spaceId").getAsString());
        assertEquals("张三", form.get("userName").getAsString());
        // Monday stays shared ("1"); Sunday is "0" because its switch was turned off before
        // submitting.
        assertEquals("1", form.get("mon").getAsString());
        assertEquals("0", form.get("sun").getAsString());
    }
    /**
     * Searching a place from the home screen and tapping the first result must return the lots
     * near that place to the home screen.
     */
    @Test
    public void searchFromTheOldHomeAnswersTheLotsNearTheTappedPlace() throws Exception {
        driver("13900002914", "浙A29114");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The current location is set before the search icon is tapped, so the search starts from
        // this place.
        MyApplication.getInstance().setCurrentLocation(new ParkingInfo("武林苑", "体育场路120号", 30.2778, 120.1645, "P0003"));
        main.findViewById(R.id.ib_right).performClick();
        Intent toSearch = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().visible().get();
        ((com.welvevia.inpark.widget.customview.SearchView) search.findViewById(R.id.search_view)).getEtInput().setText("示例广场");
        // The result's address appears once the search reply has filled the list.
        assertTrue(waitShows(search, "环城北路58号"));
        RecyclerView results = (RecyclerView) search.findViewById(R.id.search_recyclerview);
        View place = results.getChildAt(0);
        // The centre of the first result row, in the RecyclerView's coordinates, is where the tap
        // goes.
        float x = place.getLeft() + place.getWidth() / 2f;
        float y = place.getTop() + place.getHeight() / 2f;
        // The tap is dispatched to the RecyclerView as a down event at 0 ms and an up event at 10
        // ms, not as performClick on the row.
        results.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        results.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Polls at most 150 rounds for the search screen to finish after the tap.
        for (int i = 0; i < 150 && !search.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the place's nearby lots go back to the screen that opened the search
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The lots come back as a serializable list in the result intent under baiduSearchParking,
        // and the nearest-first entry is expected to be the named lot.
        java.util.List<ParkingInfo> lots = (java.util.List<ParkingInfo>) shadowOf(search).getResultIntent().getSerializableExtra("baiduSearchParking");
        assertEquals("西湖文化广场停车场", lots.get(0).getName());
    }
}
