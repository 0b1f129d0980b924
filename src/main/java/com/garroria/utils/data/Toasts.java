/*
 * Shows a short toast, doing nothing when the context is null or the message null or empty.
 */
package com.garroria.utils.data;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示
 */
public class Toasts {

    public static void showShort(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
