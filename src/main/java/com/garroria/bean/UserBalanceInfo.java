/*
 * Holds an account reply whose data part gives the user's balance and coupon count, both kept as
 * text.
 */
package com.garroria.bean;

public class UserBalanceInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userBalance;
        private String couponCount;

        public String getUserBalance() {
            return userBalance;
        }

        public String getCouponCount() {
            return couponCount;
        }
    }
}
