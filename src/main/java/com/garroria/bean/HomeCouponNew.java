/*
 * Wraps one CouponUserInfo object found under the answer's data. Gson reads it by the key
 * couponUserInfo, and it stays null when that key is absent.
 */
package com.garroria.bean;

public class HomeCouponNew {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CouponUserInfo couponUserInfo;

        public CouponUserInfo getCouponUserInfo() {
            return couponUserInfo;
        }
    }
}
