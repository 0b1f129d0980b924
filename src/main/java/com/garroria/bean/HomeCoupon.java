/*
 * Reads the coupons found under data.couponInfo, each with a name, a type, a worth and a start and
 * end time. The fields have no setters, so their values come only from what Gson reads from keys
 * with the same names.
 */
package com.garroria.bean;

import java.util.List;

public class HomeCoupon {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CouponInfoBean> couponInfo;

        public List<CouponInfoBean> getCouponInfo() {
            return couponInfo;
        }

        public static class CouponInfoBean {
            /**
             * All five coupon fields are Strings. Gson copies a JSON number into a String field as
             * its text, so a numeric worth or a time arrives unparsed.
             */
            private String endTime;
            private String startTime;
            private String worth;
            private String couponName;
            private String couponType;

            public String getEndTime() {
                return endTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getWorth() {
                return worth;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCouponType() {
                return couponType;
            }
        }
    }
}
