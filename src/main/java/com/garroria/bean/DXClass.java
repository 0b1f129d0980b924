/*
 * Read-only holder of nested data with one msg string; the data object itself may be null.
 */
package com.garroria.bean;

public class DXClass {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
