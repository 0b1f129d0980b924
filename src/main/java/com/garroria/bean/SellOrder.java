/*
 * Wraps a list of payment type entries, each with icon, payName and payType strings;
 * getPayTypeList returns the list itself, or null if it was never set, and each entry's fields
 * stay null until something fills them by reflection.
 */
package com.garroria.bean;

import java.util.List;

public class SellOrder {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PayTypeListBean> payTypeList;

        public List<PayTypeListBean> getPayTypeList() {
            return payTypeList;
        }

        public static class PayTypeListBean {
            private String icon;
            private String payName;
            private String payType;

            public String getIcon() {
                return icon;
            }

            public String getPayName() {
                return payName;
            }

            public String getPayType() {
                return payType;
            }
        }
    }
}
