package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for Tencent XG push's XGPushConfig (no registry serves XG push), a small replacement
 * for building and running here: keeps the debug switch.
 */
public final class XGPushConfig {

    private static boolean debug;

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static boolean isDebug() {
        return debug;
    }

    /** The device token once registered, else null. */
    public static String getToken(Context context) {
        return context.getSharedPreferences(XGPushManager.PREFS, Context.MODE_PRIVATE).getString("token", null);
    }
}
