/*
 * Calls NewChannelSubscriber's onError directly and reads the toast it leaves through
 * Robolectric's ShadowToast. A refused connection, an HTTP error whose JSON body carries code and
 * info, and an HTTP error whose body is not JSON each give a different message. Code 10005 also
 * empties the stored USER_ID.
 */
package com.garroria.base.rx;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

@RunWith(RobolectricTestRunner.class)
public class NewChannelSubscriberTest {

    /**
     * Overrides only onNext, so onError runs as NewChannelSubscriber defines it.
     */
    private final NewChannelSubscriber<Object> subscriber = new NewChannelSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
        }
    };

    /**
     * Wraps a 500 response with the given body in Retrofit's HttpException, the form in which a
     * failed call reaches onError.
     */
    private static HttpException httpError(String body) {
        return new HttpException(Response.error(500, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void failedRequestShowsWhy() {
        subscriber.onError(new ConnectException("refused"));
        assertEquals("网络连接失败,请检查网络", ShadowToast.getTextOfLatestToast());
        subscriber.onError(httpError("{\"code\":\"20001\",\"info\":\"车位已满\"}"));
        assertEquals("车位已满", ShadowToast.getTextOfLatestToast());
        // A body that is not JSON falls back to a message built from the status code, here 500.
        subscriber.onError(httpError("not json"));
        assertEquals("服务器异常(500)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredLoginForgetsTheUser() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Home", Context.MODE_PRIVATE).edit()
                .putString("USER_ID", "7").putString("LOGIN_IND", "abc").commit();
        subscriber.onError(httpError("{\"code\":\"10005\",\"info\":\"登录已失效\"}"));
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertEquals("", app.getSharedPreferences("Home", Context.MODE_PRIVATE).getString("USER_ID", "x"));
    }
}
