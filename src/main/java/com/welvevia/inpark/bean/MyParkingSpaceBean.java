/*
 * Carries a reply's code and info strings with a list of SpaceBean entries, one per space the user
 * owns. Each SpaceBean keeps its id and type as ints and everything else as strings. Only four of
 * its fields have setters: spaceStatus, searchType, carNo and color. Those four are the only ones
 * callers can change on an entry after it is read. SpaceBean is Serializable, so an entry can be
 * serialized whole together with those changes.
 */
package com.welvevia.inpark.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's own parking spaces.
 */
public class MyParkingSpaceBean {
    private String code;
    private String info;
    /**
     * Left unset here, so it is null until filled in; check it before iterating.
     */
    private List<SpaceBean> data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<SpaceBean> getData() {
        return data;
    }

    public static class SpaceBean implements Serializable {
        private int spaceId;
        private String name;
        private int type;
        private String spaceFloor;
        private String spaceNo;
        private String spaceStatus;
        private String parkStatus;
        private String openType;
        private String authEndStatus;
        private String searchType;
        private String carNo;
        private String color;
        private String isOnlineDoor;
        private String isTrust;

        public int getSpaceId() {
            return spaceId;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getSpaceFloor() {
            return spaceFloor;
        }

        public String getSpaceNo() {
            return spaceNo;
        }

        public String getSpaceStatus() {
            return spaceStatus;
        }

        /**
         * One of the four mutable fields. A change made here stays on this object only, since
         * nothing in this class sends it anywhere.
         */
        public void setSpaceStatus(String spaceStatus) {
            this.spaceStatus = spaceStatus;
        }

        public String getParkStatus() {
            return parkStatus;
        }

        public String getOpenType() {
            return openType;
        }

        public String getAuthEndStatus() {
            return authEndStatus;
        }

        public String getSearchType() {
            return searchType;
        }

        public void setSearchType(String searchType) {
            this.searchType = searchType;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getIsOnlineDoor() {
            return isOnlineDoor;
        }

        public String getIsTrust() {
            return isTrust;
        }
    }
}
