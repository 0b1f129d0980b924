/*
 * Holds a buyer's invoice header as one data object: name, tax number, email, bank account and
 * account address, address, phone and remark, all as Strings. It has no order lines or PDF URL.
 */
package com.garroria.bean;

public class InvoiceInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * These eight buyer fields use the same JSON keys as InvoiceDetails.DataBean, so the same
     * answer keys fill either class.
     */
    public static class DataBean {
        private String buyerName;
        private String buyerTaxNum;
        private String email;
        private String buyerAccount;
        private String buyerAccountAddress;
        private String buyerAddress;
        private String buyerTel;
        private String remark;

        public String getBuyerName() {
            return buyerName;
        }

        public String getBuyerTaxNum() {
            return buyerTaxNum;
        }

        public String getEmail() {
            return email;
        }

        public String getBuyerAccount() {
            return buyerAccount;
        }

        public String getBuyerAccountAddress() {
            return buyerAccountAddress;
        }

        public String getBuyerAddress() {
            return buyerAddress;
        }

        public String getBuyerTel() {
            return buyerTel;
        }

        public String getRemark() {
            return remark;
        }
    }
}
