package com.ccb.ccbnetpay.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for CCB pay's Platform (no registry serves the CCB pay SDK; payment is not rebuilt
 * here), a small replacement for building and running here. pay answers on the main thread that
 * the payment was not completed (onFailed). Only a test's own call to {@link #setResultForTest}
 * makes it answer paid.
 */
public abstract class Platform {

    private static Map<String, String> testResult;

    protected Activity activity;
    protected CcbPayResultListener listener;
    protected String params;
    protected PayStyle payStyle;

    /** For tests only: the result the next payments answer with onSuccess; null restores unpaid. */
    public static synchronized void setResultForTest(Map<String, String> result) {
        testResult = result == null ? null : new HashMap<>(result);
    }

    public void pay() {
        final Map<String, String> result;
        synchronized (Platform.class) {
            result = testResult == null ? null : new HashMap<>(testResult);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (params == null || params.isEmpty()) {
                    listener.onFailed("支付参数为空");
                } else if (result != null) {
                    listener.onSuccess(result);
                } else {
                    listener.onFailed("支付未完成");
                }
            }
        });
    }

    public enum PayStyle {
        APP_OR_H5_PAY, APP_PAY, H5_PAY
    }
}
