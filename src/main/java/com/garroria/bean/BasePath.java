/*
 * Read-only holder of a string code, an info text and nested data with a URL path; all stay null
 * unless filled reflectively.
 */
package com.garroria.bean;

public class BasePath {
    private DataBean data;
    private String code;
    private String info;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public static class DataBean {
        private String urlPath;

        public String getUrlPath() {
            return urlPath;
        }
    }
}
