/*
 * Maps a flat answer with an int error_code, 0 when absent, and a msg String, matched by the JSON
 * key error_code.
 */
package com.garroria.bean;

public class MessageCancle {
    private int error_code;
    private String msg;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }
}
