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
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garroria.R;
import com.garroria.host.TestBackend;
import com.garroria.utils.view.pickview.WheelView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 14 (share my space: compound, then the three-step form) and 15 (manage my shared spaces),
 * against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSpaceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("parking.server", TestBackend.server().baseUrl());
    }

    /** Runs the main looper, its clock going on, until the condition holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static TextView findText(View root, String text) {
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

    /** Runs the screen the caller started for a result and hands its answer back. */
    static <T extends Activity> T answer(Activity caller, Class<T> screen) {
        Intent to = nextScreen();
        assertEquals(screen.getName(), to.getComponent().getClassName());
        T next = Robolectric.buildActivity(screen, to).setup().get();
        return next;
    }

    /** Drags a wheel by the given rows (negative: back) and lets it settle, as a finger would. */
    static void turnWheel(WheelView wheel, int rows) {
        float step = wheel.getHeight() / 7f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, y - rows * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, y - rows * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2001, MotionEvent.ACTION_UP, 10, y - rows * step, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void shareMySpaceInThreeSteps() throws Exception {
        AccountPagesTest.signIn("13800000091");
        File photo = File.createTempFile("space", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        System.setProperty("picker.file", photo.getPath());

        // The compound list; a compound open for sharing leads to the three-step form.
        ChooseQuarterActivity choose = Robolectric.buildActivity(ChooseQuarterActivity.class).setup().get();
        RecyclerView lots = choose.findViewById(R.id.refresh_rv);
        waitFor(() -> lots.getAdapter() != null && lots.getAdapter().getItemCount() > 0);
        tapRow(lots, 0);
        Intent[] toForm = new Intent[1];
        waitFor(() -> toForm[0] != null || (toForm[0] = nextScreen()) != null);
        assertEquals(SecondShareCarActivity.class.getName(), toForm[0].getComponent().getClassName());
        SecondShareCarActivity form = Robolectric.buildActivity(SecondShareCarActivity.class, toForm[0]).setup().get();
        try { waitFor(() -> form.floorList.size() > 0 && form.dataList.size() > 0 && form.havecarVocherRv.getAdapter() != null); } finally { System.out.println("H19DBG toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " data=" + form.dataBean); }

        // Step 1: floor from the picker, number, price and a photo.
        tap(form.havecarFloorLL);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        form.havecarBianhao.setText("B-208");
        form.havacarMoney.setText("6");
        tapRow(form.havecarVocherRv, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bottomdialog_picture));
        Activity picker = answer(form, com.luck.picture.lib.PictureSelectorActivity.class);
        shadowOf(form).receiveResult(new Intent(form, picker.getClass()), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(form.isFirstOk);
        tap(form.havecarSubmit);
        waitFor(() -> "2".equals(form.step) && form.isOk);

        // Step 2: one time for Monday and Tuesday from the time screen.
        tap(form.sharecarChangeTv);
        ChooseTimeActivity time = answer(form, ChooseTimeActivity.class);
        RecyclerView days = time.findViewById(R.id.choosetime_weekRv);
        tapRow(days, 0);
        tapRow(days, 1);
        RecyclerView rows = time.findViewById(R.id.choosetime_timeRv);
        tapRow(rows, 1);
        turnWheel(time.findViewById(R.id.options1), -6);
        tap(time.choosetimeSubmit);
        assertTrue(time.isFinishing());
        shadowOf(form).receiveResult(new Intent(form, ChooseTimeActivity.class), shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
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
        try { waitFor(() -> ShadowDialog.getLatestDialog() != null && shown(ShadowDialog.getLatestDialog()).contains("保存成功")); } finally { System.out.println("H19DBG third=" + form.isThirdOk + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " step=" + form.step + " dlg=" + (ShadowDialog.getLatestDialog() == null ? null : shown(ShadowDialog.getLatestDialog()))); }
        Dialog saved = ShadowDialog.getLatestDialog();
        tap(findText(saved.getWindow().getDecorView(), "确定"));
        assertTrue(form.isFinishing());
    }
}
