/*
 * Read-only flat holder of ten coupon-related values, two of them ints (isPay, source) and the
 * rest strings, with no nested types.
 */
package com.garroria.bean;

public class CouponUserInfo {
    /**
     * isFreeParking is a string while isPay is an int, so the two flags are tested differently:
     * equals for one, numeric comparison for the other.
     */
    private String isFreeParking;
    private int isPay;
    private String lotId;
    private String carNo;
    private String couponId;
    private String couponNo;
    private String isOnlineDoor;
    private int source;
    private String title;
    private String url;

    public String getIsFreeParking() {
        return isFreeParking;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getLotId() {
        return lotId;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getIsOnlineDoor() {
        return isOnlineDoor;
    }

    public int getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
