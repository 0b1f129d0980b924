/*
 * Read-only holder of a code, an info text, and data with an int parkMode and a remark.
 */
package com.garroria.bean;

public class CommitBean {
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
        /**
         * Primitive int, so a missing value reads as 0 rather than null.
         */
        private int parkMode;
        private String remark;

        public int getParkMode() {
            return parkMode;
        }

        public String getRemark() {
            return remark;
        }
    }
}
