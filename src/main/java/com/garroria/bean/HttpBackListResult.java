package com.garroria.bean;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.ResponseBody;

import rx.functions.Func1;

/**
 * Like HttpBackResult, for answers whose payload is a list of T; callers read only code and msg.
 */
public class HttpBackListResult<T> {

    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Reads a server answer's code ("00000" is 0) and info, as HttpBackResult.of does.
     */
    public static <T> Func1<ResponseBody, HttpBackListResult<T>> of() {
        return body -> {
            JsonObject answer = HttpBackResult.answer(body);
            HttpBackListResult<T> result = new HttpBackListResult<>();
            result.code = answer.get("code").getAsInt();
            result.msg = HttpBackResult.text(answer.get("info"));
            return result;
        };
    }
}
