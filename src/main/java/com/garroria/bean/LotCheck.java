/*
 * Carries a boolean flag and a url from one data object. A missing flag reads as false and a
 * missing url as null.
 */
package com.garroria.bean;

public class LotCheck {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean flag;
        private String url;

        public boolean isFlag() {
            return flag;
        }

        public String getUrl() {
            return url;
        }
    }
}
