/*
 * Holds a code string, an info string and a list of lots with spaces to rent. Each lot has an id,
 * name, address, coordinates as strings, a distance as a double, the isHaveWy string, a mobile
 * number, and total and usable space counts. Every field has only a getter.
 */
package com.welvevia.inpark.bean.rent;

import java.util.List;

/**
 * The lots with spaces to rent.
 */
public class RentlistBean {
    private String code;
    private String info;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String lotId;
        private String name;
        private String address;
        private String lat;
        private String lng;
        private double distance;
        /**
         * A String, not a boolean, so testing it means comparing text.
         */
        private String isHaveWy;
        private String wyMobile;
        /**
         * Both counts are kept as given. Nothing here checks that usableCount stays at or below
         * spaceTotalCount.
         */
        private int spaceTotalCount;
        private int usableCount;

        public String getLotId() {
            return lotId;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public double getDistance() {
            return distance;
        }

        public String getIsHaveWy() {
            return isHaveWy;
        }

        public String getWyMobile() {
            return wyMobile;
        }

        public int getSpaceTotalCount() {
            return spaceTotalCount;
        }

        public int getUsableCount() {
            return usableCount;
        }
    }
}
