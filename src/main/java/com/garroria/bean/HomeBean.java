/*
 * Holds an address and a list of nearby entries under data. Each entry is Serializable, as are its
 * nested often-space and tag types, so a whole entry can be written out by Java serialization; the
 * outer HomeBean and DataBean are not. Entries mix ints (type, usableSpaceCount, status) with
 * string coordinates, counts and flags, and setters let callers adjust type, position, status,
 * address, name, uid and city after the entries arrive.
 */
package com.garroria.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NearListBean> nearList;
        private String address;

        public List<NearListBean> getNearList() {
            return nearList;
        }

        public String getAddress() {
            return address;
        }

        public static class NearListBean implements Serializable {
            private int type;
            /**
             * usableSpaceCount is an int here but a string in OftenSpaceBean, so the two counts
             * must be read differently.
             */
            private int usableSpaceCount;
            private String id;
            /**
             * lat and lng are strings with setters; map code must parse them, and a null or
             * non-numeric value fails Double.parseDouble.
             */
            private String lat;
            private String lng;
            /**
             * distance is text as received; nothing here computes it from lat and lng, so it can
             * disagree with coordinates changed through the setters.
             */
            private String distance;
            private String num1;
            private String num2;
            /**
             * A single nested object, null when absent, so callers null-check it before reading
             * its space number or park status.
             */
            private OftenSpaceBean oftenSpace;
            /**
             * status is an int that reads 0 when absent, while searchStatus is a string; the two
             * are independent fields.
             */
            private int status;
            private String address;
            private List<TagsBean> tags;
            private String name;
            private String searchStatus;
            private String image;
            private String uid;
            /**
             * dxSpaceNum and dxType are strings with no setters, read exactly as received.
             */
            private String dxSpaceNum;
            private String isOnlineDoor;
            private String city;
            private String dxType;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUsableSpaceCount() {
                return usableSpaceCount;
            }

            public String getId() {
                return id;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getDistance() {
                return distance;
            }

            public String getNum1() {
                return num1;
            }

            public String getNum2() {
                return num2;
            }

            public OftenSpaceBean getOftenSpace() {
                return oftenSpace;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSearchStatus() {
                return searchStatus;
            }

            public String getImage() {
                return image;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getDxSpaceNum() {
                return dxSpaceNum;
            }

            public String getIsOnlineDoor() {
                return isOnlineDoor;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDxType() {
                return dxType;
            }

            /**
             * parkStatus here is an int that reads 0 when absent.
             */
            public static class OftenSpaceBean implements Serializable {
                private String spaceNo;
                private String spaceFloor;
                private String usableSpaceCount;
                private int parkStatus;

                public String getSpaceNo() {
                    return spaceNo;
                }

                public String getSpaceFloor() {
                    return spaceFloor;
                }

                public String getUsableSpaceCount() {
                    return usableSpaceCount;
                }

                public int getParkStatus() {
                    return parkStatus;
                }
            }

            /**
             * Each tag pairs its value text with an int status that reads 0 if absent.
             */
            public static class TagsBean implements Serializable {
                private String value;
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
}
