package com.garroria.base.loginter;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求日志拦截器: logs each request's method and url, and the answer's code, time and body.
 * The body is read here and handed on in a new ResponseBody, so the caller can still read it.
 */
public class LogInterRupt implements Interceptor {

    private static final String TAG = "LogInterRupt";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        ResponseBody body = response.body();
        if (body == null) {
            Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
            return response;
        }
        MediaType contentType = body.contentType();
        String content = body.string();
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms) " + content);
        return response.newBuilder()
                .body(ResponseBody.create(contentType, content))
                .build();
    }
}
