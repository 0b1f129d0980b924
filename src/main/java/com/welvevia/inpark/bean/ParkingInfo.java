/*
 * The class is both a Realm object and Serializable, so one instance can be stored in the local
 * database and also serialized whole. The five-argument constructor fills only name, address,
 * position and uid. The lot fields, such as lotId, prices, counts and statuses, stay null or 0
 * until set. Only name, lotId, normalPrice and checked have setters.
 */
package com.welvevia.inpark.bean;

import java.io.Serializable;

import io.realm.RealmObject;

/**
 * A parking lot or place: a lot of the lot lists, a map search result (name, address, position and
 * uid of a POI) or the user's current location. Passed between screens as the "parkingInfo" extra
 * and kept in the search history.
 */
public class ParkingInfo extends RealmObject implements Serializable {
    private double lat;
    private double lng;
    private String name;
    private String address;
    private String uid;
    private String lotId;
    private String type;
    private String normalPrice;
    private String unit;
    /**
     * status and applyStatus are ints, so when absent they read 0 rather than null like the string
     * fields.
     */
    private int status;
    /**
     * Distance and all the counts are strings, so code that compares or sums them must parse them
     * first.
     */
    private String distance;
    private String usableSpaceCount;
    private String spaceTotalCount;
    private String sumUsedCount;
    private String searchCount;
    private String ownerCount;
    private String searchStatus;
    private String mapStatus;
    private String isHaveLock;
    private String isOnlineDoor;
    private int applyStatus;
    private String zmxyStatus;
    private String zmScore;
    /** Marked when the lot is the one picked in a list. */
    private boolean checked;

    /**
     * Realm needs a public no-argument constructor to create instances itself; this one sets
     * nothing.
     */
    public ParkingInfo() {
    }

    /**
     * Example: new ParkingInfo(name, address, 31.2, 121.5, uid) gives an object whose lotId is
     * null and whose status is 0 until they are set.
     */
    public ParkingInfo(String name, String address, double lat, double lng, String uid) {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.uid = uid;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getUid() {
        return uid;
    }

    public String getLotId() {
        return lotId;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    public String getType() {
        return type;
    }

    public String getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }

    public String getUnit() {
        return unit;
    }

    public int getStatus() {
        return status;
    }

    public String getDistance() {
        return distance;
    }

    public String getUsableSpaceCount() {
        return usableSpaceCount;
    }

    public String getSpaceTotalCount() {
        return spaceTotalCount;
    }

    public String getSumUsedCount() {
        return sumUsedCount;
    }

    public String getSearchCount() {
        return searchCount;
    }

    public String getOwnerCount() {
        return ownerCount;
    }

    public String getSearchStatus() {
        return searchStatus;
    }

    public String getMapStatus() {
        return mapStatus;
    }

    public String getIsHaveLock() {
        return isHaveLock;
    }

    public String getIsOnlineDoor() {
        return isOnlineDoor;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getZmxyStatus() {
        return zmxyStatus;
    }

    public String getZmScore() {
        return zmScore;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The checked flag is persisted by Realm like the other fields, since a RealmObject subclass
     * stores every field that is not ignored.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
