package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for MobPush (no registry serves MobPush; no push server can be reached here), a small
 * replacement for building and running here. The registration id is made once per installation
 * and kept in the app's preferences ("mobpush_stub"). A message reaches the app only through
 * {@link #deliverCustomMessage} / {@link #deliverNotifyMessage}, which a test or a run calls the
 * way the push server would send one; the added receivers get it on the main thread, unless push
 * was stopped.
 */
public final class MobPush {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final List<MobPushReceiver> receivers = new ArrayList<>();
    private static boolean stopped;
    private static int nextMessage = 1;

    private MobPush() {
    }

    public static void getRegistrationId(final MobPushCallback<String> callback) {
        final Context context = MobSDK.getContext();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    callback.onCallback(null);
                    return;
                }
                SharedPreferences prefs = context.getSharedPreferences("mobpush_stub", Context.MODE_PRIVATE);
                String id = prefs.getString("registration_id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString("registration_id", id).apply();
                }
                callback.onCallback(id);
            }
        });
    }

    public static synchronized void addPushReceiver(MobPushReceiver receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static synchronized void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    public static synchronized void stopPush() {
        stopped = true;
    }

    public static synchronized void restartPush() {
        stopped = false;
    }

    public static synchronized boolean isPushStopped() {
        return stopped;
    }

    /** Sends a custom (silent) message to the app, as the push server would. */
    public static void deliverCustomMessage(String content, HashMap<String, String> extras) {
        final MobPushCustomMessage message = new MobPushCustomMessage(nextId(), content, extras, System.currentTimeMillis());
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (MobPushReceiver r : current()) {
                    r.onCustomMessageReceive(MobSDK.getContext(), message);
                }
            }
        });
    }

    /** Sends a notification message to the app, as the push server would. */
    public static void deliverNotifyMessage(String title, String content, HashMap<String, String> extras) {
        final MobPushNotifyMessage message = new MobPushNotifyMessage(nextId(), title, content, extras, System.currentTimeMillis());
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (MobPushReceiver r : current()) {
                    r.onNotifyMessageReceive(MobSDK.getContext(), message);
                }
            }
        });
    }

    private static synchronized String nextId() {
        return "stub-" + (nextMessage++);
    }

    private static synchronized List<MobPushReceiver> current() {
        return stopped ? new ArrayList<MobPushReceiver>() : new ArrayList<>(receivers);
    }
}
