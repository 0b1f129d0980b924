/*
 * Holds two amounts, minAmount and freeAmount, from one data object. Both are Strings, so a JSON
 * number arrives as its text and any arithmetic needs parsing first.
 */
package com.garroria.bean;

public class MaxForward {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String minAmount;
        private String freeAmount;

        public String getMinAmount() {
            return minAmount;
        }

        public String getFreeAmount() {
            return freeAmount;
        }
    }
}
