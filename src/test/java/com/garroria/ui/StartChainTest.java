/*
 * Drives the app's launch screens under Robolectric against a test backend started once for the
 * class. It covers SplashActivity's consent dialog and first-run guide, the later route to the
 * start ad, auto-login from stored ids, HomeActivity's update dialog and installer hand-off, and
 * the no-network overlay. Server answers arrive from another thread, so the tests use waitFor to
 * alternate main-looper idling with short sleeps before they assert. The tests share static state,
 * such as HomeApplication.userInfo and ShadowDialog's latest dialog, so some checks compare
 * against the dialog seen before a step.
 */
package com.garroria.ui;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.view.dialog.CustomAdDialog;
import com.garroria.utils.view.dialog.InparkAgreementDialog;
import com.garroria.utils.view.dialog.UpdateDialog;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import backend.Server;

import com.garroria.host.TestBackend;
import com.garroria.host.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start chain: consent, guide, start ad, auto-login, the update check and the no-network overlay. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The backend has to be running before any activity is built, because splash, home and
        // signIn all call it.
        TestBackend.server();
    }

    /**
     * The Robolectric application whose package manager, preferences and started-activity queue
     * the tests inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the main looper until the condition holds (the io thread answers in between). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 250 rounds of a 20 ms sleep, roughly five seconds plus idle time, so the
        // final assert fails instead of the test hanging.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // Idling runs the callbacks that background work posted to the main thread; without
            // it, responses never reach the views.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Collects the text of every TextView under the view, depth-first and one per line, so a
     * dialog's content can be searched without knowing its ids.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private SharedPreferences home() {
        return app.getSharedPreferences("Home", Context.MODE_PRIVATE);
    }

    @Test
    public void firstStartAsksConsentShowsGuideAndLaterTheAd() throws Exception {
        // setup runs create through resume, and on a fresh install the consent dialog appears
        // during that pass.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof InparkAgreementDialog);
        consent.findViewById(R.id.inparkagreement_submit).performClick();
        assertFalse(consent.isShowing());
        // Two seconds of looper time lets the splash's delayed navigation fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // First run: the guide (route /ui/GuideActivity, type 0); its last page leads home.
        Intent toGuide = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        View enter = guide.findViewById(R.id.guide_btn);
        // The enter button stays hidden until the last page; setCurrentItem notifies the page
        // listener synchronously, so visibility changes at once.
        assertEquals(View.GONE, enter.getVisibility());
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // Later starts: no dialog, and the server has a start ad, so the ad screen comes next.
        Dialog before = ShadowDialog.getLatestDialog();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(before == ShadowDialog.getLatestDialog());
        // The ad screen is expected only once isAdver has been set from the server's answer, so
        // the delayed navigation is run after that.
        waitFor(() -> splash.isAdver);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toAd = shadowOf(splash).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), toAd.getComponent().getClassName());
        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class, toAd).setup().get();
        // Waits for the pager's adapter, which is set once the ad data has loaded, before clicking
        // cv.
        waitFor(() -> ad.advertimentIv.getAdapter() != null);
        ad.cv.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signs a phone number in through the app's API and returns the answer's data. */
    static JSONObject signIn(String mobile) throws Exception {
        // Talks to the server as the app does: it requests a code, reads that code from the
        // backend's record of sent SMS, then logs in with the mobile number and code. toBlocking
        // runs each call on the test thread, and getSignMap adds the time and signature to the
        // sorted map.
        ApiInterface api = RfManage.createInterRupt(Constant.base_url, ApiInterface.class);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mobile", mobile);
        // Only the side effect of sending the code matters, so the body is closed unread.
        api.getcode(DataUtil.getSignMap(map)).toBlocking().first().close();
        // The same map, now holding the code, is reused so that the login request still carries
        // the mobile number.
        map.put("code", Server.lastSmsCode(mobile));
        return new JSONObject(api.getLogin(DataUtil.getSignMap(map)).toBlocking().first().string()).getJSONObject("data");
    }

    @Test
    public void autoLoginWithTheStoredId() throws Exception {
        JSONObject user = signIn("13800000021");
        SharedUtil.putBoolean(app, "isFirstApp", true);
        SharedUtil.putBoolean(app, "ISFIRST", true);
        home().edit().putString("USER_ID", user.getString("userId"))
                .putString("LOGIN_IND", user.getString("loginIdentifier")).commit();
        // Cleared so that only this start's login can satisfy the wait below.
        HomeApplication.userInfo = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> HomeApplication.userInfo != null);
        assertEquals("13800000021", HomeApplication.userInfo.getMobile());
        assertEquals(user.getString("userId"), home().getString("USER_ID", ""));

        // An id the server doesn't know is forgotten.
        home().edit().putString("USER_ID", "987654").putString("LOGIN_IND", "x").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> home().getString("USER_ID", "?").isEmpty());
    }

    @Test
    public void olderVersionGetsTheUpdateDialogThenTheAd() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Reinstalling the package with versionCode 0 makes the server's version newer, so
        // HomeActivity offers the update.
        info.versionCode = 0;
        shadowOf(app.getPackageManager()).installPackage(info);
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("版本更新[1.0.0]", ((TextView) update.findViewById(R.id.update_code)).getText().toString());
        // Update type "0" may be put off; closing it goes on to the ad pop-up.
        update.findViewById(R.id.update_no).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomAdDialog);

        // Accepting downloads the package from the server's updateUrl and hands it to the installer.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The latest dialog is still the earlier update or ad dialog, so the wait requires a new
        // UpdateDialog instance.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog() != update);
        ShadowDialog.getLatestDialog().findViewById(R.id.update_yes).performClick();
        // peek waits without consuming the intent, and the get below takes it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file's bytes, read back from the intent's path, must match what the
        // backend serves for version 1.0.0.
        assertEquals("package 1.0.0 (1)", new String(java.nio.file.Files.readAllBytes(
                new java.io.File(install.getData().getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void lostNetworkShowsTheOverlayUntilItIsBack() throws Exception {
        // GuideActivity opened with type 1 hosts the connectivity receiver under test.
        Intent intent = new Intent(app, GuideActivity.class).putExtra("type", 1);
        GuideActivity screen = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the screen reads as offline on the next connectivity
        // broadcast.
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertNotNull(overlay);
        assertTrue(overlay.isShowing());
        // The overlay's message has no id here, so the whole decor tree is searched.
        assertTrue(texts(overlay.getWindow().getDecorView()).contains("世界上最遥远的距离就是没网！"));
        // A connected Wi-Fi network makes the next broadcast hide the same overlay instance.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(overlay.isShowing());
    }
}
