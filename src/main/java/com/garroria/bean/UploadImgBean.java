/*
 * Holds an image upload reply: an error code and a message beside a data part that gives the
 * stored image's address, read through getters only.
 */
package com.garroria.bean;

public class UploadImgBean {
    private DataBean data;
    private int errorCode;
    private String message;

    public DataBean getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
