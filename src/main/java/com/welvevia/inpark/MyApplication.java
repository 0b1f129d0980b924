package com.welvevia.inpark;

import android.app.Application;

import com.garroria.HomeApplication;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.bean.UserInfo;

/**
 * The application of both versions: HomeApplication's start-up, plus what the older screens keep
 * for the whole run (the logged-in user, the current location, the WeChat-pay round trip, the lock
 * connection and the push token).
 */
public class MyApplication  extends HomeApplication {

    /** Set back to 0 by the start screens (splash and ad) as each launch begins. */
    public static int flag = 0;

    private UserInfo userInfo;
    private ParkingInfo currentLocation;

    private boolean onPay;
    private boolean weixinPay;
    /** WeChat's answer to the last payment: "0" paid, "-1" error, "-2" cancelled. */
    private String retCode;

    private boolean lockConnected;
    private String token;

    private String zmxyScore;
    private String spaceNo;
    private String spaceName;
    private String spaceRentName;
    private String activityCoupons;
    private String shareCoupons;

    /**
     * The same instance as HomeApplication.getInstance(), typed as MyApplication; null before the
     * application is created.
     */
    public static MyApplication getInstance() {
        return (MyApplication) HomeApplication.getInstance();
    }

    public Application getApplication() {
        return this;
    }

    /** The logged-in user, or null when nobody is logged in. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** Where the user is, as the home map last located it; null before the first fix. */
    public ParkingInfo getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(ParkingInfo currentLocation) {
        this.currentLocation = currentLocation;
    }

    /** True while a payment handed to another app has not come back yet. */
    public boolean isOnPay() {
        return onPay;
    }

    public void setOnPay(boolean onPay) {
        this.onPay = onPay;
    }

    /** True when the payment under way is a WeChat one, whose answer arrives in retCode. */
    public boolean isWeixinPay() {
        return weixinPay;
    }

    public void setWeixinPay(boolean weixinPay) {
        this.weixinPay = weixinPay;
    }

    public String getRetCode() {
        return retCode;
    }

    public boolean getLockConnected() {
        return lockConnected;
    }

    public void setLockConnected(boolean lockConnected) {
        this.lockConnected = lockConnected;
    }

    /** The push token the settings screen registers. */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setZmxyScore(String zmxyScore) {
        this.zmxyScore = zmxyScore;
    }

    public void setSpaceNo(String spaceNo) {
        this.spaceNo = spaceNo;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setSpaceRentName(String spaceRentName) {
        this.spaceRentName = spaceRentName;
    }

    public void setActivityCoupons(String activityCoupons) {
        this.activityCoupons = activityCoupons;
    }

    public void setShareCoupons(String shareCoupons) {
        this.shareCoupons = shareCoupons;
    }
}
