package com.welvevia.inpark.bean;

/**
 * Whether a residential lot is open for sharing.
 */
public class PlotIfOpenBean {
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
