/*
 * Holds one order under data, wrapped in two read-only layers. The order itself has a getter and a
 * setter for every field and is Serializable, so it can be edited in place and written out through
 * Java serialization. Its fields are strings for space, amount, times, statuses and names, plus
 * two ints, payStatus and spaceType.
 */
package com.garroria.bean;

import java.io.Serializable;

public class CustomerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        /**
         * Only this level implements Serializable; CustomerBean and DataBean do not, so
         * serializing the whole response object would throw NotSerializableException.
         */
        public static class OrderBean implements Serializable {
            private String spaceNo;
            /**
             * Amount is text, not a number, so arithmetic needs parsing first, and null or
             * non-numeric text fails there.
             */
            private String payAmount;
            private String spaceFloor;
            /**
             * Start and end times are text; nothing here parses them or checks that end follows
             * start.
             */
            private String startTime;
            private String endTime;
            private String orderStatus;
            private String type;
            private String orderType;
            /**
             * payStatus and spaceType are ints that read 0 when unset, while orderStatus, type and
             * orderType are strings compared by equals.
             */
            private int payStatus;
            private int spaceType;
            private String id;
            private String lotName;

            public String getSpaceNo() {
                return spaceNo;
            }

            public void setSpaceNo(String spaceNo) {
                this.spaceNo = spaceNo;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public void setSpaceFloor(String spaceFloor) {
                this.spaceFloor = spaceFloor;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public int getSpaceType() {
                return spaceType;
            }

            public void setSpaceType(int spaceType) {
                this.spaceType = spaceType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLotName() {
                return lotName;
            }

            public void setLotName(String lotName) {
                this.lotName = lotName;
            }
        }
    }
}
