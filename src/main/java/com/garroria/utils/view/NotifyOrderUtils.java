package com.garroria.utils.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Checks that the app may post notifications before it shows the download progress in one.
 */
public class NotifyOrderUtils {

    /**
     * Returns false when notifications are allowed. Otherwise it opens the app's notification
     * settings and returns true, so the caller waits for the user to switch them on.
     */
    public static boolean openPression(Activity activity) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return false;
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
        return true;
    }
}
