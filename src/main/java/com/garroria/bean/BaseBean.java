/*
 * Read-only holder of a string code and nested data with an image URL; nothing here assigns the
 * fields.
 */
package com.garroria.bean;

public class BaseBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
