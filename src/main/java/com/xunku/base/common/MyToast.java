package com.xunku.base.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. show() puts up a new toast each time; the notices of getToast(context) share one
 * toast, so a new notice replaces the one on screen instead of queueing behind it.
 */
public class MyToast {

    private static MyToast instance;

    private final Context context;
    private Toast toast;

    private MyToast(Context context) {
        this.context = context;
    }

    public static void show(Context context, String msg) {
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static synchronized MyToast getToast(Context context) {
        if (instance == null) {
            instance = new MyToast(context.getApplicationContext());
        }
        return instance;
    }

    public void systemNotice(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
