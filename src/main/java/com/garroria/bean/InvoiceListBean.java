/*
 * Reads a page of orders that can be invoiced from data.lotListPage, along with the total amount
 * payAmountAll and the order count orderCount. Each row carries lot, floor, space, time, order
 * type and amount values read from the JSON, plus two boolean flags that have setters and so can
 * change after reading.
 */
package com.garroria.bean;

import java.util.List;

public class InvoiceListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LotListPageBean> lotListPage;
        /**
         * A double read from a JSON number, 0.0 when absent. Unlike each row's payAmount String,
         * the total is numeric, and nothing here checks that it equals the sum of the rows.
         */
        private double payAmountAll;
        /**
         * An int that reads 0 when absent. It is not derived from the size of lotListPage.
         */
        private int orderCount;

        public List<LotListPageBean> getLotListPage() {
            return lotListPage;
        }

        public double getPayAmountAll() {
            return payAmountAll;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public static class LotListPageBean {
            /**
             * A missing check key reads as false. setCheck can change it afterwards, so the value
             * may differ from what the server sent.
             */
            private boolean check;
            private String payAmount;
            private String spaceFloor;
            private String spaceNo;
            private String startTime;
            private String endTime;
            /**
             * click works like check: it is false unless the JSON sets it, and setClick can change
             * it later.
             */
            private boolean click;
            /**
             * The row id is a String, kept as the JSON's text.
             */
            private String id;
            private String orderType;
            private String lotName;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public String getSpaceNo() {
                return spaceNo;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

            public String getId() {
                return id;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getLotName() {
                return lotName;
            }
        }
    }
}
