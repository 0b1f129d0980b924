package com.garroria.ui;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.garroria.R;
import com.garroria.host.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H17ScratchTest {
    @BeforeClass
    public static void s() throws Exception { TestBackend.server(); }

    @Test
    public void t() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.inparkagreement_submit).performClick();
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30); }
        System.out.println("H17 finishing=" + splash.isFinishing() + " time=" + splash.time);
        Intent a = shadowOf(app).getNextStartedActivity();
        Intent b = shadowOf(splash).getNextStartedActivity();
        System.out.println("H17 app=" + a + " splash=" + b);
        com.alibaba.android.arouter.launcher.ARouter.openLog();
        Object r = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ui/GuideActivity").withInt("type", 0).greenChannel().navigation();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("H17 nav=" + r + " next=" + shadowOf(app).getNextStartedActivity());
    }
}
