/*
 * Wraps a list named paginate of order entries. Each entry gives a space number and floor, lot
 * name and lotId, an order id and a separate entry id, start and end time, month, space type,
 * order type, order status and a status string. It also carries owner amount and income as
 * strings, and an int payStatus.
 */
package com.garroria.bean;

import java.util.List;

public class SpaceOrder {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PaginateBean> paginate;

        public List<PaginateBean> getPaginate() {
            return paginate;
        }

        public static class PaginateBean {
            private String spaceNo;
            private String spaceFloor;
            private String startTime;
            private String endTime;
            /**
             * spaceOwnerAmount and income are strings, so sums over the list need each one parsed,
             * and a null or non-numeric value fails that parse.
             */
            private String spaceOwnerAmount;
            private String income;
            private String orderStatus;
            private String orderType;
            private String spaceType;
            private String month;
            /**
             * id and orderId are separate fields with separate getters, so code must choose the
             * one it needs.
             */
            private String id;
            private String lotName;
            /**
             * payStatus is the only int field in an entry, so an absent value reads as 0 while
             * every other field reads as null.
             */
            private int payStatus;
            private String lotId;
            private String orderId;
            private String status;

            public String getSpaceNo() {
                return spaceNo;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getSpaceOwnerAmount() {
                return spaceOwnerAmount;
            }

            public String getIncome() {
                return income;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getSpaceType() {
                return spaceType;
            }

            public String getMonth() {
                return month;
            }

            public String getId() {
                return id;
            }

            public String getLotName() {
                return lotName;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getLotId() {
                return lotId;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
