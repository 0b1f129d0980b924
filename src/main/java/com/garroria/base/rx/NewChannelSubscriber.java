package com.garroria.base.rx;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.garroria.HomeApplication;
import com.garroria.utils.data.Loading;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

/**
 * 通用请求订阅者: every answer of the server goes to the subclass's onNext, which reads the
 * "code" itself. A failed request (no network, timeout, an HTTP error) is shown to the user here;
 * subclasses call super.onError(e) and then do their own clean-up.
 * An error answer carrying code "10005" (登录失效) sends the user to log in again.
 */
public abstract class NewChannelSubscriber<T> extends Subscriber<T> {

    /** The server's code for a good answer. */
    static final String CODE_OK = "00000";
    /** The server's code for an expired login. */
    static final String CODE_RELOGIN = "10005";

    @Override
    public void onCompleted() {
        // The answer was handed to onNext; a finished request leaves nothing more to do here.
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Context context = HomeApplication.getInstance();
        JsonObject answer = errorAnswer(e);
        if (answer != null && answer.has("code")) {
            String code = answer.get("code").getAsString();
            String info = answer.has("info") && !answer.get("info").isJsonNull() ? answer.get("info").getAsString() : errorInfo(e);
            showCodeFail(context, code, info);
        } else {
            showMessage(context, errorInfo(e));
        }
    }

    /**
     * Shows the info of an answer whose code is not "00000"; "10005" also logs the user out and
     * opens the login.
     */
    static void showCodeFail(Context context, String code, String info) {
        showMessage(context, info);
        if (CODE_RELOGIN.equals(code) && context != null) {
            Loading.reLogin(context);
        }
    }

    static void showMessage(Context context, String info) {
        if (context != null && !TextUtils.isEmpty(info)) {
            Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The JSON body of an HTTP error answer, or null when there is none or it is no JSON object.
     */
    static JsonObject errorAnswer(Throwable e) {
        if (!(e instanceof HttpException)) {
            return null;
        }
        retrofit2.Response<?> response = ((HttpException) e).response();
        if (response == null || response.errorBody() == null) {
            return null;
        }
        try {
            ResponseBody body = response.errorBody();
            return readAnswer(body.string());
        } catch (IOException ex) {
            return null;
        }
    }

    /** Parses an answer text; null when it is no JSON object. */
    static JsonObject readAnswer(String text) {
        try {
            com.google.gson.JsonElement element = new JsonParser().parse(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException | IllegalStateException ex) {
            return null;
        }
    }

    /** The text shown to the user for a failed request. */
    public static String errorInfo(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时,请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败,请检查网络";
        } else if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        } else if (e instanceof IOException) {
            return "网络异常,请稍后重试";
        }
        return "请求失败:" + e.getMessage();
    }
}
