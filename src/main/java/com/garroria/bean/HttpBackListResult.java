package com.garroria.bean;

import java.util.List;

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
}
