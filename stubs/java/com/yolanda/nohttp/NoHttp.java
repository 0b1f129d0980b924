package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.StringRequest;

/**
 * Stand-in for NoHttp's entry class (old com.yolanda.nohttp package, not served by any
 * registry), a small replacement for building and running here: keeps the application context
 * and makes request queues and string requests (HttpURLConnection underneath).
 */
public class NoHttp {

    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * A queue that runs three requests at a time.
     */
    public static RequestQueue newRequestQueue() {
        return newRequestQueue(3);
    }

    public static RequestQueue newRequestQueue(int threadPoolSize) {
        RequestQueue queue = new RequestQueue(threadPoolSize);
        queue.start();
        return queue;
    }

    public static StringRequest createStringRequest(String url) {
        return new StringRequest(url);
    }

    public static StringRequest createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }
}
