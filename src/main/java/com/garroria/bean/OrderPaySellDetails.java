/*
 * Holds a success flag, a message and a DataBean with deposit and payMoney as text; an absent
 * success reads false because the field is a primitive boolean.
 */
package com.garroria.bean;

public class OrderPaySellDetails {
    private DataBean data;
    private String message;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String deposit;
        private String payMoney;

        public String getDeposit() {
            return deposit;
        }

        public String getPayMoney() {
            return payMoney;
        }
    }
}
