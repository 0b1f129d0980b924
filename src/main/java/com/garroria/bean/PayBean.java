/*
 * Holds a DataBean with two text values, money and yjye, both read-only and null until set from
 * outside.
 */
package com.garroria.bean;

public class PayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private String yjye;

        public String getMoney() {
            return money;
        }

        public String getYjye() {
            return yjye;
        }
    }
}
