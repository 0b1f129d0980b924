/*
 * Checks under Robolectric that the manifest's application class is created and started, and that
 * HomeApplication's instance is that same object. It also checks that ARouter, once initialised,
 * builds a route for a path.
 */
package com.garroria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvevia.inpark.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void manifestApplicationStartsAndRoutes() {
        // the manifest's application was created and its onCreate ran (ARouter, Mob, crash monitor)
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(RuntimeEnvironment.getApplication(), HomeApplication.getInstance());
        Postcard card = ARouter.getInstance().build("/ui/HomeActivity");
        // ARouter takes the default group from the path's first segment, so "/ui/HomeActivity"
        // falls in group "ui".
        assertEquals("ui", card.getGroup());
        // The R2 id for a resource must equal its R id.
        assertEquals(R.string.app_name, R2.string.app_name);
    }
}
