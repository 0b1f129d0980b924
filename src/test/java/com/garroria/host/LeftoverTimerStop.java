package com.garroria.host;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Cancels, before each test, the java.util.Timer threads that the screens of earlier tests left
 * running. The app's screens stop their timers when they are destroyed, and Robolectric never
 * destroys the screens a test leaves open: the order page, with a running order, would go on
 * asking for it every real minute, and its answer (暂无进行中的订单, or the pages it refreshed)
 * would land in whichever test was running then. The app keeps no timer across screens. Does
 * what Timer.cancel() does, on the timer's thread (java.util is opened to it in the pom's
 * argLine). Found by Robolectric through META-INF/services.
 */
public class LeftoverTimerStop implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!"java.util.TimerThread".equals(thread.getClass().getName())) {
                    continue;
                }
                Field queueField = thread.getClass().getDeclaredField("queue");
                queueField.setAccessible(true);
                Field more = thread.getClass().getDeclaredField("newTasksMayBeScheduled");
                more.setAccessible(true);
                Object queue = queueField.get(thread);
                Method clear = queue.getClass().getDeclaredMethod("clear");
                clear.setAccessible(true);
                synchronized (queue) {
                    more.setBoolean(thread, false);
                    clear.invoke(queue);
                    queue.notify();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
