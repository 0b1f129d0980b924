/*
 * Holds a reservation order listing as a three-level object tree. The outer object carries a code,
 * an info string and a DataBean. The DataBean carries a list of ReservationOrderListBean, and each
 * of those carries one order's fields. Every value, including amounts, times, ids and status, is a
 * String, and no method parses, checks or converts anything, so a caller reads data by walking
 * getData(), then getReservationOrderList(), then each entry's getters. Fields start as null and
 * stay null until their setter runs, and none of these types implement Serializable.
 */
package com.garroria.bean;

import java.util.List;

public class PayOrderList {

    /**
     * code and info sit beside data, and nothing here checks them against each other, so data may
     * be null whatever code holds.
     */
    private String code;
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

    /**
     * Returns null until setData is called, so a caller chaining
     * getData().getReservationOrderList() needs a null check at each step.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ReservationOrderListBean> reservationOrderList;

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this DataBean. It is null if never set, which a caller must tell apart from an
         * empty list.
         */
        public List<ReservationOrderListBean> getReservationOrderList() {
            return reservationOrderList;
        }

        public void setReservationOrderList(List<ReservationOrderListBean> reservationOrderList) {
            this.reservationOrderList = reservationOrderList;
        }

        /**
         * One order entry. Amount fields such as discountAmount, factAmount, freezeAmount,
         * paymentAmount, refuelAmount and reservationAmount are kept as text, so any sum or
         * comparison needs parsing first, and a blank or null value will fail a numeric parse.
         */
        public static class ReservationOrderListBean {

            private String couponId;
            private String createTime;
            private String discountAmount;
            private String factAmount;
            private String freezeAmount;
            private String id;
            /**
             * orderOutTimeSeconds is text as well, so turning it into a countdown needs parsing,
             * and the caller must handle null and non-numeric values.
             */
            private String orderOutTimeSeconds;
            private String paymentAmount;
            private String paymentType;
            private String refuelAmount;
            private String refuelTime;
            private String remark;
            private String reservationAmount;
            private String reservationCode;
            private String reservationTime;
            private String shopId;
            private String shopName;
            private String status;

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

            /**
             * unfreezeAmount is declared after its accessors. Java lets a field be used anywhere
             * in its class, so moving this declaration changes nothing.
             */
            public String getUnfreezeAmount() {
                return unfreezeAmount;
            }

            public void setUnfreezeAmount(String unfreezeAmount) {
                this.unfreezeAmount = unfreezeAmount;
            }

            private String unfreezeAmount;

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

            public String getOrderOutTimeSeconds() {
                return orderOutTimeSeconds;
            }

            public void setOrderOutTimeSeconds(String orderOutTimeSeconds) {
                this.orderOutTimeSeconds = orderOutTimeSeconds;
            }

            /**
             * subPaymentType, like unfreezeAmount, is declared below its getter and setter,
             * outside the field block above. It is a member like any other.
             */
            public String getSubPaymentType() {
                return subPaymentType;
            }

            public void setSubPaymentType(String subPaymentType) {
                this.subPaymentType = subPaymentType;
            }

            private String subPaymentType;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
