package com.yolanda.nohttp.rest;

/**
 * Stand-in for NoHttp's rest.Response (old com.yolanda.nohttp package, not served by any
 * registry), a small replacement for building and running here: the outcome of one request, its
 * parsed result, HTTP status code, or the exception that stopped it.
 */
public class Response<T> {

    private final String url;
    private final Object tag;
    private final int responseCode;
    private final T result;
    private final Exception exception;
    private final long networkMillis;

    public Response(String url, Object tag, int responseCode, T result, Exception exception, long networkMillis) {
        this.url = url;
        this.tag = tag;
        this.responseCode = responseCode;
        this.result = result;
        this.exception = exception;
        this.networkMillis = networkMillis;
    }

    /**
     * The parsed result (for a StringRequest the body text); null when the request failed.
     */
    public T get() {
        return result;
    }

    public String url() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * The HTTP status code, or -1 when no answer came.
     */
    public int responseCode() {
        return responseCode;
    }

    /**
     * True when an HTTP answer came (of any status code).
     */
    public boolean isSucceed() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public long getNetworkMillis() {
        return networkMillis;
    }
}
