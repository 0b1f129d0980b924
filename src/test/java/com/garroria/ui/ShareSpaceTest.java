/*
 * Drives the parking app's space-sharing screens under Robolectric against the TestBackend server,
 * which is started once for the class. The tests build screens, tap views, type text and wait for
 * server answers by advancing the main looper. The form walk goes from the compound list through
 * the three-step share form and the time screen to the home screen's list of my spaces. Other
 * tests cover late compound searches, opening and closing a shared space, changing one, and the
 * time screen's, form's and lot-request form's refusals. The static helpers waitFor, findText,
 * opened, turnWheel, shows and shareSpace are also used by other test classes.
 */
package com.garroria.ui;

import static com.garroria.ui.LotBookingTest.nextScreen;
import static com.garroria.ui.LotBookingTest.shown;
import static com.garroria.ui.LotBookingTest.tap;
import static com.garroria.ui.LotBookingTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garroria.R;
import com.garroria.bean.NearQuarterBean;
import com.garroria.fragment.ShareSpaceFragment;
import com.garroria.host.TestBackend;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.view.pickview.WheelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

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
 * Sharing my space (compound, then the three-step form) and managing my shared spaces,
 * against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSpaceTest {

    /**
     * Starts the replacement server once, before any test of this class, so every test below can
     * reach it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.server();
    }

    /** Runs the main looper, its clock going on, until the condition holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round advances the simulated clock by 100 ms and then sleeps 20 ms of real time so
        // answers from other threads can reach the looper; 100 rounds allow about 10 s of
        // simulated time before the final assertion fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Walks the tree depth-first, parent before children, and returns the first TextView whose
     * text equals the given string exactly; it returns null when nothing matches.
     */
    static TextView findText(View root, String text) {
        // contentEquals compares the characters, so a styled CharSequence still matches the plain
        // string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen the last tap started, which must be the given one. */
    static <T extends Activity> T opened(Class<T> screen) {
        // nextScreen supplies the Intent the last tap started; the component check fails the test
        // when a different screen was started.
        Intent to = nextScreen();
        assertEquals(screen.getName(), to.getComponent().getClassName());
        // setup() takes the new activity through create, start and resume, so its views exist when
        // it is returned.
        return Robolectric.buildActivity(screen, to).setup().get();
    }

    /** Drags a wheel by the given rows (negative: back) and lets it settle, as a finger would. */
    static void turnWheel(WheelView wheel, int rows) {
        // The drag distance is rows times a seventh of the wheel's height; for a 700 px wheel and
        // rows = -6 the finger moves from y = 350 to 350 + 600 = 950.
        float step = wheel.getHeight() / 7f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The finger reaches its end point 500 ms after touching down.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, y - rows * step, 0));
        // A second move at the same point 1.5 s later keeps the finger still before it lifts, so
        // the lift comes from a resting finger.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, y - rows * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2001, MotionEvent.ACTION_UP, 10, y - rows * step, 0));
        // Gives the wheel 500 ms of simulated time to finish moving after the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void shareMySpaceInThreeSteps() throws Exception {
        AccountPagesTest.signIn("13800000091");
        // Three bytes are enough to be a file the picture step can hand on; the path is published
        // under picker.file before the form asks for a picture.
        File photo = File.createTempFile("space", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        System.setProperty("picker.file", photo.getPath());

        // The compound list; a compound open for sharing leads to the three-step form.
        ChooseQuarterActivity choose = Robolectric.buildActivity(ChooseQuarterActivity.class).setup().get();
        RecyclerView lots = choose.findViewById(R.id.refresh_rv);
        waitFor(() -> lots.getAdapter() != null && lots.getAdapter().getItemCount() > 0);
        tapRow(lots, 0);
        // A one-slot array lets the lambda below keep the Intent once it has been found.
        Intent[] toForm = new Intent[1];
        // Once an Intent is held, the short-circuit stops further nextScreen calls, so a later
        // call cannot replace the Intent found earlier.
        waitFor(() -> toForm[0] != null || (toForm[0] = nextScreen()) != null);
        assertEquals(SecondShareCarActivity.class.getName(), toForm[0].getComponent().getClassName());
        SecondShareCarActivity form = Robolectric.buildActivity(SecondShareCarActivity.class, toForm[0]).setup().get();
        // The floors, the form's data list and the voucher list's adapter load separately, so the
        // form is used only after all three are present.
        waitFor(() -> form.floorList.size() > 0 && form.dataList.size() > 0 && form.havecarVocherRv.getAdapter() != null);

        // Step 1: floor from the picker, number, price and a photo.
        tap(form.havecarFloorLL);
        // Accepts the floor dialog's default choice with its 确定 button.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Part of a number offers the floor's matching spaces on a card.
        form.havecarBianhao.setText("B1-00");
        // The partial number "B1-00" must bring up the card listing at least B1-001 and B1-003.
        waitFor(() -> form.sharecar_cv.getVisibility() == View.VISIBLE && shows(form, "B1-001", "B1-003"));
        // The full number then replaces the partial one that was typed only to bring up the card.
        form.havecarBianhao.setText("B-208");
        form.havacarMoney.setText("6");
        tapRow(form.havecarVocherRv, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bottomdialog_picture));
        Activity picker = opened(com.luck.picture.lib.PictureSelectorActivity.class);
        // Separately built activities do not pass results to each other in Robolectric, so the
        // picker's result is delivered to the form by hand.
        shadowOf(form).receiveResult(new Intent(form, picker.getClass()), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(form.isFirstOk);
        tap(form.havecarSubmit);
        // step is kept as a String, so the wait compares it with "2", not with a number.
        waitFor(() -> "2".equals(form.step) && form.isOk);

        // Step 2: one time for Monday and Tuesday from the time screen.
        tap(form.sharecarChangeTv);
        ChooseTimeActivity time = opened(ChooseTimeActivity.class);
        RecyclerView days = time.findViewById(R.id.choosetime_weekRv);
        tapRow(days, 0);
        tapRow(days, 1);
        RecyclerView rows = time.findViewById(R.id.choosetime_timeRv);
        tapRow(rows, 1);
        // Drags the first wheel six rows back before submitting; the form must then show the range
        // 00:00-18:00.
        turnWheel(time.findViewById(R.id.options1), -6);
        tap(time.choosetimeSubmit);
        assertTrue(time.isFinishing());
        // As with the picker, the time screen's result is delivered to the form by hand.
        shadowOf(form).receiveResult(new Intent(form, ChooseTimeActivity.class), shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        // Runs the tasks the result queued, so the form shows the chosen time before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(form).contains("00:00-18:00"));
        tap(form.havecarSencondeToThird);
        waitFor(() -> "3".equals(form.step));

        // Step 3: contact and reason, then submit.
        form.havacarNameEt.setText("王先生");
        form.havecarAddress.setText("3栋1单元");
        form.havecarPhone.setText("13800000091");
        form.havecarShareCb.setChecked(true);
        tapRow(form.havecarCarRv, 0);
        tap(form.havecarThirdOk);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shown(ShadowDialog.getLatestDialog()).contains("保存成功"));
        Dialog saved = ShadowDialog.getLatestDialog();
        tap(findText(saved.getWindow().getDecorView(), "确定"));
        // Confirming the 保存成功 dialog must close the form.
        assertTrue(form.isFinishing());

        // The three saves are one application: my spaces (tab 车位) list the space once.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.stopcar));
        // spaceFragment is a static field, so the wait checks it is set before reading the
        // fragment's view.
        waitFor(() -> ShareSpaceFragment.spaceFragment != null && shows(home, "B-208"));
        RecyclerView mine = ShareSpaceFragment.spaceFragment.getView().findViewById(R.id.refresh_rv);
        // Exactly one row, although the form saved three times.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().size());
    }

    /** Whether the screen shows each of the texts. */
    static boolean shows(Activity screen, String... texts) {
        // Gathers the screen's text once and checks each text against it; with no texts it returns
        // true.
        String shown = shown(screen);
        for (String text : texts) {
            if (!shown.contains(text)) {
                return false;
            }
        }
        return true;
    }

    /** Shares a space of lot 1 as the form's last step sends it. */
    static void shareSpace(String spaceNo) throws Exception {
        // Keys stay sorted in the TreeMap before the map goes through DataUtil.getSignMap.
        TreeMap<String, String> map = AccountPagesTest.user();
        map.put("lotId", "1");
        map.put("spaceNo", spaceNo);
        map.put("spaceFloor", "B1");
        map.put("step", "4");
        // Blocks until the first answer arrives and closes it.
        AccountPagesTest.api().setApplyInfo(DataUtil.getSignMap(map)).toBlocking().first().close();
    }

    @Test
    public void aCompoundSearchAnsweredAfterTheScreenClosedIsDropped() throws Exception {
        ActivityController<ChooseQuarterActivity> screen = Robolectric.buildActivity(ChooseQuarterActivity.class).setup();
        ChooseQuarterActivity choose = screen.get();
        // Two fragments mean both pages of the pager exist.
        waitFor(() -> choose.getSupportFragmentManager().getFragments().size() == 2);
        // the nearby page searches as it is shown; the screen closes before the answer comes
        choose.choosequarterVp.setCurrentItem(1);
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOlderCompoundSearchAnsweredLateKeepsTheShownRows() throws Exception {
        ChooseQuarterActivity choose = Robolectric.buildActivity(ChooseQuarterActivity.class).setup().get();
        waitFor(() -> choose.getSupportFragmentManager().getFragments().size() == 2);
        choose.choosequarterVp.setCurrentItem(1);
        RecyclerView near = choose.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.refresh_rv);
        waitFor(() -> near.getAdapter() != null && near.getAdapter().getItemCount() > 1);
        // two keywords typed quickly: the rows stay while the answer to the first comes in
        choose.choosequarterEt.setText("园");
        choose.choosequarterEt.setText("花园");
        // Runs queued tasks one at a time and checks after each one that the list never goes empty
        // while the answer to "园" arrives.
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertTrue(((BaseQuickAdapter<?, ?>) near.getAdapter()).getData().size() > 0);
        }
        // In the end only the "花园" answer's single row is shown.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) near.getAdapter()).getData().size());
    }

    @Test
    public void theNearbyPageBackAfterTurningThePhoneTakesPullsAndKeywords() throws Exception {
        ActivityController<ChooseQuarterActivity> screen = Robolectric.buildActivity(ChooseQuarterActivity.class).setup();
        waitFor(() -> screen.get().getSupportFragmentManager().getFragments().size() == 2);
        // the pages come back with the new screen, before it has a location of its own
        screen.recreate();
        ChooseQuarterActivity choose = screen.get();
        Fragment near = choose.getSupportFragmentManager().getFragments().get(1);
        SmartRefreshLayout pull = near.getView().findViewById(R.id.refresh);
        // autoRefresh returns true when a pull actually starts; each pull must end back in the
        // None state before the next one.
        assertTrue(pull.autoRefresh());
        waitFor(() -> pull.getState() == RefreshState.None);
        assertTrue(pull.autoLoadMore());
        waitFor(() -> pull.getState() == RefreshState.None);
        choose.choosequarterVp.setCurrentItem(1);
        choose.choosequarterEt.setText("花园");
        // Searching on the recreated page must run without an exception.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openAndCloseMySharedSpace() throws Exception {
        AccountPagesTest.signIn("13800000093");
        shareSpace("B-309");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.stopcar));
        // The row joins floor and number, B1 + B-309 = B1B-309; the space starts closed (关闭中).
        waitFor(() -> ShareSpaceFragment.spaceFragment != null && shows(home, "B1B-309", "\n关闭中\n"));

        // The switch asks first; opening shares the space, and closing stops it again.
        RecyclerView mine = ShareSpaceFragment.spaceFragment.getView().findViewById(R.id.refresh_rv);
        tap(mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parklot_open));
        // The switch asks first, and 是 confirms.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        waitFor(() -> shows(home, "B1B-309", "\n开放中\n"));
        tap(mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parklot_open));
        // Closing asks with its own question before anything changes.
        assertTrue(shown(ShadowDialog.getLatestDialog()).contains("是否关闭车位"));
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        waitFor(() -> shows(home, "B1B-309", "\n关闭中\n"));
    }

    @Test
    public void changeMySharedSpace() throws Exception {
        AccountPagesTest.signIn("13800000096");
        // Shared as the form sends it: open Monday to Friday, 08:00-18:00.
        TreeMap<String, String> map = AccountPagesTest.user();
        map.put("lotId", "1");
        map.put("spaceNo", "B-310");
        map.put("spaceFloor", "B1");
        map.put("spacePrice", "6");
        map.put("userName", "王先生");
        map.put("step", "4");
        String[] days = {"mon", "tues", "wed", "thur", "fri", "sat", "sun"};
        StringBuilder week = new StringBuilder();
        for (int i = 0; i < days.length; i++) {
            // Monday to Friday (i = 0..4) get "1", and Saturday and Sunday get "0".
            map.put(days[i], i < 5 ? "1" : "0");
            // Each day adds an entry, so all seven days carry 08:00-18:00 with week 0..6; the
            // first entry opens the array with "[" and the others start with ",".
            week.append(i == 0 ? "[" : ",").append("{\"endTime\":\"18:00\",\"startTime\":\"08:00\",\"week\":").append(i).append("}");
        }
        // Closes the JSON array.
        map.put("weekData", week + "]");
        AccountPagesTest.api().setApplyInfo(DataUtil.getSignMap(map)).toBlocking().first().close();

        // My spaces (tab 车位): the space's row opens its times, 修改 its details.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.stopcar));
        waitFor(() -> ShareSpaceFragment.spaceFragment != null && shows(home, "B1B-310"));
        RecyclerView mine = ShareSpaceFragment.spaceFragment.getView().findViewById(R.id.refresh_rv);
        tap(mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.smContentView));
        SecondChangeCarActivity change = opened(SecondChangeCarActivity.class);
        // The details screen must show the lot name and Friday's times.
        waitFor(() -> shows(change, "西湖文化广场停车场", "周五\n08:00-18:00"));
        tap(change.changecarChange);
        // The change button shows a dialog, and its 继续修改 button opens the editable details screen.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续修改"));
        SecondTrsustCarActivity details = opened(SecondTrsustCarActivity.class);
        // The editable screen must show the stored number and contact name.
        waitFor(() -> "B-310".equals(details.havecarBianhao.getText().toString()) && shows(details, "王先生"));
    }

    @Test
    public void timeAndFormRules() throws Exception {
        AccountPagesTest.signIn("13800000094");
        // The time screen keeps the user until a day is chosen and the end is after the start.
        Intent toTime = new Intent(RuntimeEnvironment.getApplication(), ChooseTimeActivity.class).putExtra("type", "2");
        ChooseTimeActivity time = Robolectric.buildActivity(ChooseTimeActivity.class, toTime).setup().get();
        // Submitting before any day is chosen must show 请选择共享日期.
        tap(time.choosetimeSubmit);
        assertEquals("请选择共享日期", ShadowToast.getTextOfLatestToast());
        tapRow(time.findViewById(R.id.choosetime_weekRv), 4);
        tapRow(time.findViewById(R.id.choosetime_timeRv), 1);
        // Drags 24 rows back; the end time must then count as not after the start, so submitting
        // shows 结束时间必须晚于开始时间.
        turnWheel(time.findViewById(R.id.options1), -24);
        Thread.sleep(1000);
        tap(time.choosetimeSubmit);
        assertEquals("结束时间必须晚于开始时间", ShadowToast.getTextOfLatestToast());
        // The refused screen stays open.
        assertTrue(!time.isFinishing());

        // A space number of spaces alone is refused and cleared.
        Intent toForm = new Intent(RuntimeEnvironment.getApplication(), SecondShareCarActivity.class)
                .putExtra("CARINFO", new com.google.gson.Gson().fromJson("{\"id\":\"2\",\"name\":\"武林广场地下停车场\",\"status\":\"1\",\"spacePriceStatus\":\"1\",\"price\":\"6\"}", NearQuarterBean.DataBean.class));
        SecondShareCarActivity form = Robolectric.buildActivity(SecondShareCarActivity.class, toForm).setup().get();
        waitFor(() -> form.havecarVocherRv.getAdapter() != null);
        // A number made only of spaces must show 请输入正确的车位编号 and leave the field empty.
        form.havecarBianhao.setText("  ");
        assertEquals("请输入正确的车位编号", ShadowToast.getTextOfLatestToast());
        assertEquals("", form.havecarBianhao.getText().toString());
    }

    @Test
    public void askToOpenALotNotShared() throws Exception {
        AccountPagesTest.signIn("13800000095");
        NearQuarterBean.DataBean place = new com.google.gson.Gson().fromJson("{\"id\":\"9\",\"name\":\"新城花园\",\"status\":\"0\"}", NearQuarterBean.DataBean.class);
        Intent toOpen = new Intent(RuntimeEnvironment.getApplication(), OpenQuarterActivity.class).putExtra("CARINFO", place);
        OpenQuarterActivity open = Robolectric.buildActivity(OpenQuarterActivity.class, toOpen).setup().get();
        // The second round requests the same lot again, to check that a repeated request is
        // refused.
        for (int round = 0; round < 2; round++) {
            tap(open.findViewById(R.id.openquarter_stop));
            StopCarActivity want = opened(StopCarActivity.class);
            // The request form has loaded both entries of its data list.
            waitFor(() -> want.dataList.size() == 2);
            tap(want.stopcarSubmit);
            // Submitting the empty form must show 请填写完整.
            assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
            tap(want.stopcarParklot);
            tap(want.stopcarUseY);
            tapRow(want.stopcarRv, 0);
            Thread.sleep(1000);
            // In round 0 the complete form must close once sent; in round 1 the same request must
            // show 您已提交过申请 and the form stays open.
            tap(want.stopcarSubmit);
            if (round == 0) {
                // Sent: the form closes.
                waitFor(want::isFinishing);
            } else {
                // The same lot is asked for once.
                waitFor(() -> "您已提交过申请".equals(ShadowToast.getTextOfLatestToast()));
                assertTrue(!want.isFinishing());
            }
        }
    }
}
