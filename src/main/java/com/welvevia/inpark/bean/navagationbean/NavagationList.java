/*
 * Wraps code, info and a list of appeal rows. Each row gives its own id, the order id, a creation
 * time, a days value, a description and a status, all as read-only text.
 */
package com.welvevia.inpark.bean.navagationbean;

import java.util.List;

/**
 * The user's appeals (navigation records).
 */
public class NavagationList {
    private String code;
    private String info;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id names the appeal itself and orderId the order it concerns, so the two differ for the
         * same row.
         */
        private String id;
        private String orderId;
        private String createTime;
        /**
         * days is text, so callers parse it before doing any arithmetic.
         */
        private String days;
        private String description;
        /**
         * status is a text code with no values fixed here.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDays() {
            return days;
        }

        public String getDescription() {
            return description;
        }

        public String getStatus() {
            return status;
        }
    }
}
