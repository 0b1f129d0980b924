package com.garroria.base.rx;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * Reads the server's answer into the bean named by the type argument. An answer with code
 * "00000" (or one that carries no code) goes to _onNext; any other code shows its info and goes to
 * _onError, and "10005" opens the login again. A failed request shows why and goes to _onError.
 */
public abstract class RetrofitSubscriber<T> extends Subscriber<ResponseBody> {

    private final Activity activity;

    public RetrofitSubscriber(Activity activity) {
        this.activity = activity;
    }

    public abstract void _onNext(T t);

    public abstract void _onError(String msg);

    @Override
    public void onCompleted() {
        // Everything was done in onNext.
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        String text;
        try {
            text = responseBody.string();
        } catch (IOException e) {
            onError(e);
            return;
        }
        JsonObject answer = NewChannelSubscriber.readAnswer(text);
        if (answer != null && answer.has("code") && !answer.get("code").isJsonNull()
                && !NewChannelSubscriber.CODE_OK.equals(answer.get("code").getAsString())) {
            String info = answer.has("info") && !answer.get("info").isJsonNull() ? answer.get("info").getAsString() : "";
            NewChannelSubscriber.showCodeFail(activity, answer.get("code").getAsString(), info);
            _onError(info);
            return;
        }
        T bean;
        try {
            bean = new Gson().fromJson(text, beanType(getClass(), RetrofitSubscriber.class));
        } catch (JsonParseException e) {
            onError(e);
            return;
        }
        _onNext(bean);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String info = NewChannelSubscriber.errorInfo(e);
        NewChannelSubscriber.showMessage(activity, info);
        _onError(info);
    }

    /**
     * The type argument the subclass gives to base (e.g. HomeBean for
     * new RetrofitSubscriber&lt;HomeBean&gt;(…){…}).
     */
    static Type beanType(Class<?> subclass, Class<?> base) {
        Class<?> c = subclass;
        while (c != null && c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        if (c != null && c.getGenericSuperclass() instanceof ParameterizedType) {
            return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
