package com.garroria.ui;

import android.app.Activity;
import android.content.Intent;

import com.garroria.host.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H21ScratchTest {
    @BeforeClass
    public static void s() throws Exception {
        TestBackend.server();
    }

    @Test
    public void smoke() throws Exception {
        AccountPagesTest.signIn("13800000099");
        Class<?>[] cs = {LoginActivity.class, BindPhoneActivity.class, BindCarNumActivity.class, EditUserActivity.class,
                ChangeNameActivity.class, ChangePhoneActivity.class, EditPhoneActivity.class, SettingActivity.class,
                VersionActivity.class, CustomerActivity.class, OpionActivity.class, MessageActivity.class,
                ProblemActivity.class, UserActivity.class, QurImageActivity.class};
        StringBuilder sb = new StringBuilder();
        for (Class<?> c : cs) {
            try {
                Robolectric.buildActivity((Class<Activity>) c, new Intent()).setup();
                sb.append("OK ").append(c.getSimpleName()).append('\n');
            } catch (Throwable t) {
                sb.append("FAIL ").append(c.getSimpleName()).append(": ").append(t).append('\n');
                Throwable x = t;
                while (x.getCause() != null) x = x.getCause();
                sb.append("   root: ").append(x).append(" @ ").append(x.getStackTrace().length > 0 ? x.getStackTrace()[0] : "").append('\n');
            }
        }
        System.out.println("SMOKE\n" + sb);
    }
}
