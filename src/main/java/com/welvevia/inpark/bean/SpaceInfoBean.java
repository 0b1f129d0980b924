/*
 * Carries a reply's code and info with one ParkingInfo lot in data, which is null until filled in.
 */
package com.welvevia.inpark.bean;

/**
 * One lot.
 */
public class SpaceInfoBean {
    private String code;
    private String info;
    private ParkingInfo data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public ParkingInfo getData() {
        return data;
    }
}
