/*
 * Holds the answer to the order list request. data wraps orderList, and each entry gives an
 * order's id, shop name, creation time and payment amount, all as text filled in by a JSON reader.
 */
package com.garroria.adapter;

import java.util.List;

/**
 * One page of the user's fuel orders, as the order list request returns it.
 */
public class RefuelOrder {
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
            private String id;
            private String shopName;
            private String createTime;
            /**
             * The amount stays the string the answer sent, so a caller that does arithmetic with
             * it must parse it first.
             */
            private String paymentAmount;

            public String getId() {
                return id;
            }

            public String getShopName() {
                return shopName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPaymentAmount() {
                return paymentAmount;
            }
        }
    }
}
