/*
 * Holds one station's details as a two-level object tree. The outer object wraps a code, an info
 * string and a DataBean, and the DataBean carries the station's fields. Every value, including
 * coordinates, distances, price and flags such as isReservation and isLocale, is a String, and
 * nothing here parses or checks them. shopOilPriceList is a List<?> whose element type this code
 * does not fix. Fields are null until set, and unlike the coupon classes, none of these types
 * implement Serializable.
 */
package com.garroria.bean;

import java.util.List;

public class RefuelDetails {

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
     * Returns null until setData is called, so check it before reading station fields.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Flags such as isLocale, isReservation and partnerStatus are strings, so a caller testing
         * them must compare text. A null flag must be handled before calling equals on it.
         */
        private String address;
        /**
         * distance and effectiveDistance are stored separately, and nothing here compares them or
         * derives one from the other.
         */
        private String distance;
        private String effectiveDistance;
        private String fastImgUrl;
        private String firstOilMode;
        private String id;
        private String isLocale;
        private String isReservation;
        /**
         * latitude and longitude are text, so using them for a map or a distance calculation needs
         * parsing, and an empty or null value will fail Double.parseDouble.
         */
        private String latitude;
        private String localImgUrl;
        private String longitude;
        private String name;
        private String oilName;
        /**
         * oilPrice is text, and nothing here ties it to oilName or to the entries of
         * shopOilPriceList.
         */
        private String oilPrice;
        private String partnerStatus;
        private String safeLevel;
        private String sendMode;
        private String shopStateTag;
        private String sn;
        private String status;
        private String telephone;
        private String tipsMessage;

        public String getPartnerStatus() {
            return partnerStatus;
        }

        public void setPartnerStatus(String partnerStatus) {
            this.partnerStatus = partnerStatus;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getFastImgUrl() {
            return fastImgUrl;
        }

        public void setFastImgUrl(String fastImgUrl) {
            this.fastImgUrl = fastImgUrl;
        }

        public String getIsLocale() {
            return isLocale;
        }

        public void setIsLocale(String isLocale) {
            this.isLocale = isLocale;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLocalImgUrl() {
            return localImgUrl;
        }

        public void setLocalImgUrl(String localImgUrl) {
            this.localImgUrl = localImgUrl;
        }

        public String getOilName() {
            return oilName;
        }

        public void setOilName(String oilName) {
            this.oilName = oilName;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getIsReservation() {
            return isReservation;
        }

        public void setIsReservation(String isReservation) {
            this.isReservation = isReservation;
        }

        public String getOilPrice() {
            return oilPrice;
        }

        public void setOilPrice(String oilPrice) {
            this.oilPrice = oilPrice;
        }

        public String getEffectiveDistance() {
            return effectiveDistance;
        }

        public void setEffectiveDistance(String effectiveDistance) {
            this.effectiveDistance = effectiveDistance;
        }

        public String getSafeLevel() {
            return safeLevel;
        }

        public void setSafeLevel(String safeLevel) {
            this.safeLevel = safeLevel;
        }


        public String getTipsMessage() {
            return tipsMessage;
        }

        public void setTipsMessage(String tipsMessage) {
            this.tipsMessage = tipsMessage;
        }

        /**
         * Declared between accessors, with its getter and setter further down. Because it is a
         * List<?>, a reader must cast each element, and only null can be added through the
         * returned type.
         */
        private List<?> shopOilPriceList;



        public String getShopStateTag() {
            return shopStateTag;
        }

        public void setShopStateTag(String shopStateTag) {
            this.shopStateTag = shopStateTag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFirstOilMode() {
            return firstOilMode;
        }

        public void setFirstOilMode(String firstOilMode) {
            this.firstOilMode = firstOilMode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getSendMode() {
            return sendMode;
        }

        public void setSendMode(String sendMode) {
            this.sendMode = sendMode;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the stored list itself rather than a copy, or null if it was never set.
         */
        public List<?> getShopOilPriceList() {
            return shopOilPriceList;
        }

        public void setShopOilPriceList(List<?> shopOilPriceList) {
            this.shopOilPriceList = shopOilPriceList;
        }
    }
}
