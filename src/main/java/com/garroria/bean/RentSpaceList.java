/*
 * Holds a list of rentable spaces: a top-level code and info string, plus a DataBean with a list
 * of spaces and a list of space types. Each space entry mixes int fields (counts, price, status
 * and ids) with String fields (type, floor, number, unit and times). Each type entry pairs an int
 * code and lot id with a String value. Accessors store and return values unchanged; callers go
 * through getData() and then either list, handling null at each step.
 */
package com.garroria.bean;

import java.util.List;

public class RentSpaceList {

    /**
     * This outer code is a String, while SpaceTypeBean.code below is an int; they are separate
     * fields in separate classes.
     */
    private String code;
    /**
     * Null until setData is called.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both lists are held and handed out by reference, so edits through a returned list change
         * this bean's state.
         */
        private List<SpaceListBean> spaceList;
        /**
         * Named like SpaceListBean.spaceType but of a different type: this is a list of
         * SpaceTypeBean objects, that one a single String. Nothing here connects them.
         */
        private List<SpaceTypeBean> spaceType;

        public List<SpaceTypeBean> getSpaceType() {
            return spaceType;
        }

        public void setSpaceType(List<SpaceTypeBean> spaceType) {
            this.spaceType = spaceType;
        }

        public List<SpaceListBean> getSpaceList() {
            return spaceList;
        }

        public void setSpaceList(List<SpaceListBean> spaceList) {
            this.spaceList = spaceList;
        }

        /**
         * Static nested class with plain accessors. It has no equals or hashCode override, so
         * entries are matched by comparing ids such as getSpaceId(), not the objects.
         */
        public static class SpaceListBean {
            /**
             * int fields default to 0 when never set. A 0 read from rentCount, rentStatus,
             * rentPrice, searchType or any id cannot be told apart from a value that was never
             * supplied.
             */
            private int rentCount;
            private int rentStatus;
            private String spaceType;
            /**
             * rentPrice is a whole-number int, so a fractional price cannot be held. The unit
             * String is stored separately and is never combined with it here.
             */
            private int rentPrice;
            /**
             * startTime and endTime are Strings in whatever format was given; they are never
             * parsed or compared, so an end before a start is accepted.
             */
            private String endTime;
            private String spaceFloor;
            private int searchType;
            private String spaceStatus;
            private String startTime;
            private String unit;
            private String spaceNo;
            private int lotRentId;
            private int spaceId;
            private int spaceRentId;
            /**
             * With the wildcard element type, setTagList accepts a list of anything. Code holding
             * the List<?> from getTagList can read elements only as Object and cannot add any
             * element except null.
             */
            private List<?> tagList;

            public int getRentCount() {
                return rentCount;
            }

            public void setRentCount(int rentCount) {
                this.rentCount = rentCount;
            }

            public int getRentStatus() {
                return rentStatus;
            }

            public void setRentStatus(int rentStatus) {
                this.rentStatus = rentStatus;
            }

            public String getSpaceType() {
                return spaceType;
            }

            public void setSpaceType(String spaceType) {
                this.spaceType = spaceType;
            }

            public int getRentPrice() {
                return rentPrice;
            }

            public void setRentPrice(int rentPrice) {
                this.rentPrice = rentPrice;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public void setSpaceFloor(String spaceFloor) {
                this.spaceFloor = spaceFloor;
            }

            public int getSearchType() {
                return searchType;
            }

            public void setSearchType(int searchType) {
                this.searchType = searchType;
            }

            public String getSpaceStatus() {
                return spaceStatus;
            }

            public void setSpaceStatus(String spaceStatus) {
                this.spaceStatus = spaceStatus;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getSpaceNo() {
                return spaceNo;
            }

            public void setSpaceNo(String spaceNo) {
                this.spaceNo = spaceNo;
            }

            public int getLotRentId() {
                return lotRentId;
            }

            public void setLotRentId(int lotRentId) {
                this.lotRentId = lotRentId;
            }

            public int getSpaceId() {
                return spaceId;
            }

            public void setSpaceId(int spaceId) {
                this.spaceId = spaceId;
            }

            public int getSpaceRentId() {
                return spaceRentId;
            }

            public void setSpaceRentId(int spaceRentId) {
                this.spaceRentId = spaceRentId;
            }

            public List<?> getTagList() {
                return tagList;
            }

            public void setTagList(List<?> tagList) {
                this.tagList = tagList;
            }
        }

        /**
         * equals and hashCode are not overridden, so finding a type entry by code means comparing
         * getCode() values, not entries.
         */
        public static class SpaceTypeBean {

            /**
             * Primitive int, so 0 is returned when no code was set.
             */
            private int code;
            /**
             * lotId is stored independently. SpaceListBean has lotRentId, and no method relates
             * the two.
             */
            private int lotId;
            private String value;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public int getLotId() {
                return lotId;
            }

            public void setLotId(int lotId) {
                this.lotId = lotId;
            }

            public String getValue() {
                return value;
            }

            /**
             * Stored as given; null is accepted and returned unchanged by getValue.
             */
            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
