/*
 * Reads the list of issued invoices from data.billDetailsList, each with a name, goods names, an
 * order number, a price, a status and an invoice date.
 */
package com.garroria.bean;

import java.util.List;

public class InvoiceHistoryList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BillDetailsListBean> billDetailsList;

        public List<BillDetailsListBean> getBillDetailsList() {
            return billDetailsList;
        }

        /**
         * Each entry is one invoice row. Its status and price are Strings copied unchanged from
         * the JSON text, and any of them is null when its key is absent.
         */
        public static class BillDetailsListBean {
            private String goodNames;
            private String invoiceDate;
            private String name;
            private String orderNo;
            private String price;
            private String status;

            public String getGoodNames() {
                return goodNames;
            }

            public String getInvoiceDate() {
                return invoiceDate;
            }

            public String getName() {
                return name;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
