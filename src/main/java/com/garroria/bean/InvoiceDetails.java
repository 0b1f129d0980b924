/*
 * Holds the full view of one invoice: buyer details, goods names, price, status, invoice and order
 * times, a PDF URL and the list of order lines it covers. Every value is a String, read by Gson
 * from keys with the same names. The outer class, its DataBean and each order line implement
 * Serializable, so a whole instance can go through Java serialization.
 */
package com.garroria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes DataBean and each OrderBillInfosListBean, so all
 * three implement Serializable. The list itself serializes because its runtime class does; Gson
 * builds an ArrayList for a List field.
 */
public class InvoiceDetails implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String pdfUrl;
        /**
         * Each element is one order line covered by the invoice. The list is null when the key is
         * absent and empty when the JSON array is empty.
         */
        private List<OrderBillInfosListBean> orderBillInfosList;
        private String buyerTaxNum;
        private String buyerAddress;
        private String buyerTel;
        private String buyerAccountAddress;
        private String buyerAccount;
        private String remark;
        private String email;
        private String goodNames;
        /**
         * price is kept as a String, as is payAmount on each order line, so no sum is computed or
         * checked against the lines here.
         */
        private String price;
        private String status;
        private String buyerName;
        private String invoiceDate;
        private String orderTime;

        public String getPdfUrl() {
            return pdfUrl;
        }

        public List<OrderBillInfosListBean> getOrderBillInfosList() {
            return orderBillInfosList;
        }

        public String getBuyerTaxNum() {
            return buyerTaxNum;
        }

        public String getBuyerAddress() {
            return buyerAddress;
        }

        public String getBuyerTel() {
            return buyerTel;
        }

        public String getBuyerAccountAddress() {
            return buyerAccountAddress;
        }

        public String getBuyerAccount() {
            return buyerAccount;
        }

        public String getRemark() {
            return remark;
        }

        public String getEmail() {
            return email;
        }

        public String getGoodNames() {
            return goodNames;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public String getOrderTime() {
            return orderTime;
        }

        /**
         * The order line carries the same lot, floor, space, time and amount fields as
         * InvoiceListBean rows, under matching JSON keys, but without the check and click flags.
         */
        public static class OrderBillInfosListBean implements Serializable {
            private String spaceFloor;
            private String spaceNo;
            private String startTime;
            private String endTime;
            private String orderType;
            private String lotName;
            private String payAmount;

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

            public String getOrderType() {
                return orderType;
            }

            public String getLotName() {
                return lotName;
            }

            public String getPayAmount() {
                return payAmount;
            }
        }
    }
}
