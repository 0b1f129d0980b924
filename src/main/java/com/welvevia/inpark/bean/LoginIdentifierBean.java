package com.welvevia.inpark.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of the login and autoLogin requests: the user id and login identifier the later
 * requests carry, the user's space and credit details and the gift coupons of a first login.
 */
public class LoginIdentifierBean {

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
        private String userId;
        private String loginIdentifier;
        private String spaceName;
        private String spaceRentName;
        private String spaceNo;
        private String zmxyScore;
        private String activityCoupons;
        private String shareCoupons;
        /** "0" when this login registered the user. */
        private String isRegister;
        private List<CouponGift> couponStatus;

        public String getUserId() {
            return userId;
        }

        public String getLoginIdentifier() {
            return loginIdentifier;
        }

        public String getSpaceName() {
            return spaceName;
        }

        public String getSpaceRentName() {
            return spaceRentName;
        }

        public String getSpaceNo() {
            return spaceNo;
        }

        public String getZmxyScore() {
            return zmxyScore;
        }

        public String getActivityCoupons() {
            return activityCoupons;
        }

        public String getShareCoupons() {
            return shareCoupons;
        }

        public String getIsRegister() {
            return isRegister;
        }

        public List<CouponGift> getCouponStatus() {
            return couponStatus;
        }

        /** A coupon given with the login, shown in the gift dialogs. */
        public static class CouponGift implements Serializable {
            private String couponType;
            private String dicount;
            private String maxAmount;
            private String minAmount;
            private String endTime;

            public String getCouponType() {
                return couponType;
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

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
