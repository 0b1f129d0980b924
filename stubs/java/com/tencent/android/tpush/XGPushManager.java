package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * Stand-in for Tencent XG push's XGPushManager (no registry serves XG push; no push server can be
 * reached here), a small replacement for building and running here. Registering gives the device
 * a token (made once per installation, kept in the preferences {@value #PREFS}) and answers on the
 * main thread to the callback and, as a broadcast, to the app's XGPushBaseReceiver. A message
 * reaches the app only through {@link #deliverTextMessage}, which a test or a run calls the way
 * the push server would send one.
 */
public final class XGPushManager {

    static final String PREFS = "xg_push_stub";

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private XGPushManager() {
    }

    public static void registerPush(Context context) {
        registerPush(context, null);
    }

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        handler.post(new Runnable() {
            @Override
            public void run() {
                String token = token(app);
                if (callback != null) {
                    callback.onSuccess(token, 0);
                }
                Intent intent = feedback(app, XGPushBaseReceiver.KIND_REGISTER);
                intent.putExtra("error_code", 0);
                intent.putExtra("token", token);
                app.sendBroadcast(intent);
            }
        });
    }

    public static void unregisterPush(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("registered", false).apply();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = feedback(app, XGPushBaseReceiver.KIND_UNREGISTER);
                intent.putExtra("error_code", 0);
                app.sendBroadcast(intent);
            }
        });
    }

    /** Sends a message to the app, as the push server would; ignored while not registered. */
    public static void deliverTextMessage(Context context, String title, String content, String customContent) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("registered", false)) {
            return;
        }
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE);
        intent.setPackage(app.getPackageName());
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("custom_content", customContent);
        app.sendBroadcast(intent);
    }

    private static Intent feedback(Context app, int kind) {
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK);
        intent.setPackage(app.getPackageName());
        intent.putExtra(XGPushBaseReceiver.EXTRA_KIND, kind);
        return intent;
    }

    private static String token(Context app) {
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            try {
                byte[] d = MessageDigest.getInstance("SHA-1").digest(UUID.randomUUID().toString().getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder();
                for (byte b : d) {
                    sb.append(String.format("%02x", b));
                }
                token = sb.toString();
            } catch (Exception e) {
                token = UUID.randomUUID().toString().replace("-", "");
            }
        }
        prefs.edit().putString("token", token).putBoolean("registered", true).apply();
        return token;
    }
}
