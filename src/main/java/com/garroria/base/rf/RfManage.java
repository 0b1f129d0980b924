/*
 * Builds Retrofit service proxies on OkHttp clients that have a 10-second connect timeout and a
 * LogInterRupt interceptor, with calls adapted to RxJava. createInterRupt also bypasses any proxy
 * and parses bodies with Gson, while createInter adds no converter. Both factory methods are
 * static and build a new client and Retrofit on every call, so they can be used without the
 * getInstance object.
 */
package com.garroria.base.rf;

import com.google.gson.Gson;
import com.garroria.base.loginter.LogInterRupt;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/***
 * Retrofit的封装请求类
 */

public class RfManage {

    //超时时间
    public static final int DEFAULT_TIMEOUT = 10;
    /**
     * volatile, so a thread that reads mInstance sees the object fully constructed.
     */
    private volatile static RfManage mInstance;

    /**
     * 单例模式
     */
    public static RfManage getInstance() {
        if (mInstance == null) {
            synchronized (RfManage.class) {
                mInstance = new RfManage();
            }
        }
        return mInstance;
    }

    /***
     * 通用的带全局拦截的请求处理方法
     */

    public static <T> T createInterRupt(String baseUrl, Class<T> serviceClazz) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // NO_PROXY makes requests connect directly even when a system proxy is set.
        builder.proxy(Proxy.NO_PROXY);
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // As an application interceptor, LogInterRupt runs once per call, not once per network
        // hop.
        builder.interceptors().add(new LogInterRupt());
        // Retrofit rejects a baseUrl whose path does not end in '/', so a base path such as /api
        // must be given as /api/.
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClazz);
    }

    /**
     * 通用的不带Gson转换的请求处理方法
     */
    public static <T> T createInter(String baseUrl, Class<T> serviceClazz) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.interceptors().add(new LogInterRupt());
        // With no converter added, service methods are limited to Retrofit's built-in body types,
        // such as OkHttp ResponseBody.
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClazz);
    }
}
