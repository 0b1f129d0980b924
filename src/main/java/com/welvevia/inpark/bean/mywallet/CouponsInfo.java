/*
 * Wraps a list of coupons. Each coupon carries its id, kind, discount, amount limits, validity
 * window and status codes as text, plus one selection flag that callers toggle.
 */
package com.welvevia.inpark.bean.mywallet;

import java.io.Serializable;
import java.util.List;

/**
 * The user's coupons.
 */
public class CouponsInfo {
    /**
     * The wrapper itself is not Serializable; only each coupon is, so single coupons can be passed
     * between screens while this holder cannot.
     */
    private List<UserAccountCouponBean> userAccountCoupon;

    public List<UserAccountCouponBean> getUserAccountCoupon() {
        return userAccountCoupon;
    }

    /**
     * Implements Serializable so a coupon can travel in an Intent or Bundle. Its fields are all
     * primitives or String, so serialization needs nothing more.
     */
    public static class UserAccountCouponBean implements Serializable {
        private String couponId;
        private String couponType;
        /**
         * type is an int and reads 0 when absent, while couponType is a separate text code.
         */
        private int type;
        private String dicount;
        /**
         * maxAmount and minAmount are text, so any comparison with an order amount needs parsing
         * first.
         */
        private String maxAmount;
        private String minAmount;
        private String startTime;
        private String endTime;
        private String status;
        private String isBestow;
        private String bestowStatus;
        /**
         * ifChoosed is the only field with a setter, so it carries selection state that callers
         * change. It starts false.
         */
        private boolean ifChoosed;

        public String getCouponId() {
            return couponId;
        }

        public String getCouponType() {
            return couponType;
        }

        public int getType() {
            return type;
        }

        public String getDicount() {
            return dicount;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStatus() {
            return status;
        }

        public String getIsBestow() {
            return isBestow;
        }

        public String getBestowStatus() {
            return bestowStatus;
        }

        public boolean isIfChoosed() {
            return ifChoosed;
        }

        public void setIfChoosed(boolean ifChoosed) {
            this.ifChoosed = ifChoosed;
        }
    }
}
