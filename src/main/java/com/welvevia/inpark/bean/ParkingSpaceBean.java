/*
 * Carries a reply's code and info with a list of ParkingInfo lots, which are null until filled in.
 */
package com.welvevia.inpark.bean;

import java.util.List;

/**
 * Lots near a place.
 */
public class ParkingSpaceBean {
    private String code;
    private String info;
    private List<ParkingInfo> data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<ParkingInfo> getData() {
        return data;
    }
}
