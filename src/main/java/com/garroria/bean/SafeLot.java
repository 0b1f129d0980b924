/*
 * Holds three strings, code, data and info, read through getters only and null until something
 * fills them.
 */
package com.garroria.bean;

public class SafeLot {
    private String code;
    private String data;
    private String info;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }
}
