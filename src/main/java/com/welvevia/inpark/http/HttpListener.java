package com.welvevia.inpark.http;

import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;

/**
 * Callback pair for one request, told apart by what when several run at once. Both may throw
 * JSONException, so implementations can parse without catching it.
 */
public interface HttpListener<T> {

    /**
     * @param what to Used with many requests are simultaneted, request the identity of the...
     * @param response Encapsulates the results.
     */
    void onSucceed(int what, Response<T> response) throws JSONException;

    /**
     * @param what to Used with many requests are simultaneted, request the identity of the...
     * @param url   that failed the request address.
     * @param tag  Identifying object.
     * @param exception The reasons for the failure.
     * @param responseCode for the HTTP of the response code, if there is no response is 0.
     * @param networkMillis as the response time data.
     */
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis)
            throws JSONException;
}
