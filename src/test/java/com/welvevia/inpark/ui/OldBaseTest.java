/*
 * Robolectric tests drive the splash, guide, home and ad screens, the string request queue and the
 * base screen's state views. They point the app at a local server through the "parking.server"
 * system property. The server is either a JDK HttpServer on a system-picked loopback port, or a
 * freed port from closedPort when every request should fail. Handlers run on server threads, so
 * tests collect results in lists and poll them while idling the paused main looper. Started
 * screens are read from the activity shadows, which hand out each started intent only once.
 */
package com.welvevia.inpark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.http.NetWorkStringRequest;



import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OldBaseTest {

    /**
     * The property is JVM-wide, so a value left by one test would send the next test's requests to
     * a server that no longer exists; clearing it after each test keeps the tests apart.
     */
    @After
    public void clearServer() {
        System.clearProperty("parking.server");
    }

    /** A loopback port nothing listens on. */
    private static int closedPort() throws Exception {
        // Binding port 0 lets the system pick a free port; try-with-resources closes the socket
        // before the number is used, so connections to it are refused unless something else binds
        // it in the meantime.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Runs the main looper until the list holds n answers (they arrive from the queue's threads). */
    private static void waitFor(List<String> answers, int n) throws InterruptedException {
        // Gives up without failing after 200 rounds of 20 ms sleep, about four seconds; the
        // caller's later assertions report a missing answer. Idling after each sleep runs the
        // callbacks that request threads posted to the main looper.
        for (int i = 0; i < 200 && answers.size() < n; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void oldSplashGoesToGuideOnFirstOpenThenToMain() throws Exception {
        // With a closed port every request the splash sends fails, so only its timer decides which
        // screen comes next.
        System.setProperty("parking.server", "http://127.0.0.1:" + closedPort());
        // first open: no credentials, no "isFirstOpen" -> the first-launch guide
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        // Advances the paused main looper by 1.1 seconds, just past the splash's one-second delay,
        // so its delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The extra key is spelled exactly as the guide reads it; 0 is only the default for a
        // missing extra, so a missing or renamed extra fails this check.
        assertEquals(2, next.getIntExtra("weclome_type", 0));

        // the guide's button on its last page opens the home screen
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).create().start().resume().get();
        guide.findViewById(R.id.guide_enter).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // later opens: straight to the home screen, whose $$ViewBinder bound the views
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).create().start().resume().get();
        // tv_title, drawerLayout and navigation_menu are read directly as fields, so they must
        // already be bound when onCreate returns.
        assertEquals(main.getString(R.string.app_name), main.tv_title.getText().toString());
        main.findViewById(R.id.ib_left).performClick();
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The other tests pick drawer entries by their positions in this nine-entry list (0, 1, 5
        // and 6).
        assertEquals(9, main.navigation_menu.getAdapter().getCount());
    }

    @Test
    public void oldSplashOutlivesAGetInfoAnswerThatIsNoJson() throws Exception {
        // Port 0 again lets the system pick; the real port is read back from getAddress when the
        // property is set.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A copy-on-write list, because the handler adds paths from the server's thread while the
        // test thread reads them.
        final List<String> paths = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // autoLogin gets a success body carrying the same user, getInfo gets a non-JSON page,
            // and every other path gets a code other than 00000.
            byte[] body = (path.endsWith("autoLogin") ? "{\"code\":\"00000\",\"data\":{\"userId\":\"7\",\"loginIdentifier\":\"k\"}}"
                    : path.endsWith("getInfo") ? "<html>502 Bad Gateway</html>" : "{\"code\":\"10001\"}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // The path is recorded only after the reply is written and closed, so seeing it means
            // the answer is already on its way back.
            paths.add(path);
        });
        server.start();
        try {
            System.setProperty("parking.server", "http://127.0.0.1:" + server.getAddress().getPort());
            android.content.SharedPreferences record = RuntimeEnvironment.getApplication().getSharedPreferences("record", 0);
            // Stored credentials make the splash take the auto-login route that reaches getInfo;
            // commit writes them synchronously before the screen is built.
            record.edit().putString("user_id", "7").putString("login_identifier", "k").commit();
            Robolectric.buildActivity(SplashActivity.class).create().start().resume();
            // runs the looper until a little after the getInfo answer went out
            for (int i = 0, after = 0; i < 200 && after < 10; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                after += paths.toString().contains("getInfo") ? 1 : 0;
            }
            // the unreadable answer changes nothing, as a request that got no answer
            assertEquals("7", record.getString("user_id", ""));
        } finally {
            // stop(0) shuts the server at once, so its port and threads do not outlive the test.
            server.stop(0);
        }
    }

    @Test
    public void oldSplashThatLeftOpensNothingMoreForALateAdReply() throws Exception {
        // The latch holds every answer back for up to five seconds until the test releases it, so
        // replies can only arrive after the splash has left.
        final java.util.concurrent.CountDownLatch late = new java.util.concurrent.CountDownLatch(1);
        final List<String> paths = new java.util.concurrent.CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                late.await(5, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the handler still answers afterwards.
                Thread.currentThread().interrupt();
            }
            byte[] body = "{\"code\":\"10001\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            paths.add(exchange.getRequestURI().getPath());
        });
        server.start();
        try {
            System.setProperty("parking.server", "http://127.0.0.1:" + server.getAddress().getPort());
            // no credentials: the splash leaves after one second, before the ad reply comes
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            // Reading the guide intent removes it from the shadow's queue, so only starts made
            // after this point remain to be seen.
            assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // Releases the held answers only now that the splash has already moved on.
            late.countDown();
            for (int i = 0, after = 0; i < 200 && after < 10; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                // Counts rounds once any path has been answered; ten more rounds give the late
                // reply time to reach the main looper.
                after += paths.isEmpty() ? 0 : 1;
            }
            // Four more seconds of looper time run any delayed task the late reply might have
            // scheduled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // Null means nothing was started after the guide.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            server.stop(0);
        }
    }

    /** The old ad screen, once the server's ad has reached its pager. */
    private static AdvertisementActivity adShown() throws InterruptedException {
        // Polls up to 200 rounds of 20 ms until the pager has an adapter, which it gets once the
        // ad answer is handled; the screen is returned even if that never happens.
        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class).create().start().resume().get();
        for (int i = 0; i < 200 && ad.advertimentIv.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ad;
    }

    @Test
    public void oldAdScreenShowsForTheTimeTheServerGives() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path gets the same success body; its image link points back at this server,
            // and its time of 1 is the ad length the test then waits out.
            byte[] body = ("{\"code\":\"00000\",\"data\":{\"imgUrl1\":\"http://127.0.0.1:"
                    + exchange.getLocalAddress().getPort() + "/ad1.jpg\",\"time\":1}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("parking.server", "http://127.0.0.1:" + server.getAddress().getPort());
            AdvertisementActivity ad = adShown();
            // a one-second ad leaves for the home screen after one second
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            Intent home = shadowOf(ad).getNextStartedActivity();
            assertNotNull(home);
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

            // skipping just before the end opens the home screen once
            AdvertisementActivity skipped = adShown();
            // 800 ms puts the skip tap 200 ms before the one-second timer would fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
            skipped.cv.performClick();
            // 500 ms more carries the clock past the timer's moment, so a second start made by the
            // timer would also show up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertNotNull(shadowOf(skipped).getNextStartedActivity());
            // The first read takes the home intent; a null second read shows that the skip and the
            // timer together started only one screen.
            assertNull(shadowOf(skipped).getNextStartedActivity());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void requestsReachTheServerSettingAndAnswersAreSorted() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A plain list filled on the server thread; the test reads it only after waitFor has seen
        // both answers.
        final List<String> paths = new ArrayList<>();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            paths.add(path);
            byte[] body = "{\"code\":\"00000\"}".getBytes("UTF-8");
            // Paths containing "broken" get status 500 with the same success body, to reach the
            // code-error callback.
            exchange.sendResponseHeaders(path.contains("broken") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("parking.server", "http://127.0.0.1:" + server.getAddress().getPort());
            final List<String> answers = new ArrayList<>();
            // Each callback appends a tagged line with the request's what value, so the list shows
            // which callback answered which request.
            NetWorkStringRequest.OnNetWorkResponse listener = new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    answers.add("success " + what + " " + response.get());
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    answers.add("failed " + what);
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    answers.add("code " + what + " " + responseCode);
                }
            };
            Context context = RuntimeEnvironment.getApplication();
            Map<String, String> params = new HashMap<>();
            params.put("userId", "7");
            // Requests are sent one at a time and each is waited for, so answers land in the list
            // in request order.
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 1,
                    "https://service.example/client_new/easily_inpark/user/getInfo", params, RequestMethod.GET, listener);
            waitFor(answers, 1);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 2,
                    "https://api.example/broken", params, RequestMethod.POST, listener);
            waitFor(answers, 2);
            // the absolute URL went to the configured server, with the same path and the query
            assertEquals("/client_new/easily_inpark/user/getInfo?userId=7", paths.get(0));
            assertEquals("success 1 {\"code\":\"00000\"}", answers.get(0));
            // A 500 status goes to onResponseCodeError with its code, not to onSuccess, even
            // though the body reads as a success.
            assertEquals("code 2 500", answers.get(1));

            // Changing the property after earlier requests checks that the queue picks up the new
            // setting for later requests.
            System.setProperty("parking.server", "http://127.0.0.1:" + closedPort());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 3,
                    "https://api.example/x", params, RequestMethod.GET, listener);
            waitFor(answers, 3);
            // A refused connection ends in onFailed with that request's what value.
            assertEquals("failed 3", answers.get(2));
        } finally {
            server.stop(0);
        }
    }

    /** A screen on the old base, as the old screens build theirs. */
    public static class StateScreen extends BaseActivity {
        /**
         * Counts reLoad calls; one tap on the error view should raise it to 1.
         */
        int reloads;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This layout supplies the xunku_alert_msg view that the test uses as the content to
            // watch.
            setContentView(R.layout.xunku_alert_dialog);
            // Type 4 is the state in which the test expects the content to be shown straight after
            // creation.
            setViewType(4);
        }

        @Override
        protected View getTopBar() {
            // The bar the base places above the content; the test reads its centre text "Title"
            // back by id tv_center0.
            return new com.xunku.base.TitleFactory.T_Style_1_Factory.Builder(this).setCenterString("Title").build().getTitleView();
        }

        @Override
        protected void reLoad() {
            reloads++;
        }
    }

    @Test
    public void baseActivityShowsOneStateAndErrorReloads() {
        // setup runs create through resume and makes the window visible, which the isShown checks
        // need.
        StateScreen screen = Robolectric.buildActivity(StateScreen.class).setup().get();
        View content = screen.findViewById(R.id.xunku_alert_msg);
        assertEquals("Title", ((TextView) screen.findViewById(R.id.tv_center0)).getText().toString());
        assertTrue(content.isShown());

        // The error text is set before switching to type 2, which shows it in the no-data view in
        // place of the content.
        screen.setErrorContent("暂无车位");
        screen.setViewType(2);
        assertTrue(screen.findViewById(R.id.xunku_no_data).isShown());
        assertEquals("暂无车位", ((TextView) screen.findViewById(R.id.xunku_no_data_text)).getText().toString());
        assertTrue(!content.isShown());

        // Type 3 hides the no-data view and shows the error view, whose click calls reLoad.
        screen.setViewType(3);
        assertTrue(!screen.findViewById(R.id.xunku_no_data).isShown());
        screen.findViewById(R.id.xunku_error).performClick();
        assertEquals(1, screen.reloads);

        // Type 1 shows loading and hides the error view, so only one state view is up at a time.
        screen.setViewType(1);
        assertTrue(screen.findViewById(R.id.xunku_loading).isShown());
        assertTrue(!screen.findViewById(R.id.xunku_error).isShown());
    }
}
