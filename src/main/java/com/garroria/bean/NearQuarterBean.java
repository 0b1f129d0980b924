/*
 * Read-only holder for a response that pairs a code string with one DataBean describing a single
 * named item. Its status, price and owner and search counts are all kept as text. No setter or
 * constructor writes the fields, so each getter returns null until the object is filled from
 * outside, for example by reflection.
 */
package com.garroria.bean;

import java.io.Serializable;

public class NearQuarterBean {
    private DataBean data;
    private String code;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    /**
     * Only this nested class is Serializable; the outer class is not, so Java serialization can
     * carry a DataBean but not the whole response.
     */
    public static class DataBean implements Serializable {
        private String status;
        private String id;
        private String isOnlineDoor;
        private String name;
        private String price;
        private String spacePriceStatus;
        private String ownerCount;
        private String searchCount;

        public String getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public String getIsOnlineDoor() {
            return isOnlineDoor;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getSpacePriceStatus() {
            return spacePriceStatus;
        }

        public String getOwnerCount() {
            return ownerCount;
        }

        public String getSearchCount() {
            return searchCount;
        }
    }
}
