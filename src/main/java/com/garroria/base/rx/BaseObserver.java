package com.garroria.base.rx;

import com.garroria.HomeApplication;
import com.garroria.utils.data.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * Reads the answer into the bean of the type argument and hands it to onSuccess when its code is
 * "00000" or it carries no code. For every outcome the loading a screen showed before the request
 * (Loading) is closed and hideLoading runs first. A failing code shows its info ("10005" opens the
 * login again); a failed request shows why.
 */
public abstract class BaseObserver<T> extends Subscriber<ResponseBody> {

    protected abstract void onSuccess(T data);

    protected abstract void hideLoading();

    @Override
    public void onCompleted() {
        // Everything was done in onNext.
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        Loading.dissmiss();
        hideLoading();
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
            NewChannelSubscriber.showCodeFail(HomeApplication.getInstance(), answer.get("code").getAsString(), info);
            return;
        }
        T data;
        try {
            data = new Gson().fromJson(text, RetrofitSubscriber.beanType(getClass(), BaseObserver.class));
        } catch (JsonParseException e) {
            onError(e);
            return;
        }
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Loading.dissmiss();
        hideLoading();
        NewChannelSubscriber.showMessage(HomeApplication.getInstance(), NewChannelSubscriber.errorInfo(e));
    }
}
