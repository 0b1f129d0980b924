/*
 * Holds a refuel payment order: a top-level code and info string, plus a DataBean with its
 * amounts, times, shop, payment kind and status. Every DataBean field is a String with a plain
 * getter and setter. The bean stores whatever text it is given and does no parsing, rounding or
 * validation. Callers read getData() first, allow for it being null, then parse any amount or time
 * they need to compute with.
 */
package com.garroria.bean;

public class RefuelPayDetails {

    private String code;
    /**
     * Null until setData runs; no empty DataBean is created.
     */
    private DataBean data;
    private String info;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without a RefuelPayDetails instance. It is unrelated
     * to the DataBean types of the other beans here.
     */
    public static class DataBean {

        /**
         * RefuleUserCoupon.UserCouponListBean also has a couponId, but nothing in either class
         * links the two; this value is stored as given.
         */
        private String couponId;
        private String createTime;
        /**
         * factAmount, freezeAmount, paymentAmount, refuelAmount, unfreezeAmount, reservationAmount
         * and discountAmount are independent strings. No method derives one from another or checks
         * that they agree, so any sum or difference must be computed by the caller after parsing.
         */
        private String factAmount;
        private String freezeAmount;
        private String id;
        private String paymentAmount;
        /**
         * paymentType and subPaymentType are separate text codes. Their setters accept any value,
         * including null, and nothing checks that the pair is consistent.
         */
        private String paymentType;
        private String refuelAmount;
        /**
         * Times are Strings in whatever format was supplied. Nothing here parses them, so
         * formatting, ordering or comparing them is left to callers.
         */
        private String refuelTime;
        private String shopId;
        private String reservationCode;//加油预约码
        private String reservationAmount;//预约总金额
        private String discountAmount;//优惠金额
        private String reservationTime;//预约时间
        /**
         * status is free text with a plain setter; no state transition is enforced, so any value
         * can replace any other.
         */
        private String status;
        private String subPaymentType;
        private String unfreezeAmount;
        private String shopName;
        private String remark;
        private String orderOutTimeSeconds;//订单超时倒计时

        public String getReservationTime() {
            return reservationTime;
        }

        public void setReservationTime(String reservationTime) {
            this.reservationTime = reservationTime;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getReservationAmount() {
            return reservationAmount;
        }

        public void setReservationAmount(String reservationAmount) {
            this.reservationAmount = reservationAmount;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getRefuelTime() {
            return refuelTime;
        }

        public void setRefuelTime(String refuelTime) {
            this.refuelTime = refuelTime;
        }

        public String getUnfreezeAmount() {
            return unfreezeAmount;
        }

        public void setUnfreezeAmount(String unfreezeAmount) {
            this.unfreezeAmount = unfreezeAmount;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getReservationCode() {
            return reservationCode;
        }

        public void setReservationCode(String reservationCode) {
            this.reservationCode = reservationCode;
        }

        public String getFactAmount() {
            return factAmount;
        }

        public void setFactAmount(String factAmount) {
            this.factAmount = factAmount;
        }

        public String getFreezeAmount() {
            return freezeAmount;
        }

        public void setFreezeAmount(String freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRefuelAmount() {
            return refuelAmount;
        }

        public void setRefuelAmount(String refuelAmount) {
            this.refuelAmount = refuelAmount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        /**
         * Returned as text. Converting it, e.g. Integer.parseInt("90") giving 90, is up to the
         * caller, and parseInt throws NumberFormatException on null or non-numeric input.
         */
        public String getOrderOutTimeSeconds() {
            return orderOutTimeSeconds;
        }

        public void setOrderOutTimeSeconds(String orderOutTimeSeconds) {
            this.orderOutTimeSeconds = orderOutTimeSeconds;
        }

        public String getSubPaymentType() {
            return subPaymentType;
        }

        public void setSubPaymentType(String subPaymentType) {
            this.subPaymentType = subPaymentType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
