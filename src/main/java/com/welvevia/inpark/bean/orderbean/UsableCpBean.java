/*
 * Wraps code, info and the coupons usable for an order together with a usable flag. The coupon
 * items are CouponsInfo's coupon type, so selection reuses that type's ifChoosed flag.
 */
package com.welvevia.inpark.bean.orderbean;

import com.welvevia.inpark.bean.mywallet.CouponsInfo;
import java.io.Serializable;
import java.util.List;

/**
 * The coupons usable for an order.
 */
public class UsableCpBean {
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

    /**
     * DataBean is Serializable, and its list holds coupons that are Serializable too, so the whole
     * data can travel in one extra.
     */
    public static class DataBean implements Serializable {
        /**
         * usable is the only field with a setter; it reads false when absent.
         */
        private boolean usable;
        private List<CouponsInfo.UserAccountCouponBean> usableCpList;

        public boolean isUsable() {
            return usable;
        }

        public void setUsable(boolean usable) {
            this.usable = usable;
        }

        public List<CouponsInfo.UserAccountCouponBean> getUsableCpList() {
            return usableCpList;
        }
    }
}
