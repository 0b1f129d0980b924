/*
 * Nests the balance three levels deep, so reading it takes
 * getData().getUserBalance().getUserBalance(). Any level may be null when the answer omits it.
 */
package com.welvevia.inpark.bean.mywallet;

/**
 * The user's balance, coupon count and withdrawal fee.
 */
public class UserBalanceInfo {
    private String code;
    private String info;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBalanceBean userBalance;

        public UserBalanceBean getUserBalance() {
            return userBalance;
        }

        public static class UserBalanceBean {
            /**
             * The name userBalance appears at two levels: the DataBean field holds this object,
             * and this field holds the balance text.
             */
            private String userBalance;
            private String couponCount;
            /**
             * fee is text like the others and is not applied to the balance here.
             */
            private String fee;

            public String getUserBalance() {
                return userBalance;
            }

            public String getCouponCount() {
                return couponCount;
            }

            public String getFee() {
                return fee;
            }
        }
    }
}
