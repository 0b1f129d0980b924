package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's AuthTask (sign-in through Alipay is not rebuilt here), a small
 * replacement for building and running here. authV2 answers as a user who declined: resultStatus
 * "6001", no auth code. Only a test's own call to {@link #setResultForTest} makes it answer
 * otherwise.
 */
public class AuthTask {

    private static Map<String, String> testResult;

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the result the next authV2 calls answer; null restores "user declined". */
    public static synchronized void setResultForTest(Map<String, String> result) {
        testResult = result == null ? null : new HashMap<>(result);
    }

    /** Runs the sign-in; like the SDK it blocks, so call it off the main thread. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        synchronized (AuthTask.class) {
            if (testResult != null) {
                return new HashMap<>(testResult);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
