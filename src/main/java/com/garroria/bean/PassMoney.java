/*
 * Wraps one amount string, confidentialAmount, inside data; callers parse it before any
 * arithmetic.
 */
package com.garroria.bean;

public class PassMoney {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String confidentialAmount;

        public String getConfidentialAmount() {
            return confidentialAmount;
        }
    }
}
