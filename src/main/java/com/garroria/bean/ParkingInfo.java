package com.garroria.bean;

/**
 * One place found by a map search: its name, address, position and the map's id for it.
 */
public class ParkingInfo {

    private String name;
    private String address;
    private double lat;
    private double lng;
    private String uid;

    public ParkingInfo(String name, String address, double lat, double lng, String uid) {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getUid() {
        return uid;
    }
}
