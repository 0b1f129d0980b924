/*
 * Wraps a list of order entries, each with floor, space number, lot name, pay amount, pay time,
 * sell price and unit strings, plus a mobiles string beside the list.
 */
package com.garroria.bean;

import java.util.List;

public class SellOrderList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrderListBean> orderList;
        /**
         * mobiles belongs to DataBean as a whole rather than to any one order entry.
         */
        private String mobiles;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public String getMobiles() {
            return mobiles;
        }

        public static class OrderListBean {
            private String spaceFloor;
            private String spaceNo;
            private String lotName;
            /**
             * payAmount and sellPrice are strings, so totals or comparisons need them parsed
             * first, and a null or non-numeric value fails that parse.
             */
            private String payAmount;
            private String payTime;
            private String sellPrice;
            private String unit;

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public String getSpaceNo() {
                return spaceNo;
            }

            public String getLotName() {
                return lotName;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public String getUnit() {
                return unit;
            }
        }
    }
}
