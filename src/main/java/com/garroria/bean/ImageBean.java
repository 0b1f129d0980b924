/*
 * Maps a flat answer whose code, info and data are all Strings, so the payload's text sits
 * directly in data with no nested bean.
 */
package com.garroria.bean;

public class ImageBean {
    private String code;
    private String info;
    private String data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public String getData() {
        return data;
    }
}
