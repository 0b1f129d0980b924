package com.garroria.host;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Turns ButterKnife's click debouncing back on before each test. DebouncingOnClickListener keeps
 * one static switch for the whole process and turns it back on by a post to the main looper;
 * Robolectric empties the main looper between tests, so a test that ends right after a click would
 * leave every bound click of the tests after it dropped. Found by Robolectric through
 * META-INF/services.
 */
public class ClickDebounceReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
