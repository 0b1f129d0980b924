package com.garroria.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * Answer of the lot endpoints that reply with a numeric code (0 = success, negative = failure),
 * a message and a payload of type T.
 */
public class HttpBackResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Reads a server answer ({"code", "info", "data"}): its code as a number ("00000" is 0), its
     * info as msg, and as data the whole answer read into the bean type (the app's beans keep the
     * payload in their own "data"), or for String the payload's text.
     */
    public static <T> Func1<ResponseBody, HttpBackResult<T>> of(final Class<T> type) {
        return body -> {
            JsonObject answer = answer(body);
            HttpBackResult<T> result = new HttpBackResult<>();
            result.code = answer.get("code").getAsInt();
            result.msg = text(answer.get("info"));
            result.data = type == String.class ? type.cast(text(answer.get("data"))) : new Gson().fromJson(answer, type);
            return result;
        };
    }

    static JsonObject answer(ResponseBody body) {
        try {
            return new JsonParser().parse(body.string()).getAsJsonObject();
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }

    static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
