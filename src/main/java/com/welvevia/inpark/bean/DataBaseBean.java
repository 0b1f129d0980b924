/*
 * Callers reach the user through getData().getUserInfo(). Each step of that chain can be null when
 * unset, and every field has a getter only.
 */
package com.welvevia.inpark.bean;

/**
 * The user/getInfo reply: {"code", "info", "data": {"userInfo": {...}}}.
 */
public class DataBaseBean {

    private String code;
    private String info;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }
}
