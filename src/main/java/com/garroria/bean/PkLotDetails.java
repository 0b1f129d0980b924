/*
 * Models a lot detail response: msg plus a DataBean with the lot's name, address, text
 * coordinates, distance, usable space count, image and statuses. The DataBean also holds two
 * lists, parkImpact entries and tags. Every member is read-only.
 */
package com.garroria.bean;

import java.util.List;

public class PkLotDetails {
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<ParkImpactBean> parkImpact;
        /**
         * distance is a double and usableSpaceCount an int, so both read 0 when absent, unlike the
         * string fields, which read null.
         */
        private double distance;
        private List<TagsBean> tags;
        private String isOnlineDoor;
        /**
         * dxSpaceNum is text even though usableSpaceCount is an int; parse it before comparing the
         * two.
         */
        private String dxSpaceNum;
        private int usableSpaceCount;
        private String image;
        private String mapStatus;
        private String address;
        private String dxType;
        private String name;
        /**
         * lat and lng are strings; Double.parseDouble throws on null or non-numeric text, so guard
         * before building a position.
         */
        private String lat;
        private String lng;
        private String status;
        private String type;

        public List<ParkImpactBean> getParkImpact() {
            return parkImpact;
        }

        public double getDistance() {
            return distance;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public String getIsOnlineDoor() {
            return isOnlineDoor;
        }

        public String getDxSpaceNum() {
            return dxSpaceNum;
        }

        public int getUsableSpaceCount() {
            return usableSpaceCount;
        }

        public String getImage() {
            return image;
        }

        public String getMapStatus() {
            return mapStatus;
        }

        public String getAddress() {
            return address;
        }

        public String getDxType() {
            return dxType;
        }

        public String getName() {
            return name;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        /**
         * Each entry carries a user type, its value text and a colorCode, all as strings.
         */
        public static class ParkImpactBean {
            private String userTypeValue;
            private String value;
            private String colorCode;
            private String userType;

            public String getUserTypeValue() {
                return userTypeValue;
            }

            public String getValue() {
                return value;
            }

            public String getColorCode() {
                return colorCode;
            }

            public String getUserType() {
                return userType;
            }
        }

        public static class TagsBean {
            private String value;
            /**
             * status is an int that reads 0 when absent, paired with the tag's value text.
             */
            private int status;

            public String getValue() {
                return value;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
