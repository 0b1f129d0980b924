/*
 * Wraps code, info and one appeal record. The record carries the order's car, space, times, split
 * charges, coupon and paid amount, mostly as text. No field has a setter, and nothing here
 * computes or checks one value from another.
 */
package com.welvevia.inpark.bean.navagationbean;

/**
 * An appeal (navigation record) with its order.
 */
public class NavagationDetail {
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
        /**
         * type is an int and parkPoint a float, so both read 0 when absent; every other field is
         * text and reads null.
         */
        private int type;
        private String status;
        private String name;
        private String carNo;
        /**
         * spaceInfo and spaceType describe the space as text; the record has no space id.
         */
        private String spaceInfo;
        private String spaceType;
        private float parkPoint;
        /**
         * Five time stamps follow: start, end, report, pay and the parking duration. All are text,
         * with no format checked here.
         */
        private String startTime;
        private String endTime;
        private String reportTime;
        private String payTime;
        private String parkingTime;
        /**
         * Normal charging has a time, a unit price and an amount; day, night and timeout each keep
         * only a time and an amount.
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
        /**
         * Coupon name and amount are plain text. payAmount below is stored as given, not computed
         * by taking the coupon from the charges.
         */
        private String couponName;
        private String couponAmount;
        private String payAmount;
        /**
         * sumUsedCount and unit are text and are not tied to any other field here.
         */
        private String sumUsedCount;
        private String unit;

        public int getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getSpaceInfo() {
            return spaceInfo;
        }

        public String getSpaceType() {
            return spaceType;
        }

        public float getParkPoint() {
            return parkPoint;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getReportTime() {
            return reportTime;
        }

        public String getPayTime() {
            return payTime;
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

        public String getPayAmount() {
            return payAmount;
        }

        public String getSumUsedCount() {
            return sumUsedCount;
        }

        public String getUnit() {
            return unit;
        }
    }
}
