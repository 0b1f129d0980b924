package com.welvevia.inpark.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The open screens of a flow, so that a later screen can close an earlier one by its class
 * (e.g. the order screen closes the search screen it came through).
 */
public class MyActivityManager {

    private static MyActivityManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private MyActivityManager() {
    }

    public static synchronized MyActivityManager getMyActivityManager() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Finishes every held screen of that class and lets it go; screens already gone are dropped. */
    public synchronized void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.isFinishing() || activity.getClass().equals(cls)) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                iterator.remove();
            }
        }
    }
}
