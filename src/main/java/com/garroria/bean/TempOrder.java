/*
 * Wraps a list of order entries, each with start and end time, pay amount, entry id, lotId,
 * lotName and orderId, all kept as strings.
 */
package com.garroria.bean;

import java.util.List;

public class TempOrder {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrderInfoWkListBean> orderInfoWkList;

        public List<OrderInfoWkListBean> getOrderInfoWkList() {
            return orderInfoWkList;
        }

        public static class OrderInfoWkListBean {
            private String startTime;
            private String endTime;
            /**
             * payAmount is a String, so summing entries needs each one parsed first, and a null or
             * non-numeric value fails that parse.
             */
            private String payAmount;
            private String id;
            private String lotId;
            private String lotName;
            /**
             * orderId is separate from id, and each has its own getter, so code must pick the one
             * it needs.
             */
            private String orderId;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getId() {
                return id;
            }

            public String getLotId() {
                return lotId;
            }

            public String getLotName() {
                return lotName;
            }

            public String getOrderId() {
                return orderId;
            }
        }
    }
}
