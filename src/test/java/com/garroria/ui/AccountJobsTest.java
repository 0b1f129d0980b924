/*
 * Drives the account screens end to end under Robolectric. Each screen is built by hand from the
 * intent that the screen before it recorded, and the waiting, toast, dialog and photo-picking
 * helpers come from AccountPagesTest and LotBookingTest. Server-side effects, such as the SMS
 * codes handed out, are read back from the backend replacement. Each test signs in or registers
 * with its own phone numbers.
 */
package com.garroria.ui;

import static com.garroria.ui.AccountPagesTest.await;
import static com.garroria.ui.AccountPagesTest.dialog;
import static com.garroria.ui.AccountPagesTest.photo;
import static com.garroria.ui.AccountPagesTest.pickPhotos;
import static com.garroria.ui.AccountPagesTest.text;
import static com.garroria.ui.AccountPagesTest.toast;
import static com.garroria.ui.LotBookingTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import backend.Server;

import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.constant.Constant;
import com.garroria.host.TestBackend;
import com.garroria.utils.view.CarNumberView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account jobs: SMS login and binding a plate, WeChat/Alipay login and binding a phone,
 * messages, the profile, settings and logout, and feedback with photos, against the server
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs once for the class, so every test here shares one seeded server and whatever earlier
     * tests stored on it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.server();
    }

    /**
     * Follows a new user from SMS login through to binding a first plate.
     */
    @Test
    public void smsLoginThenBindAPlate() {
        // the home screen opens the login page for result 100
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phoneEt)).setText("13800021003");
        login.findViewById(R.id.login_codeTv).performClick();
        // The code request is asynchronous, so the test waits until the server has recorded a code
        // for the number and then types that code back.
        await(() -> Server.lastSmsCode("13800021003") != null);
        ((EditText) login.findViewById(R.id.login_codeEt)).setText(Server.lastSmsCode("13800021003"));
        login.findViewById(R.id.login_submit).performClick();
        await(login::isFinishing);
        // RESULT_OK is what the screen that opened the login page for a result reads as success.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // a new user has no car yet: the plate page comes next, once the car list has answered
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Unlike the peek in the wait above, getNextStartedActivity consumes the recorded intent,
        // so it is read once and kept.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindCarNumActivity.class.getName(), next.getComponent().getClassName());
        BindCarNumActivity bind = Robolectric.buildActivity(BindCarNumActivity.class, next).setup().get();
        assertEquals("绑定车牌", text(bind, R.id.common_title));
        ((CarNumberView) bind.findViewById(R.id.bindcarnum_carnum)).getEditText().setText("粤B12345");
        bind.findViewById(R.id.bindcarnum_submint).performClick();
        await(bind::isFinishing);
        assertEquals("添加成功", toast());
    }

    /**
     * Three clicks on the WeChat button trace its cases in order: WeChat not installed, WeChat
     * installed with no user, and a user who has no account yet.
     */
    @Test
    public void weChatLoginBindsThePhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // without the WeChat app nothing starts
        login.findViewById(R.id.login_wx).performClick();
        await(() -> "您的设备未安装微信客户端".equals(toast()));
        assertEquals("您的设备未安装微信客户端", toast());
        // Installing a PackageInfo named com.tencent.mm through the shadow package manager makes
        // the next click get past the not-installed toast.
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        // WeChat answers the user declined, unless this test's own call sets a user
        sleepThrottle();
        login.findViewById(R.id.login_wx).performClick();
        await(() -> "登录取消啦".equals(toast()));
        assertEquals("登录取消啦", toast());
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", "wx-open-4");
        user.put("nickname", "微信用户");
        user.put("headimgurl", "https://img.example/4.png");
        Platform.setUserForTest(Wechat.NAME, user);
        sleepThrottle();
        login.findViewById(R.id.login_wx).performClick();
        // an unknown WeChat account must bind a phone first
        await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        // The WeChat openid arrives on the bind page as its "userId" extra.
        Intent bindIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("wx-open-4", bindIntent.getStringExtra("userId"));
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, bindIntent).setup().get();
        ((EditText) bind.findViewById(R.id.bindphone_phoneEt)).setText("13800021004");
        bind.findViewById(R.id.login_codeTv).performClick();
        await(() -> Server.lastSmsCode("13800021004") != null);
        ((EditText) bind.findViewById(R.id.bindphone_codeEt)).setText(Server.lastSmsCode("13800021004"));
        bind.findViewById(R.id.bindcarnum_submint).performClick();
        await(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Activities built separately do not pass results to each other here, so the bind page's
        // result is fed to the login page with receiveResult before login is expected to finish.
        shadowOf(login).receiveResult(bindIntent, Activity.RESULT_OK, null);
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Clears the test user so that later WeChat clicks again answer that the user declined.
        Platform.setUserForTest(Wechat.NAME, null);
    }

    /** RxViewHelper lets one click a second through per view. */
    private static void sleepThrottle() {
        // 1100 ms clears the one-second click window with some margin. An interrupt fails the test
        // instead of cutting the wait short.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the first conversation, then deletes it through the swipe menu and its confirmation.
     */
    @Test
    public void messagesOpenAndDelete() throws Exception {
        AccountPagesTest.signIn("13800021126");
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        await(() -> !list.dataList.isEmpty());
        RecyclerView rv = list.findViewById(R.id.refresh_rv);
        // The RecyclerView has no row children until it is measured and laid out; the 1080 by 1920
        // box gives it room to bind at least the first row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getChildAt(0);
        assertEquals("欢迎", ((TextView) row.findViewById(R.id.message_title)).getText().toString());
        row.findViewById(R.id.message_ll).performClick();
        Intent details = nextScreen();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The conversation type reaches the details page as the string extra "1".
        assertEquals("1", details.getStringExtra("type"));
        // the swipe menu deletes the conversation after asking
        row.findViewById(R.id.smMenuViewRight).performClick();
        // dialog() returns the confirmation the swipe action opened, and tv_ok accepts it.
        dialog().findViewById(R.id.tv_ok).performClick();
        // park_ll, the empty-state view, becoming visible marks that the delete answer has come
        // back, and dataList must then be empty.
        await(() -> list.findViewById(R.id.park_ll).getVisibility() == View.VISIBLE);
        assertTrue(list.dataList.isEmpty());
    }

    /**
     * Works through the profile jobs in order on one signed-in user: QR card, avatar, name, then
     * phone. Each change is checked in HomeApplication.userInfo, the app's shared user state, and
     * not only on screen.
     */
    @Test
    public void profileAvatarNamePhoneAndQrCard() throws Exception {
        AccountPagesTest.signIn("13800021028");
        EditUserActivity profile = Robolectric.buildActivity(EditUserActivity.class).setup().get();
        // The phone field being filled shows that the profile has loaded.
        await(() -> "13800021028".equals(text(profile, R.id.user_phone)));
        // QR card of a user with the server's default picture: name, phone and the code made round it
        assertEquals(Constant.base_url + "files/avatar.png", HomeApplication.userInfo.getIcon());
        profile.findViewById(R.id.edituser_scann).performClick();
        QurImageActivity card = Robolectric.buildActivity(QurImageActivity.class, nextScreen()).setup().get();
        assertEquals("用户1028", text(card, R.id.qur_name));
        assertEquals("13800021028", text(card, R.id.qur_phone));
        await(() -> ((ImageView) card.findViewById(R.id.qur_img)).getDrawable() != null);
        assertTrue(((ImageView) card.findViewById(R.id.qur_img)).getDrawable() != null);
        // avatar: the sheet's album choice, the picker's photo, the upload
        profile.findViewById(R.id.edituser_img).performClick();
        dialog().findViewById(R.id.bottomdialog_picture).performClick();
        // pickPhotos hands the chosen file back as the picker's result; after the upload, the icon
        // points at a file under files/up on the server.
        pickPhotos(profile, photo("head.png"));
        await(() -> HomeApplication.userInfo.getIcon().startsWith(Constant.base_url + "files/up"));
        assertTrue(HomeApplication.userInfo.getIcon().startsWith(Constant.base_url + "files/up"));
        // name
        profile.findViewById(R.id.edituser_nick).performClick();
        ChangeNameActivity name = Robolectric.buildActivity(ChangeNameActivity.class, nextScreen()).setup().get();
        ((EditText) name.findViewById(R.id.chagename_et)).setText("小停");
        name.findViewById(R.id.chagename_btn).performClick();
        await(name::isFinishing);
        // The new name must already be in the shared user info once the name page finishes.
        assertEquals("小停", HomeApplication.userInfo.getName());
        // phone: the phone page, then the new number with its SMS code
        profile.findViewById(R.id.edituser_phone).performClick();
        ChangePhoneActivity phone = Robolectric.buildActivity(ChangePhoneActivity.class, nextScreen()).setup().get();
        // The label is awaited before the click, which shows the phone page has finished setting
        // itself up.
        await(() -> "更换手机号".equals(text(phone, R.id.changephone_change)));
        phone.findViewById(R.id.changephone_change).performClick();
        EditPhoneActivity edit = Robolectric.buildActivity(EditPhoneActivity.class, nextScreen()).setup().get();
        ((EditText) edit.findViewById(R.id.editphone_et_phone)).setText("13800021128");
        edit.findViewById(R.id.editephone_code).performClick();
        await(() -> Server.lastSmsCode("13800021128") != null);
        ((EditText) edit.findViewById(R.id.editphone_et_code)).setText(Server.lastSmsCode("13800021128"));
        edit.findViewById(R.id.editphone_change).performClick();
        await(edit::isFinishing);
        assertEquals("13800021128", HomeApplication.userInfo.getMobile());
    }

    @Test
    public void settingsPagesAndLogout() throws Exception {
        AccountPagesTest.signIn("13800021029");
        // HomeActivity is opened first so the test can check that logout finishes it as well as
        // the settings page.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", text(settings, R.id.common_title));
        settings.findViewById(R.id.setting_problem).performClick();
        Intent faq = nextScreen();
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        // The FAQ opens the shared web page with the int extra type 150.
        assertEquals(150, faq.getIntExtra("type", 0));
        settings.findViewById(R.id.setting_btn).performClick();
        Dialog ask = dialog();
        assertEquals("确定退出登录吗?", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.tv_ok).performClick();
        await(settings::isFinishing);
        assertTrue(home.isFinishing());
        // Logout leaves USER_ID in the "Home" preferences as an empty string; if the key had been
        // removed instead, the default "?" would come back.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("Home", 0).getString("USER_ID", "?"));
    }

    @Test
    public void feedbackAndComplaintWithPhotos() throws Exception {
        AccountPagesTest.signIn("13800021031");
        OpionActivity opinion = Robolectric.buildActivity(OpionActivity.class).setup().get();
        ((EditText) opinion.findViewById(R.id.opion_et)).setText("希望增加夜间车位");
        // The counter shows what is left of 100 characters: "希望增加夜间车位" is 8 characters, so 92
        // remain.
        assertEquals("您还可以输入92字", text(opinion, R.id.opion_tv));
        opinion.findViewById(R.id.opion_submit).performClick();
        await(opinion::isFinishing);
        assertEquals("感谢您宝贵的意见", toast());
        // the common questions come from the app's question.json
        ProblemActivity faq = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        RecyclerView groups = faq.findViewById(R.id.user_recy);
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 1920);
        // No wait comes before this check, because the groups come from the app's question.json
        // and not from the server.
        assertEquals("登录与账户", ((TextView) groups.getChildAt(0).findViewById(R.id.question_group_title)).getText().toString());
        // the customer centre: no order yet, two photos from the album and a text
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        CustomerActivity complaint = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        // customer_noorder shows once the order query has answered that the user has no order.
        await(() -> complaint.findViewById(R.id.customer_noorder).getVisibility() == View.VISIBLE);
        RecyclerView photos = complaint.findViewById(R.id.occupied_rv);
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 400);
        // The first cell's image opens the picture sheet.
        photos.getChildAt(0).findViewById(R.id.iv_img).performClick();
        dialog().findViewById(R.id.bottomdialog_picture).performClick();
        // Two paths joined with File.pathSeparator make a two-photo selection, and both must land
        // in selImageList.
        pickPhotos(complaint, photo("a.png") + File.pathSeparator + photo("b.png"));
        assertEquals(2, complaint.selImageList.size());
        ((EditText) complaint.findViewById(R.id.opion_et)).setText("车位被占用");
        complaint.findViewById(R.id.customer_submit).performClick();
        await(complaint::isFinishing);
        assertEquals("感谢您宝贵的意见", toast());
    }

    /**
     * Checks the login page's local checks first, then the server's refusal of a wrong code, then
     * a declined Alipay login.
     */
    @Test
    public void loginRules() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.login_phoneEt);
        EditText code = login.findViewById(R.id.login_codeEt);
        login.findViewById(R.id.login_codeTv).performClick();
        // An empty phone field stops the code request with a toast.
        assertEquals("请输入手机号码", toast());
        phone.setText("12345678901");
        // The same button is clicked again within a second, so the throttle would drop the click
        // without this wait.
        sleepThrottle();
        login.findViewById(R.id.login_codeTv).performClick();
        assertEquals("请输入正确的手机号码", toast());
        // a code of fewer than 4 digits leaves the button off; a wrong code is refused by the server
        phone.setText("13800021103");
        code.setText("12");
        login.findViewById(R.id.login_submit).performClick();
        // No code was ever issued for 13800021103, so the later "0000" cannot match and the server
        // answers 验证码错误.
        assertTrue(Server.lastSmsCode("13800021103") == null && !login.isFinishing());
        code.setText("0000");
        sleepThrottle();
        login.findViewById(R.id.login_submit).performClick();
        await(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        // Alipay answers the user declined
        login.findViewById(R.id.login_al).performClick();
        await(() -> "登录失败".equals(toast()));
        assertEquals("登录失败", toast());
    }

    @Test
    public void plateAndPhoneRules() throws Exception {
        // 13800021203 gets an account first; 13800021204 signs in after it and is the user who
        // then tries to take the first number.
        AccountPagesTest.signIn("13800021203");
        AccountPagesTest.signIn("13800021204");
        // a plate needs 7 characters before it is sent
        BindCarNumActivity bind = Robolectric.buildActivity(BindCarNumActivity.class).setup().get();
        ((CarNumberView) bind.findViewById(R.id.bindcarnum_carnum)).getEditText().setText("粤B123");
        bind.findViewById(R.id.bindcarnum_submint).performClick();
        // The looper gets half a second to run anything the click started, and the page must still
        // be open afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(!bind.isFinishing());
        // "skip" leaves without a plate
        bind.findViewById(R.id.common_rightTv).performClick();
        assertTrue(bind.isFinishing());
        // a number that has an account already can't be taken
        EditPhoneActivity edit = Robolectric.buildActivity(EditPhoneActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.editphone_et_phone)).setText("13800021203");
        // Keeps the code issued at sign-in so that the wait below can tell a newly issued code
        // apart from it.
        String used = Server.lastSmsCode("13800021203");
        edit.findViewById(R.id.editephone_code).performClick();
        await(() -> !used.equals(Server.lastSmsCode("13800021203")));
        ((EditText) edit.findViewById(R.id.editphone_et_code)).setText(Server.lastSmsCode("13800021203"));
        edit.findViewById(R.id.editphone_change).performClick();
        // Both codes are valid, so the refusal comes from the number already belonging to an
        // account.
        await(() -> "该手机号已被注册".equals(toast()));
        assertEquals("该手机号已被注册", toast());
        assertTrue(!edit.isFinishing());
    }

    /**
     * Registers with the push service, delivers one text message and checks both the notification
     * it leaves and the broadcast the app sends on.
     */
    @Test
    public void xgPushShowsANotificationAndPassesTheMessageOn() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.tencent.android.tpush.XGPushManager.registerPush(app);
        // Runs the registration's posted work before any message is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        // The custom content carries type "3"; the broadcast found below has type "2" and carries
        // this JSON unchanged as "data".
        com.tencent.android.tpush.XGPushManager.deliverTextMessage(app, "停车提醒", "您的订单即将超时", "{\"type\":\"3\"}");
        shadowOf(Looper.getMainLooper()).idle();
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("您的订单即将超时", shadowOf(shown).getContentText().toString());
        // Tapping the notification opens SplashActivity, read from the PendingIntent's saved
        // intent.
        assertEquals(SplashActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        Intent passed = null;
        // Keeps the last matching broadcast, so any earlier one with the same action and type is
        // passed over.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            passed = "receiver".equals(i.getAction()) && "2".equals(i.getStringExtra("type")) ? i : passed;
        }
        assertEquals("{\"type\":\"3\"}", passed.getStringExtra("data"));
    }
}
