/*
 * Robolectric tests for custom views and dialogs hosted in a plain Activity built for each test:
 * the six-digit password input, the countdown, the floor picker, the horizontal channel bar, the
 * QR generator, the password and finger dialogs, and the sliding home pane. Timed behaviour is
 * driven by the main looper's fake clock instead of real waits. Dialogs are found through
 * ShadowDialog, and their buttons are found by visible text.
 */
package com.garroria.utils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garroria.utils.image.CreatQrCode;
import com.garroria.utils.other.Picture;
import com.garroria.utils.view.dialog.FigerDialog;
import com.garroria.utils.view.dialog.PassWordDialog;
import com.garroria.utils.view.horizontal.Channe;
import com.garroria.utils.view.horizontal.HorizontaItemView;
import com.garroria.utils.view.horizontal.MyHorizontalView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jungly.gridpasswordview.GridPasswordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void key(View view, int keyCode) {
        // Sends the key straight to the view's onKeyDown, with no focus or input method involved.
        view.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void pswInputViewReportsSixDigitsOnceAndDeleteUndoesOne() {
        PswInputView view = new PswInputView(activity);
        List<String> results = new ArrayList<>();
        view.setInputCallBack(results::add);
        // The keys 1 2 9 DEL 3 4 5 6 7 leave 12 after the delete; 3456 then completes six digits,
        // which are reported once, and the 7 finds the input full.
        for (int code : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_DEL,
                KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7}) {
            key(view, code);
        }
        // The 9 was deleted and the seventh digit is ignored.
        assertEquals(Arrays.asList("123456"), results);
        // Once full, the view does not report again until clearResult.
        key(view, KeyEvent.KEYCODE_8);
        assertEquals(1, results.size());
        view.clearResult();
        for (int i = 0; i < 6; i++) {
            key(view, KeyEvent.KEYCODE_0);
        }
        assertEquals(Arrays.asList("123456", "000000"), results);
    }

    @Test
    public void countdownRunsFinishActionOnlyWhenTimeIsUp() {
        CountdownView view = new CountdownView(activity);
        int[] finished = {0};
        view.setOnFinishAction(() -> finished[0]++);
        view.start();
        // Nothing fires at 2.9 s but it does by 3.1 s, so the countdown ends between those times.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertEquals(0, finished[0]);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1, finished[0]);
        // A cancelled count never finishes.
        view.start();
        view.cancle();
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(1, finished[0]);
    }

    /**
     * The first TextView under root whose text is the given one.
     */
    private static TextView findText(View root, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too.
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

    @Test
    public void floorPickerHandsBackTheChosenIndexOnSureOnly() {
        ArrayList<String> floors = new ArrayList<>(Arrays.asList("B2", "B1", "1F"));
        List<Integer> chosen = new ArrayList<>();
        // Opens the picker on index 1; the callback receives the index chosen.
        Picture.pictureShow(activity, floors, 1, chosen::add);
        Dialog picker = ShadowDialog.getLatestDialog();
        findText(picker.getWindow().getDecorView(), "取消").performClick();
        assertTrue(chosen.isEmpty());
        // An index past the list lands on its last floor.
        Picture.pictureShow(activity, floors, 7, chosen::add);
        picker = ShadowDialog.getLatestDialog();
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals(Arrays.asList(2), chosen);
        assertFalse(picker.isShowing());
    }

    @Test
    public void horizontalBarTellsListenersOfTapsButNotOfSetCurrent() {
        MyHorizontalView bar = new MyHorizontalView(activity);
        ArrayList<Channe> items = new ArrayList<>(Arrays.asList(new Channe("全部", 0), new Channe("充电", 3), new Channe("地下", 5)));
        bar.setItems(items);
        List<Integer> selected = new ArrayList<>();
        bar.addOnHorizontalNavigationSelectListener(selected::add);
        // Setting the current item from code notifies no listener.
        bar.setCurrentChannelItem(1);
        assertTrue(selected.isEmpty());
        ViewGroup row = (ViewGroup) bar.getChildAt(0);
        // The listener gets the position, 2, and not the item's number, 5.
        HorizontaItemView third = (HorizontaItemView) row.getChildAt(2);
        third.performClick();
        assertEquals(Arrays.asList(2), selected);
    }

    @Test
    public void qrCodeDecodesBackToItsContent() throws Exception {
        // The bitmap is decoded with ZXing's reader to check the round trip.
        Bitmap qr = CreatQrCode.createQRImage("https://example.test/pay?order=42", 300, 300, null, false);
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("https://example.test/pay?order=42", new QRCodeReader().decode(image).getText());
        // Empty content yields no bitmap.
        assertEquals(null, CreatQrCode.createQRImage("", 300, 300, null, false));
    }

    @Test
    public void passwordDialogSubmitsTheSixDigitsAndClearsOnRefusal() {
        PassWordDialog dialog = new PassWordDialog(activity);
        List<String> submitted = new ArrayList<>();
        dialog.submitListener(submitted::add);
        dialog.show();
        GridPasswordView entry = dialog.findViewById(com.garroria.R.id.pass_et);
        assertNotNull(entry);
        // Four digits don't submit; only the sixth digit triggers the listener.
        entry.setPassword("4321");
        assertTrue(submitted.isEmpty());
        entry.setPassword("432198");
        assertEquals(Arrays.asList("432198"), submitted);
        // setText empties the entry so the password can be typed again.
        dialog.setText();
        assertEquals("", entry.getPassWord());
    }

    @Test
    public void fingerDialogKeepsTheCloseFlagsItIsBuiltWith() {
        // as the withdrawal builds it: back closes it, a touch outside does not
        FigerDialog dialog = new FigerDialog(activity, "请输入密码", "请验证指纹", true, false);
        dialog.show();
        // ACTION_OUTSIDE is the event a touch outside the dialog window delivers.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    /**
     * The home's panel tells its listener its place once, not on each layout, and again once set in place;
     * it tells that it has come to rest only while it is on a window.
     */
    @Test
    public void slidePaneTellsItsPlaceWhenItChanges() {
        SlidePaneLayout pane = new SlidePaneLayout(activity);
        pane.addView(new View(activity));
        // The first child is the main content and the second is a 400-pixel-high panel.
        pane.addView(new View(activity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        List<Integer> tops = new ArrayList<>();
        pane.setDefalutListener((top, bottom) -> tops.add(top));
        // Each pass is asked for, as the home's sheet asks for one when it is told the place.
        Runnable pass = () -> {
            pane.requestLayout();
            pane.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            pane.layout(0, 0, 480, 800);
        };
        // Three passes at the same size and state report the place only once.
        for (int i = 0; i < 3; i++) {
            pass.run();
        }
        assertEquals(1, tops.size());
        // A new state counts as a change, so one more report follows, and the repeated pass adds
        // none.
        pane.setPanelState(SlidePaneLayout.PanelState.ANCHORED);
        pass.run();
        pass.run();
        assertEquals(2, tops.size());

        // On the window, a settle's end tells the listener; once the pane is taken off, it does not.
        List<String> rests = new ArrayList<>();
        pane.setOnLayoutFinishListener(() -> rests.add("rest"));
        // Each settle runs to its end; its last step (the idle state) is queued on the looper.
        Consumer<SlidePaneLayout.PanelState> settle = state -> {
            pane.setPanelState(state);
            // Advancing the clock a second lets one computeScroll finish the settle.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            pane.computeScroll();
        };
        // Attaches the pane to a window, which is needed for a settle's end to report.
        activity.setContentView(pane);
        ShadowLooper.idleMainLooper();
        settle.accept(SlidePaneLayout.PanelState.COLLAPSED);
        ShadowLooper.idleMainLooper();
        settle.accept(SlidePaneLayout.PanelState.EXPANDED);
        ((ViewGroup) pane.getParent()).removeView(pane);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("rest"), rests);
    }
}
