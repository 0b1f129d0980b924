package com.garroria.bean;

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
}
