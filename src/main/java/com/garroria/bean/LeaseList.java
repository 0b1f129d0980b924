/*
 * Reads a list of lease orders from data.orderList, each with an order id, a lot name, a floor and
 * space number, start and end times and a paid amount. All are Strings, read by Gson from keys
 * with the same names, with null for absent keys.
 */
package com.garroria.bean;

import java.util.List;

public class LeaseList {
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
            private String spaceFloor;
            private String spaceNo;
            private String endTime;
            private String lotName;
            /**
             * The order id is a String, so any leading zeros or letters in the JSON text are kept.
             */
            private String orderId;
            /**
             * payAmount is a String, so a JSON number arrives as its text and arithmetic needs
             * parsing first.
             */
            private String payAmount;
            private String startTime;

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public String getSpaceNo() {
                return spaceNo;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getLotName() {
                return lotName;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getStartTime() {
                return startTime;
            }
        }
    }
}
