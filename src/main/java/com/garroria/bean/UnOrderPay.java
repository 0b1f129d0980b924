/*
 * Holds the reply for an unpaid order: the outer object carries a data part and an info text, and
 * the nested order part gives the pay mode as a number and the cash still to pay as text.
 */
package com.garroria.bean;

public class UnOrderPay {
    private DataBean data;
    private String info;

    public DataBean getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public static class DataBean {
        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public static class OrderInfoBean {
            private int payMode;
            private String shouldPayCash;

            public int getPayMode() {
                return payMode;
            }

            public String getShouldPayCash() {
                return shouldPayCash;
            }
        }
    }
}
