/*
 * Read-only holder of a code and nested data carrying one score string; all stay null unless
 * filled reflectively.
 */
package com.garroria.bean;

public class CreditNum {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String score;

        public String getScore() {
            return score;
        }
    }
}
