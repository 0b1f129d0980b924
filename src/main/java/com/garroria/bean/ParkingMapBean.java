/*
 * Wraps a ParkingBean as data; success and message live inside that ParkingBean, not on this
 * wrapper.
 */
package com.garroria.bean;

public class ParkingMapBean {
    private ParkingBean data;

    public ParkingBean getData() {
        return data;
    }
}
