package com.welvevia.inpark.bean.orderbean;

import java.io.Serializable;

/**
 * The user's order under way.
 */
public class UnderWayOrderBean {
    private String code;
    private String info;
    private OrderBean data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public OrderBean getData() {
        return data;
    }

    public static class OrderBean implements Serializable {
        private String orderId;
        private String isSpecial;
        private String spaceId;
        /** "1" when the order's space has a parking lock. */
        private String isHaveLock;
        /** The lock's MAC and key, as LockView.setType takes them. */
        private String lockmac;
        private String lockey;
        /** The lock's last reported state (updateLockStatus's type): "1" raised, "0" lowered. */
        private String lockType;

        public String getOrderId() {
            return orderId;
        }

        public String getIsSpecial() {
            return isSpecial;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public String getIsHaveLock() {
            return isHaveLock;
        }

        public String getLockmac() {
            return lockmac;
        }

        public String getLockey() {
            return lockey;
        }

        public String getLockType() {
            return lockType;
        }
    }
}
