package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the stand-in for AMap's search services, a small replacement for building and running
 * here: answers a search on the main thread after the caller has returned, as the asynchronous
 * search calls of the SDK do.
 */
public final class SearchRunner {

    private SearchRunner() {
    }

    public static void answer(Runnable answer) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            answer.run();
        } else {
            new Handler(main).post(answer);
        }
    }
}
