package com.garroria.base.rx;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * Reads the answer text into the bean of the type argument and hands it to callBack; the caller
 * judges the bean's own success flag. A failed request or an unreadable answer goes to fail with
 * the text to show.
 */
public abstract class StringCallBack<T> extends Subscriber<ResponseBody> {

    private final Activity activity;

    public StringCallBack(Activity activity) {
        this.activity = activity;
    }

    public abstract void callBack(T t);

    public abstract void fail(String info);

    @Override
    public void onCompleted() {
        // Everything was done in onNext.
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        // A screen that is closing has no views left to show the answer on.
        if (activity != null && activity.isFinishing()) {
            return;
        }
        T bean;
        try {
            bean = new Gson().fromJson(responseBody.string(), RetrofitSubscriber.beanType(getClass(), StringCallBack.class));
        } catch (IOException | JsonParseException e) {
            onError(e);
            return;
        }
        callBack(bean);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (activity != null && activity.isFinishing()) {
            return;
        }
        fail(NewChannelSubscriber.errorInfo(e));
    }
}
