/*
 * Models the data for a pay screen: usable balance and total amount as text, a list of pay types
 * with type code, name and icon, a coupon list, an outMessage and a lotId. CouponListBean takes
 * the wallet coupon's fields through inheritance and adds three strings of its own. It is
 * Serializable, so a coupon can be carried by Java serialization.
 */
package com.garroria.bean;

import java.io.Serializable;
import java.util.List;

public class PayOrder {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Balance and total are strings, so comparing or subtracting them needs parsing first.
         */
        private String usableBalance;
        private String totalAmount;
        private List<PayTypeListBean> payTypeList;
        private List<CouponListBean> couponList;
        private String outMessage;
        private String lotId;

        public String getUsableBalance() {
            return usableBalance;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public List<PayTypeListBean> getPayTypeList() {
            return payTypeList;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public String getOutMessage() {
            return outMessage;
        }

        public String getLotId() {
            return lotId;
        }

        /**
         * A coupon offered on the pay screen: a coupon of the wallet (same keys) plus its validity
         * window and isWL.
         */
        public static class CouponListBean extends Coupon.DataBean.AvailablesBean implements Serializable {
            /**
             * Java serialization writes inherited fields only when the superclass is itself
             * Serializable; these three subclass fields are written either way.
             */
            private String isWL;
            private String endTime;
            private String startTime;

            public String getIsWL() {
                return isWL;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getStartTime() {
                return startTime;
            }
        }

        public static class PayTypeListBean {
            private String payType;
            private String payName;
            private String icon;

            public String getPayType() {
                return payType;
            }

            public String getPayName() {
                return payName;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
