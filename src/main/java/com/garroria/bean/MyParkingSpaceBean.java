/*
 * Reads two lists of spaces from one data object: collectList and lotList. Both item classes share
 * ten String fields: status, number, car, floor, authorisation end, online door, id, trust, lot id
 * and name. CollectListBean adds spaceType and parkStatus, while LotListBean adds fromStatus and
 * searchType. Gson fills each class from keys with the same names and leaves absent ones null.
 * Only LotListBean implements Serializable, so an item of that list can be written with Java
 * serialization on its own.
 */
package com.garroria.bean;

import java.io.Serializable;
import java.util.List;

public class MyParkingSpaceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * collectList and lotList are read independently. Either can be null when its key is
         * absent, and nothing ties an entry in one to an entry in the other.
         */
        private List<CollectListBean> collectList;
        private List<LotListBean> lotList;

        public List<CollectListBean> getCollectList() {
            return collectList;
        }

        public List<LotListBean> getLotList() {
            return lotList;
        }

        /**
         * CollectListBean does not implement Serializable, unlike LotListBean, so Java
         * serialization of one of its items, or of the outer classes, fails.
         */
        public static class CollectListBean {
            private String spaceStatus;
            private String spaceNo;
            private String carNo;
            private String spaceFloor;
            private String authEndStatus;
            private String isOnlineDoor;
            private String spaceType;
            private String id;
            private String isTrust;
            private String lotId;
            private String name;
            /**
             * parkStatus and spaceType appear only in this class; LotListBean reads no such keys.
             */
            private String parkStatus;

            public String getSpaceStatus() {
                return spaceStatus;
            }

            public String getSpaceNo() {
                return spaceNo;
            }

            public String getCarNo() {
                return carNo;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public String getAuthEndStatus() {
                return authEndStatus;
            }

            public String getIsOnlineDoor() {
                return isOnlineDoor;
            }

            public String getSpaceType() {
                return spaceType;
            }

            public String getId() {
                return id;
            }

            public String getIsTrust() {
                return isTrust;
            }

            public String getLotId() {
                return lotId;
            }

            public String getName() {
                return name;
            }

            public String getParkStatus() {
                return parkStatus;
            }
        }

        /**
         * This class implements Serializable, so a single LotListBean can be written and read back
         * with Java serialization. All its fields are Strings, so no nested type needs to be
         * serializable.
         */
        public static class LotListBean implements Serializable {
            private String spaceStatus;
            private String id;
            private String isOnlineDoor;
            private String lotId;
            private String authEndStatus;
            private String carNo;
            /**
             * fromStatus and searchType exist only here and stay null for answers that omit them.
             */
            private String fromStatus;
            private String name;
            private String searchType;
            private String isTrust;
            private String spaceFloor;
            private String spaceNo;

            public String getSpaceStatus() {
                return spaceStatus;
            }

            public String getId() {
                return id;
            }

            public String getIsOnlineDoor() {
                return isOnlineDoor;
            }

            public String getLotId() {
                return lotId;
            }

            public String getAuthEndStatus() {
                return authEndStatus;
            }

            public String getCarNo() {
                return carNo;
            }

            public String getFromStatus() {
                return fromStatus;
            }

            public String getName() {
                return name;
            }

            public String getSearchType() {
                return searchType;
            }

            public String getIsTrust() {
                return isTrust;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public String getSpaceNo() {
                return spaceNo;
            }
        }
    }
}
