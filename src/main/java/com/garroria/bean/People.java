/*
 * Holds retCode and msg strings plus a DataBean with a single urlPath; retCode is text, so compare
 * it as a string, not a number.
 */
package com.garroria.bean;

public class People {
    private String retCode;
    private String msg;
    private DataBean data;

    public String getRetCode() {
        return retCode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String urlPath;

        public String getUrlPath() {
            return urlPath;
        }
    }
}
