package com.yolanda.nohttp.rest;

/**
 * Stand-in for NoHttp's rest.OnResponseListener (old com.yolanda.nohttp package, not served by
 * any registry), a small replacement for building and running here: told on the main thread when
 * a queued request starts, gets an HTTP answer (any status code), fails without one, and ends.
 * "what" is the id given with RequestQueue.add.
 */
public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

    void onFinish(int what);
}
