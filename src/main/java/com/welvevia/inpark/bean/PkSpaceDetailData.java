/*
 * Holds no fields of its own, only the nested type pkSpaceGetDetail, so code refers to
 * PkSpaceDetailData.pkSpaceGetDetail directly. The record keeps every value as a string, including
 * times, amounts and counts, and exposes them through getters only. Charges are split into normal,
 * day, night and timeout parts, each with a time and an amount. A coupon name and amount and the
 * space owner's amount sit beside them, and no total is computed here.
 */
package com.welvevia.inpark.bean;

/**
 * A parking record of a space.
 */
public class PkSpaceDetailData {
    /**
     * Not Serializable, so a record cannot be written with Java serialization as it stands.
     */
    public static class pkSpaceGetDetail {
        private String orderType;
        private String lotName;
        private String lotMobile;
        private String spaceNo;
        private String spacefloor;
        private String carNo;
        /**
         * parkPoint is a string here, while ParkingDetail keeps a field of the same name as a
         * double, so code moving values between them must parse.
         */
        private String parkPoint;
        private String startTime;
        private String endTime;
        private String payTime;
        /**
         * isPay is a string flag, not a boolean, and its values are not interpreted here.
         */
        private String isPay;
        private String parkingTime;
        /**
         * Each charge part pairs a time with an amount, both as strings. Summing them needs
         * numeric parsing: normal "10.00" plus timeout "2.00" concatenated as strings gives
         * "10.002.00".
         */
        private String normalTime;
        private String normalPrice;
        private String normalAmount;
        private String dayTime;
        private String dayAmount;
        private String nightTime;
        private String nightAmount;
        private String timeoutTime;
        private String timeoutAmount;
        private String couponName;
        private String couponAmount;
        private String spaceOwnerAmount;
        private String sumUsedCount;
        private String unit;

        public String getOrderType() {
            return orderType;
        }

        public String getLotName() {
            return lotName;
        }

        public String getLotMobile() {
            return lotMobile;
        }

        public String getSpaceNo() {
            return spaceNo;
        }

        public String getSpacefloor() {
            return spacefloor;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getParkPoint() {
            return parkPoint;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getIsPay() {
            return isPay;
        }

        public String getParkingTime() {
            return parkingTime;
        }

        public String getNormalTime() {
            return normalTime;
        }

        public String getNormalPrice() {
            return normalPrice;
        }

        public String getNormalAmount() {
            return normalAmount;
        }

        public String getDayTime() {
            return dayTime;
        }

        public String getDayAmount() {
            return dayAmount;
        }

        public String getNightTime() {
            return nightTime;
        }

        public String getNightAmount() {
            return nightAmount;
        }

        public String getTimeoutTime() {
            return timeoutTime;
        }

        public String getTimeoutAmount() {
            return timeoutAmount;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getSpaceOwnerAmount() {
            return spaceOwnerAmount;
        }

        public String getSumUsedCount() {
            return sumUsedCount;
        }

        public String getUnit() {
            return unit;
        }
    }
}
