package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's RegeocodeAddress (the served AMap jars carry Android-native code), a small
 * replacement for building and running here: the address the reverse geocoding stand-in found.
 */
public class RegeocodeAddress {

    private final String formatAddress;
    private final String province;
    private final String city;
    private final String district;
    private final String adCode;
    private final String cityCode;
    private final String building;

    public RegeocodeAddress(String formatAddress, String province, String city, String district,
                            String adCode, String cityCode, String building) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.cityCode = cityCode;
        this.building = building;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    /** Name of the building or place at the point; empty when none is within the radius. */
    public String getBuilding() {
        return building;
    }
}
