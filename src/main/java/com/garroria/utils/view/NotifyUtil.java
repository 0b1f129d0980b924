package com.garroria.utils.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Posts the app's notifications. initChannel makes the two channels the app posts on: "push" for
 * messages and "update" for the download progress of a new version.
 */
public class NotifyUtil {
    private final Context context;
    private final int notifyId;
    private final String channelId;
    private final NotificationManager manager;

    public NotifyUtil(Context context, int notifyId, String channelId) {
        this.context = context;
        this.notifyId = notifyId;
        this.channelId = channelId;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Channels exist from Android 8 on; creating one that exists again only updates its name.
     */
    public static void initChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.createNotificationChannel(new NotificationChannel("push", "消息通知", NotificationManager.IMPORTANCE_HIGH));
        NotificationChannel update = new NotificationChannel("update", "版本更新", NotificationManager.IMPORTANCE_LOW);
        update.setSound(null, null);
        manager.createNotificationChannel(update);
    }

    /**
     * A one-line notification that opens pendingIntent when tapped and then goes away. sound,
     * vibrate and lights choose which of the default alerts it plays.
     */
    public void notify_normal_singline(PendingIntent pendingIntent, int smallIcon, String ticker, String title,
                                       String content, boolean sound, boolean vibrate, boolean lights) {
        int defaults = 0;
        if (sound) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= NotificationCompat.DEFAULT_LIGHTS;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentIntent(pendingIntent)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(defaults)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        if (manager != null) {
            manager.notify(notifyId, builder.build());
        }
    }
}
