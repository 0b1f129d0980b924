package com.welvevia.inpark.bean.orderbean;

import java.io.Serializable;

/**
 * The user's order under way.
 */
public class UnderWayOrderBean {
    private String code;
    private String info;
    private OrderBean data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public OrderBean getData() {
        return data;
    }

    public static class OrderBean implements Serializable {
        private String orderId;
        private String isSpecial;

        public String getOrderId() {
            return orderId;
        }

        public String getIsSpecial() {
            return isSpecial;
        }
    }
}
