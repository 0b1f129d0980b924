/*
 * Holds an upload reply whose data part carries the stored image's address.
 */
package com.garroria.bean;

public class UpLoadBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
