package com.garroria.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H18DebugTest {
    @Test
    public void debug() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        System.out.println("H18 listener " + search.searchCityLl.hasOnClickListeners());
        search.searchCityLl.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult r;
        while ((r = shadowOf(search).getNextStartedActivityForResult()) != null) System.out.println("H18 res " + r.intent);
        android.content.Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) System.out.println("H18 app " + i);
        ARouter.getInstance().build("/ui/ChooseCityActivity").greenChannel().navigation(search, 100);
        while ((r = shadowOf(search).getNextStartedActivityForResult()) != null) System.out.println("H18 res2 " + r.intent);
    }
}
