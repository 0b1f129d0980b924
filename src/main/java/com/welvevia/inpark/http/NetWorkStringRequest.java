package com.welvevia.inpark.http;

import android.content.Context;

import com.yolanda.nohttp.BasicBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.net.URI;
import java.util.Map;

/**
 * The older screens' HTTP layer: every request goes through the one queue of this singleton, and
 * its answer comes back on the main thread with the caller's "what", so one listener can serve
 * several requests. An answer with status 200 goes to onSuccess, any other status to
 * onResponseCodeError, and a request that got no answer at all to onFailed.
 *
 * The app's URLs are absolute (https://...example/...). When the system property "parking.server"
 * is set (e.g. "http://127.0.0.1:8080"), the scheme and host of those URLs are replaced with it,
 * so that every request reaches that server instead.
 */
public class NetWorkStringRequest {

    /** The name the server reads an uploaded file from. */
    private static final String FILE_KEY = "file";

    private static NetWorkStringRequest instance;

    private final RequestQueue requestQueue;

    private NetWorkStringRequest() {
        requestQueue = NoHttp.newRequestQueue();
    }

    public static synchronized NetWorkStringRequest getRequestInstance() {
        if (instance == null) {
            instance = new NetWorkStringRequest();
        }
        return instance;
    }

    public interface OnNetWorkResponse {
        /** An answer with HTTP status 200; response.get() is its body. */
        void onSuccess(int what, Response<String> response);

        /** No answer came (no connection, timeout, unreachable host). */
        void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

        /** An answer came with a status other than 200. */
        void onResponseCodeError(int responseCode, int what, Response<String> response);
    }

    /**
     * Sends params to url, in the query string for GET and in the body for POST. The context is
     * the request's tag, handed back in onFailed.
     */
    public void AddNetWorkStringRequest(Context context, int what, String url, Map<String, String> params,
                                        RequestMethod method, OnNetWorkResponse onNetWorkResponse) {
        Request<String> request = NoHttp.createStringRequest(serverUrl(url), method);
        if (params != null) {
            request.add(params);
        }
        request.setTag(context);
        requestQueue.add(what, request, new ResponseListener(onNetWorkResponse));
    }

    /**
     * Uploads one file (a multipart body) to url, whose query string carries the other values.
     */
    public void AddNetWorkFileRequest(Context context, int what, String url, BasicBinary binary,
                                      RequestMethod method, OnNetWorkResponse onNetWorkResponse) {
        Request<String> request = NoHttp.createStringRequest(serverUrl(url), method);
        request.add(FILE_KEY, binary);
        request.setTag(context);
        requestQueue.add(what, request, new ResponseListener(onNetWorkResponse));
    }

    /**
     * url with its scheme and host (and port) replaced by the "parking.server" property when that
     * is set and the host is one of the app's "example" hosts; otherwise url unchanged.
     */
    static String serverUrl(String url) {
        String server = System.getProperty("parking.server");
        if (server == null || server.length() == 0 || url == null) {
            return url;
        }
        try {
            URI uri = URI.create(url);
            String host = uri.getHost();
            if (host == null || !(host.equals("example") || host.endsWith(".example"))) {
                return url;
            }
            String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
            String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
            if (uri.getRawQuery() != null) {
                rest += "?" + uri.getRawQuery();
            }
            return base + rest;
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    /** Sorts the queue's answers into the three callbacks. */
    private static class ResponseListener implements OnResponseListener<String> {

        private final OnNetWorkResponse onNetWorkResponse;

        ResponseListener(OnNetWorkResponse onNetWorkResponse) {
            this.onNetWorkResponse = onNetWorkResponse;
        }

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (onNetWorkResponse == null) {
                return;
            }
            if (response.responseCode() == 200) {
                onNetWorkResponse.onSuccess(what, response);
            } else {
                onNetWorkResponse.onResponseCodeError(response.responseCode(), what, response);
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            if (onNetWorkResponse != null) {
                onNetWorkResponse.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }

        @Override
        public void onFinish(int what) {
        }
    }
}
