/*
 * Models a page of a person's orders: data wraps lotListPage, a list of LotListPageBean rows. Each
 * row has a space number and floor, a time range, a cost and paid amount, lot and order ids, and
 * several status fields. Every member is read-only, so rows keep the values they were filled with.
 */
package com.garroria.bean;

import java.util.List;

public class PersonOrderList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null rather than empty when absent; check before iterating.
         */
        private List<LotListPageBean> lotListPage;

        public List<LotListPageBean> getLotListPage() {
            return lotListPage;
        }

        public static class LotListPageBean {
            private String spaceNo;
            private String spaceFloor;
            private String startTime;
            private String endTime;
            /**
             * cost and payAmount are text amounts; parse both before computing a difference.
             */
            private String cost;
            private String payAmount;
            /**
             * spaceType and payStatus are ints that read 0 when absent, while orderStatus, status,
             * orderType and type are strings, so each must be compared in its own type.
             */
            private int spaceType;
            private String month;
            private String orderType;
            /**
             * id and orderId are separate strings; neither is derived from the other here.
             */
            private String id;
            private String lotName;
            private String orderStatus;
            private int payStatus;
            private String status;
            private String lotId;
            private String orderId;
            private String type;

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

            public String getCost() {
                return cost;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public int getSpaceType() {
                return spaceType;
            }

            public String getMonth() {
                return month;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getId() {
                return id;
            }

            public String getLotName() {
                return lotName;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getStatus() {
                return status;
            }

            public String getLotId() {
                return lotId;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getType() {
                return type;
            }
        }
    }
}
