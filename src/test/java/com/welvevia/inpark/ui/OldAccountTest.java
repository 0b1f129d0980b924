/*
 * Runs the app's account screens under Robolectric against one shared in-process server, and
 * checks each result both on screen and by calling the server directly over HTTP. The server is
 * started once for the class. Each test then stores a signed-in user in the application, either
 * through the login screen or through signIn, opens screens from intents, clicks views, and polls
 * with waitUntil. waitUntil mixes real sleeps with idling the main looper because the app's
 * answers arrive from other threads. Server data and the application's user carry over between
 * tests, so each test signs in with a phone number of its own.
 */
package com.welvevia.inpark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Server;

import butterknife.internal.DebouncingOnClickListener;

import io.realm.Realm;
import com.garroria.host.TestBackend;

import com.google.gson.Gson;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.ImagePickerAdapter1;
import com.garroria.ui.AboutUsActivity;
import com.lzy.imagepicker1.bean.ImageItem;
import com.welvevia.inpark.bean.ParkingDetailInfo;
import com.welvevia.inpark.bean.UserInfo;
import com.welvevia.inpark.bean.message.AccountMsgBean;
import com.welvevia.inpark.common.push.Push;
import com.welvevia.inpark.ui.carcardmanager.CarCardManagerActivity;
import com.welvevia.inpark.ui.report.ComplaintActivity;
import com.welvevia.inpark.ui.report.ReportActivity;
import com.welvevia.inpark.ui.setting.MySettingActivity;
import com.welvevia.inpark.ui.setting.SendFeedbackActivity;
import com.welvevia.inpark.ui.userinfo.AmendNicknameActivity;
import com.welvevia.inpark.ui.userinfo.AmendPhoneNumberActivity;
import com.welvevia.inpark.ui.userinfo.ChangePhoneNumberActivity;
import com.welvevia.inpark.ui.userinfo.EditDataActivity;
import com.welvevia.inpark.ui.carcardmanager.AddCNLoginActivity;
import com.welvevia.inpark.ui.userinfo.LoginActivity;
import com.welvevia.inpark.widget.customview.VerficationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The older version's account jobs against the server replacement: log in by SMS code and bind a
 * car, profile, settings, messages, car cards, Sesame credit, complaints and reports.
 */
@RunWith(RobolectricTestRunner.class)
public class OldAccountTest {
    /**
     * Shared by every test: call builds its URLs from the server's baseUrl, and the Sesame credit
     * test checks the web page's URL against it.
     */
    static Server server;

    /**
     * Runs once before any test in the class, so data one test writes to the server stays for the
     * tests after it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.server();
    }


    /**
     * ButterKnife's click debouncing is one static switch, turned back on by a post to the main
     * looper; a test that ends right after a click leaves it off for the next test.
     */
    @Before
    public void clicksOn() throws Exception {
        // The field is static, so setting it with a null receiver switches debouncing on for every
        // listener; reflection reaches it by its declared name.
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Idles the main looper until the condition holds (answers come from the queue's threads). */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one that already holds returns at once.
        // Otherwise there are at most 150 rounds, each sleeping 20 ms of real time so other
        // threads can answer and then running 50 ms of the main looper's clock. The worst case is
        // about 3 s of real time and 7.5 s of looper time.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // One last check after the loop, so that work run by the final idle still counts before
        // the test fails.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Calls the server as the older app does, outside any screen; the JSON answer. */
    static JSONObject call(String path, String query) throws Exception {
        // Every path sits under the same prefix, so "user/login" becomes baseUrl +
        // "client_new/easily_inpark/user/login".
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "client_new/easily_inpark/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // The query is written exactly as given, as UTF-8 bytes, so a plate such as 浙A11111
            // goes up as its raw UTF-8 bytes.
            out.write(query.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\\A" delimiter makes Scanner return the whole body as one token. An empty body
            // makes next() throw, and an HTTP error status makes getInputStream throw, so callers
            // in wait loops catch and retry.
            return new JSONObject(s.useDelimiter("\\A").next());
        }
    }

    /** A user signed in by SMS code and kept as the app keeps it after its login screen. */
    static UserInfo signIn(String mobile) throws Exception {
        // Asks for a login code for this mobile; the next line reads that code back from the
        // server instead of from a message.
        call("sys/mobileCode", "type=0&mobile=" + mobile);
        // The login answer's data carries userId and loginIdentifier, the pair every later direct
        // call sends.
        JSONObject login = call("user/login", "mobile=" + mobile + "&code=" + Server.lastSmsCode(mobile)).getJSONObject("data");
        String id = "userId=" + login.getString("userId") + "&loginIdentifier=" + login.getString("loginIdentifier");
        // The userInfo value is read as text and mapped onto UserInfo by Gson.
        UserInfo user = new Gson().fromJson(call("user/getInfo", id).getJSONObject("data").getString("userInfo"), UserInfo.class);
        // The identifier from the login answer is set on the user, so auth(user) yields the same
        // pair the getInfo call just used.
        user.setLoginIdentifier(login.getString("loginIdentifier"));
        // Screens read the logged-in user from the application, so this replaces any user an
        // earlier test left behind.
        MyApplication.getInstance().setUserInfo(user);
        return user;
    }

    static EditText plate(Activity screen) {
        // Text set on this inner field is what the bind screen judges; the tests assert the
        // button's enabled state right after setting it.
        return ((com.welvevia.inpark.widget.customview.CarNumberView) screen.findViewById(R.id.add_carNumber)).getEditText();
    }

    static String auth(UserInfo u) {
        // The authentication pair that every direct server call starts with; further parameters
        // are appended after it with "&".
        return "userId=" + u.getUserId() + "&loginIdentifier=" + u.getLoginIdentifier();
    }

    @Test
    public void newUserLogsInBySmsCodeThenBindsACar() throws Exception {
        // Clears any user an earlier test left, so the later wait for a non-null user can only end
        // by this login.
        MyApplication.getInstance().setUserInfo(null);
        Intent fromMenu = new Intent().setClassName("com.welvevia.inpark", LoginActivity.class.getName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, fromMenu).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13900000001");
        // Asks for a code; the wait below ends once the server has recorded one for this number.
        login.findViewById(R.id.tv_phone_change).performClick();
        waitUntil(() -> Server.lastSmsCode("13900000001") != null);
        // Extra looper time so the screen's handling of the answer can run after the server has
        // the code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // the code is stored before its answer reaches the screen
        waitUntil(() -> ((TextView) login.findViewById(R.id.tv_phone)).getText().length() > 0);
        assertEquals("13900000001", ((TextView) login.findViewById(R.id.tv_phone)).getText().toString());

        VerficationView code = (VerficationView) login.findViewById(R.id.et_login_code);
        // Typing the full code is all that starts the login; no button is clicked before waiting
        // for the stored user.
        code.getEditText().setText(Server.lastSmsCode("13900000001"));
        waitUntil(() -> MyApplication.getInstance().getUserInfo() != null);
        assertEquals("13900000001", MyApplication.getInstance().getUserInfo().getMobile());
        // the push service's token is handed to the server (Push.settoken), which takes it
        Push push = org.robolectric.util.ReflectionHelpers.getField(login, "push");
        waitUntil(() -> push.askNum);
        // Gives the delayed start of the next screen time to happen before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // a new user goes on to bind a car plate
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(AddCNLoginActivity.class.getName(), next.getComponent().getClassName());

        AddCNLoginActivity bind = Robolectric.buildActivity(AddCNLoginActivity.class, next).setup().get();
        // A seven-character ordinary plate is complete, so the bind button must already be
        // enabled.
        plate(bind).setText("浙A12345");
        assertTrue(bind.findViewById(R.id.add_carcard_bt).isEnabled());
        bind.findViewById(R.id.add_carcard_bt).performClick();
        UserInfo u = MyApplication.getInstance().getUserInfo();
        // Polls the server directly; any exception, such as a missing key before the car is
        // stored, counts as not yet and the loop keeps trying.
        waitUntil(() -> {
            try {
                return call("user/getCarNo", auth(u)).getJSONObject("data").getJSONArray("carInfo").length() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The bind screen closes itself once the car is stored.
        assertTrue(bind.isFinishing());
        JSONObject car = call("user/getCarNo", auth(u)).getJSONObject("data").getJSONArray("carInfo").getJSONObject(0);
        assertEquals("浙A12345", car.getString("carNo"));
        // The only car of a new user is expected to be its default.
        assertTrue(car.getBoolean("isDefault"));
    }

    @Test
    public void wrongCodeAndBadPlatesAreRefused() throws Exception {
        MyApplication.getInstance().setUserInfo(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.et_login_phone);
        // An incomplete number must not lead to a code; after 300 ms of looper time the server
        // must have none recorded for it.
        phone.setText("1390000");
        login.findViewById(R.id.tv_phone_change).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(null, Server.lastSmsCode("1390000"));
        phone.setText("13900000002");
        login.findViewById(R.id.tv_phone_change).performClick();
        waitUntil(() -> Server.lastSmsCode("13900000002") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        String good = Server.lastSmsCode("13900000002");
        ((VerficationView) login.findViewById(R.id.et_login_code)).getEditText().setText(good.equals("0000") ? "1111" : "0000");
        // The toast text the login screen must show for a wrong code.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must leave the application without a user.
        assertEquals(null, MyApplication.getInstance().getUserInfo());

        // signIn stores the user directly, so the bind screen can be opened without going through
        // the login screen.
        signIn("13900000003");
        AddCNLoginActivity bind = Robolectric.buildActivity(AddCNLoginActivity.class).setup().get();
        plate(bind).setText("浙A1234");
        // One character short of an ordinary plate, so the button stays disabled.
        assertTrue(!bind.findViewById(R.id.add_carcard_bt).isEnabled());
        // a new-energy plate has six characters after the letter
        ((android.widget.CheckBox) bind.findViewById(R.id.if_newenergy_number)).setChecked(true);
        // With the new-energy box ticked, eight characters make a complete plate and enable the
        // button.
        plate(bind).setText("浙AD12345");
        assertTrue(bind.findViewById(R.id.add_carcard_bt).isEnabled());
        // back to an ordinary plate: cut to seven characters, which is one again
        ((android.widget.CheckBox) bind.findViewById(R.id.if_newenergy_number)).setChecked(false);
        // Unticking keeps the first seven characters: 浙AD12345 becomes 浙AD1234.
        assertEquals("浙AD1234", plate(bind).getText().toString());
        assertTrue(bind.findViewById(R.id.add_carcard_bt).isEnabled());
    }

    @Test
    public void aCodeAskedForOfflineCanBeAskedAgainOnline() throws Exception {
        // No user is cleared here; asking for a code does not depend on who is stored.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13900000004");
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = net.getActiveNetworkInfo();
        // Removes the active network only around the first click and restores the saved one before
        // the second. The test passes only if the second click still reaches the server.
        shadowOf(net).setActiveNetworkInfo(null);
        login.findViewById(R.id.tv_phone_change).performClick();
        shadowOf(net).setActiveNetworkInfo(online);
        login.findViewById(R.id.tv_phone_change).performClick();
        waitUntil(() -> Server.lastSmsCode("13900000004") != null);
    }

    /** The first view of that class under root (a list only once it has an adapter). */
    static <T extends View> T find(View root, Class<T> type) {
        // Depth-first and in order, so the first match in the view tree wins. A RecyclerView
        // without an adapter is not returned; the search goes on into its children instead.
        if (type.isInstance(root) && !(root instanceof RecyclerView && ((RecyclerView) root).getAdapter() == null)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list laid out, so that its rows exist; null while no list has an adapter. */
    static RecyclerView rows(Activity screen) {
        // Searches from the decor view so the whole window is covered, including views added
        // outside the content layout.
        RecyclerView list = find(screen.getWindow().getDecorView(), RecyclerView.class);
        if (list == null) {
            return null;
        }
        // Measures exactly at 1080 by 1920 and lays out at the origin, so the list creates and
        // binds its rows and getChildAt returns them. Each call lays the list out again, which
        // picks up adapter changes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Idles first, so a start the screen posted to the looper has been recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the asserted screen from the very intent that was started, so any extras it
        // carries reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void profileChangesNicknameAndPhone() throws Exception {
        UserInfo u = signIn("13900000011");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks the main screen's head view, which the test reaches directly as a field.
        main.headView.performClick();
        EditDataActivity profile = next(main, EditDataActivity.class);
        profile.findViewById(R.id.ll_edit_nickname).performClick();
        AmendNicknameActivity nick = next(profile, AmendNicknameActivity.class);
        // The nickname field must start with the current name from the signed-in profile.
        assertEquals(u.getName(), ((EditText) nick.findViewById(R.id.et_my_edit_name)).getText().toString());
        ((EditText) nick.findViewById(R.id.et_my_edit_name)).setText("老张");
        nick.findViewById(R.id.tv_right1).performClick();
        // u is the object signIn stored in the application, so this wait can only end if the new
        // name is set on that stored user.
        waitUntil(() -> "老张".equals(u.getName()));
        assertEquals("老张", call("user/getInfo", auth(u)).getJSONObject("data").getJSONObject("userInfo").getString("name"));

        profile.findViewById(R.id.ll_edit_phone).performClick();
        AmendPhoneNumberActivity phone = next(profile, AmendPhoneNumberActivity.class);
        phone.findViewById(R.id.tv_phone_change).performClick();
        // The phone screen starts the change screen only after an asynchronous step, so the test
        // waits for the start before reading it.
        waitUntil(() -> shadowOf(phone).peekNextStartedActivity() != null);
        ChangePhoneNumberActivity change = next(phone, ChangePhoneNumberActivity.class);
        ((EditText) change.findViewById(R.id.et_change_phone)).setText("13900000012");
        change.findViewById(R.id.tv_Getyanzheng).performClick();
        waitUntil(() -> Server.lastSmsCode("13900000012") != null);
        ((EditText) change.findViewById(R.id.et_change_code)).setText(Server.lastSmsCode("13900000012"));
        change.findViewById(R.id.tv_phone_affirm).performClick();
        // As with the nickname, this ends only when the stored user object itself gets the new
        // mobile.
        waitUntil(() -> "13900000012".equals(u.getMobile()));
        assertEquals("13900000012", call("user/getInfo", auth(u)).getJSONObject("data").getJSONObject("userInfo").getString("mobile"));
    }

    @Test
    public void settingsSendFeedbackContactAndLogOut() throws Exception {
        UserInfo u = signIn("13900000021");
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_setting_opinion).performClick();
        SendFeedbackActivity feedback = next(settings, SendFeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_edit_content)).setText("地图上的车位太少");
        feedback.findViewById(R.id.tv_edit_content).performClick();
        // The feedback screen finishing is the test's sign that sending succeeded.
        waitUntil(feedback::isFinishing);

        settings.findViewById(R.id.ll_setting_contact_us).performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Runs pending looper work from the clicks above before opening the logout dialog.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.ll_setting_logout).performClick();
        // Confirms in the most recently shown dialog, which the logout click has just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> MyApplication.getInstance().getUserInfo() == null);
        // After logout, the server's answer for the old authentication pair must carry the code
        // "10005".
        assertEquals("10005", call("user/getInfo", auth(u)).getString("code"));
    }

    @Test
    public void messagesFetchedAfterLoginAreListedAndRead() throws Exception {
        signIn("13900000061");
        // as the login screen does once signed in: fetch the messages into the local store
        new Push(RuntimeEnvironment.getApplication()).getMessageInfo();
        Realm realm = Realm.getDefaultInstance();
        // Queries the default Realm on the test thread each round until this user has exactly one
        // stored message.
        waitUntil(() -> realm.where(AccountMsgBean.class).equalTo("receiveUserId", MyApplication.getInstance().getUserInfo().getUserId()).findAll().size() == 1);

        Intent fromMenu = new Intent().setClassName("com.welvevia.inpark", MessageActivity.class.getName());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, fromMenu).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = rows(messages);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row's content view is the part that opens the message; it is clicked on the laid-out
        // first row.
        list.getChildAt(0).findViewById(R.id.smContentView).performClick();
        MessageDetailsActivity details = next(messages, MessageDetailsActivity.class);
        assertEquals("欢迎", ((TextView) details.findViewById(R.id.tv_message_title)).getText().toString());
        // Opening the details must mark the stored message as read, with the value "1".
        assertEquals("1", realm.where(AccountMsgBean.class).equalTo("receiveUserId", MyApplication.getInstance().getUserInfo().getUserId()).findAll().get(0).getIsRead());
    }

    /** The car-card list as the menu opens it, once its cards are in. */
    static CarCardManagerActivity carCards() throws InterruptedException {
        Intent fromMenu = new Intent().setClassName("com.welvevia.inpark", CarCardManagerActivity.class.getName());
        CarCardManagerActivity cards = Robolectric.buildActivity(CarCardManagerActivity.class, fromMenu).setup().get();
        // The header's right button becoming visible is taken as the sign that the cards have
        // loaded.
        waitUntil(() -> cards.findViewById(R.id.tv_right1).getVisibility() == View.VISIBLE);
        return cards;
    }

    @Test
    public void carCardsChangeTheDefaultAndDelete() throws Exception {
        UserInfo u = signIn("13900000031");
        // Both cars are added through the server in this order, so the second row is the second
        // car.
        call("user/addCarNo", auth(u) + "&carNo=浙A11111");
        call("user/addCarNo", auth(u) + "&carNo=浙A22222");
        CarCardManagerActivity cards = carCards();
        RecyclerView list = rows(cards);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView second = (TextView) list.getChildAt(1).findViewById(R.id.iv_default_card);
        // The second row offers "set as default", so it is not the default before the click.
        assertEquals("设为默认", second.getText().toString());
        second.performClick();
        waitUntil(() -> {
            try {
                // Index 1 is the second car; the wait ends when the server reports it as the
                // default.
                return call("user/getCarNo", auth(u)).getJSONObject("data").getJSONArray("carInfo").getJSONObject(1).getBoolean("isDefault");
            } catch (Exception e) {
                return false;
            }
        });

        // The right button turns on edit mode, which shows each row's delete button.
        cards.findViewById(R.id.tv_right1).performClick();
        // The list is laid out again after edit mode and the first card is deleted, leaving only
        // 浙A22222.
        rows(cards).getChildAt(0).findViewById(R.id.card_delete).performClick();
        waitUntil(() -> {
            try {
                return call("user/getCarNo", auth(u)).getJSONObject("data").getJSONArray("carInfo").length() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("浙A22222", call("user/getCarNo", auth(u)).getJSONObject("data").getJSONArray("carInfo").getJSONObject(0).getString("carNo"));
    }

    @Test
    public void aCarCardSwipedOnItsPlateUncoversItsDeleteButton() throws Exception {
        UserInfo u = signIn("13900000032");
        call("user/addCarNo", auth(u) + "&carNo=浙A33333");
        CarCardManagerActivity cards = carCards();
        // Edit mode is switched on first, so the delete button has a width before the swipe.
        cards.findViewById(R.id.tv_right1).performClick();
        RecyclerView list = rows(cards);
        View plate = list.getChildAt(0).findViewById(R.id.card_number);
        View delete = list.getChildAt(0).findViewById(R.id.card_delete);
        assertTrue(plate.getWidth() > 0 && delete.getWidth() > 0);

        // the finger goes down on the plate text and slides left past the buttons' width
        int[] at = new int[2];
        int[] origin = new int[2];
        plate.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The plate's centre in list coordinates: its window position minus the list's window
        // position, plus half its size.
        float x = at[0] - origin[0] + plate.getWidth() / 2f;
        float y = at[1] - origin[1] + plate.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves of 40 px each, 10 ms apart, end 200 px left of where the finger went down,
        // and the finger lifts there at 60 ms.
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, MotionEvent.ACTION_MOVE, x - 40 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, x - 200, y, 0));
        // One second of looper time lets any settling animation finish before the offset is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The plate's row must end shifted left by exactly the width of the delete button's
        // container, within half a pixel.
        assertEquals(-((View) delete.getParent()).getWidth(), ((View) plate.getParent()).getTranslationX(), 0.5f);
    }

    @Test
    public void sesameCreditWithoutScoreOffersAuthorisation() throws Exception {
        signIn("13900000041");
        // The controller is kept so the test can later send the screen away and bring it back.
        ActivityController<ZhiMaCreditActivity> screen = Robolectric.buildActivity(ZhiMaCreditActivity.class).setup();
        ZhiMaCreditActivity credit = screen.get();
        credit.findViewById(R.id.credit_zhima_bt).performClick();
        waitUntil(() -> shadowOf(credit).peekNextStartedActivity() != null);
        Intent web = shadowOf(credit).getNextStartedActivity();
        assertEquals(ZhiMaWebActivity.class.getName(), web.getComponent().getClassName());
        // The authorisation page must be served from the test server's base URL.
        assertTrue(web.getStringExtra("url").startsWith(server.baseUrl()));
        // back from the page: the score is asked for; with none the number stays hidden
        screen.pause().stop().restart().start().resume();
        waitUntil(() -> credit.findViewById(R.id.zhima_number_ll).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, credit.findViewById(R.id.credit_zhima_bt).getVisibility());
    }

    /** The complaint screen as a space's page opens it, with the plate typed. */
    static ComplaintActivity complaint(String plate) {
        // The space object and its name travel as extras; the report later stored on the server
        // must carry "B1-001" as its space number.
        Intent fromSpace = new Intent().putExtra("complaintSpace", new ParkingDetailInfo.ParkingDetail(1001, "B1-001"))
                .putExtra("spaceName", "我的车位");
        ComplaintActivity report = Robolectric.buildActivity(ComplaintActivity.class, fromSpace).setup().get();
        ((EditText) report.findViewById(R.id.complaint_car_card)).setText(plate);
        return report;
    }

    @Test
    public void illegalParkingReportWithPhotoIsListed() throws Exception {
        UserInfo u = signIn("13900000051");
        ComplaintActivity report = complaint("浙B54321");
        report.findViewById(R.id.complaint_bt).performClick();
        // Without a photo, submitting is refused with this toast and nothing is sent.
        assertEquals("请选择照片上传", ShadowToast.getTextOfLatestToast());

        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 30 JPEG is written, so the picked item points to a picture that can be
            // read.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Hands the picked list to the screen's result handler directly, with the request code and
        // extra key it reads.
        report.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", picked));
        report.findViewById(R.id.complaint_bt).performClick();
        // A shown dialog is the sign that the report went through.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        ReportActivity list = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // rows stays null until the report list has an adapter, so both checks are needed before
        // counting the single report.
        waitUntil(() -> rows(list) != null && rows(list).getAdapter().getItemCount() == 1);
        assertTrue(find(rows(list).getChildAt(0), TextView.class) != null);
        // The report is checked on the server as well: its first listed row must carry the typed
        // plate and the space number from the extras.
        JSONObject row = call("user/account/getCatchList", auth(u) + "&index=1&count=20").getJSONArray("data").getJSONObject(0);
        assertEquals("浙B54321", row.getString("carNo"));
        assertEquals("B1-001", row.getString("spaceNo"));
    }

    @Test
    public void aPhotoFromACameraThatAnswersWithAnEmptyIntentIsAdded() throws Exception {
        signIn("13900000053");
        ComplaintActivity report = complaint("浙B54323");
        // With the camera permission granted, the click goes straight to the camera instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        RecyclerView grid = report.findViewById(R.id.complaint_recyclerView);
        // The first grid cell is the add button, and clicking it starts the camera.
        grid.getChildAt(0).findViewById(R.id.iv_img).performClick();
        // the camera saves to the file it was given and answers with an intent of its own
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(1, ((ImagePickerAdapter1) grid.getAdapter()).getImages().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // an empty file is no picture, so it goes up empty
    public void aComplaintThatCannotGoOnIsNeitherSentNorLeftBusy() throws Exception {
        UserInfo u = signIn("13900000052");
        ComplaintActivity report = complaint("浙B54322");
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (File f : new File[]{photo, File.createTempFile("broken", ".jpg")}) {
            ImageItem item = new ImageItem();
            item.path = f.getAbsolutePath();
            picked.add(item);
        }
        report.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", picked));
        // the empty picture is refused; submitted again while the first replies are still on
        // their way, the report must not go out with the first submit's picture
        report.findViewById(R.id.complaint_bt).performClick();
        // Real sleeps between and after the taps let replies from other threads arrive, so the
        // second submit overlaps the first one's answers.
        Thread.sleep(1500);
        report.findViewById(R.id.complaint_bt).performClick();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(1000);
        // Neither submit may leave a stored report for this user.
        assertEquals(0, call("user/account/getCatchList", auth(u) + "&index=1&count=20").getJSONArray("data").length());

        // the network goes between the tap's check and the sending thread's: the busy display
        // goes and the user is told
        com.bigkoo.svprogresshud.SVProgressHUD busy = org.robolectric.util.ReflectionHelpers.getField(report, "mSVProgressHUD");
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Reports the network as connected only on the main thread, so the tap's check passes
        // while the sending thread sees no network.
        shadowOf(net).setActiveNetworkInfo(new android.net.NetworkInfo(net.getActiveNetworkInfo()) {
            @Override
            public boolean isConnected() {
                return Looper.myLooper() == Looper.getMainLooper();
            }
        });
        report.findViewById(R.id.complaint_bt).performClick();
        // Both the toast and the hidden busy display are required before the wait ends.
        waitUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()) && !busy.isShowing());

        // logged out by now: the busy display goes and the login screen opens
        MyApplication.getInstance().setUserInfo(null);
        // Tapped with no stored user, the screen must open the login screen and not stay busy.
        report.findViewById(R.id.complaint_bt).performClick();
        waitUntil(() -> shadowOf(report).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!busy.isShowing());
    }

    @Test
    public void appComplaintWithAChosenReasonIsSent() throws Exception {
        signIn("13900000071");
        VomitActivity vomit = Robolectric.buildActivity(VomitActivity.class).setup().get();
        // Waits for the list of reasons to load with exactly four entries, then picks the third
        // one (index 2).
        waitUntil(() -> rows(vomit) != null && rows(vomit).getAdapter().getItemCount() == 4);
        rows(vomit).getChildAt(2).performClick();
        ((EditText) vomit.findViewById(R.id.vomit_want_tosay)).setText("高峰时没有空位");
        vomit.findViewById(R.id.vomit_submit).performClick();
        // The screen finishing is the test's sign that the complaint was sent.
        waitUntil(vomit::isFinishing);
    }
}
