package com.mob;

import android.content.Context;

/**
 * Stand-in for MobTech's MobSDK (not served by any registry), for building and running here:
 * keeps the application context that the share, push and SMS stand-ins read.
 */
public class MobSDK {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
