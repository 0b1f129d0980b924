package com.welvevia.inpark.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on now.
 */
public class NetUtil {

    /** No network. */
    public static final int NETWORK_NONE = -1;
    /** A mobile network. */
    public static final int NETWORK_MOBILE = 0;
    /** WiFi (or another network that is not mobile). */
    public static final int NETWORK_WIFI = 1;

    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        return NETWORK_WIFI;
    }
}
