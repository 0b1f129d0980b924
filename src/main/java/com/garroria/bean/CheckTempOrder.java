/*
 * Read-only holder of a list of orders, each kept as five strings: start time, id, lot id, name
 * and order id.
 */
package com.garroria.bean;

import java.util.List;

public class CheckTempOrder {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {
            /**
             * Start time stays text; nothing here parses it, so callers must convert it
             * themselves.
             */
            private String startTime;
            private String id;
            private String lotId;
            private String name;
            /**
             * Separate from id; the class never relates the two, so callers pick which one they
             * need.
             */
            private String orderId;

            public String getStartTime() {
                return startTime;
            }

            public String getId() {
                return id;
            }

            public String getLotId() {
                return lotId;
            }

            public String getName() {
                return name;
            }

            public String getOrderId() {
                return orderId;
            }
        }
    }
}
