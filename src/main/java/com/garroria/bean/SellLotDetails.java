/*
 * Holds a reply with msg and result strings and a data part describing a place: name, address,
 * image, type, mapStatus, isOnlineDoor, a lat and lng pair as strings, int counts num1 and num2,
 * and a list of tags, each with a value string and an int status.
 */
package com.garroria.bean;

import java.util.List;

public class SellLotDetails {
    private DataBean data;
    /**
     * This top-level msg is separate from the msg inside DataBean; each has its own getter.
     */
    private String msg;
    private String result;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    /**
     * Declares the same fields as RentDetails.DataBean, but the two are distinct types, so one
     * cannot be passed where the other is expected.
     */
    public static class DataBean {
        private int num2;
        private int num1;
        private String type;
        private List<TagsBean> tags;
        private String image;
        private String msg;
        private String address;
        private String mapStatus;
        private String name;
        private String isOnlineDoor;
        private String lat;
        private String lng;

        public int getNum2() {
            return num2;
        }

        public int getNum1() {
            return num1;
        }

        public String getType() {
            return type;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public String getImage() {
            return image;
        }

        public String getMsg() {
            return msg;
        }

        public String getAddress() {
            return address;
        }

        public String getMapStatus() {
            return mapStatus;
        }

        public String getName() {
            return name;
        }

        public String getIsOnlineDoor() {
            return isOnlineDoor;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public static class TagsBean {
            private String value;
            /**
             * status is an int, so a tag with no status reads as 0.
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
