/*
 * Models a response with a String code, an info text and a DataBean payload. The payload carries
 * two lists: one of SpaceTypeBean code/value pairs and one of CanSpacesBean entries, and each
 * entry may hold its own list of TagListBean code/value pairs. All classes are plain mutable
 * holders with getters and setters and no logic, so every value read back is exactly what was last
 * set. CanSpacesBean also carries a boolean chooose flag that starts false and changes through
 * setChooose or direct access from the same package.
 */
package com.garroria.bean;

import java.util.List;

public class ChooseSpace {

    /**
     * The top-level code is a String while SpaceTypeBean and TagListBean use int codes, so each
     * comparison must match the type it checks.
     */
    private String code;
    private String info;
    /**
     * getData returns null until setData is called, so a chained getData().getCanSpaces() throws
     * NullPointerException on an unset payload.
     */
    private DataBean data;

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
         * Both lists are stored by reference: the setter keeps the caller's list and the getter
         * returns that same list, so changes made through either side are visible to the other.
         */
        private List<SpaceTypeBean> spaceType;
        private List<CanSpacesBean> canSpaces;

        public List<SpaceTypeBean> getSpaceType() {
            return spaceType;
        }

        public void setSpaceType(List<SpaceTypeBean> spaceType) {
            this.spaceType = spaceType;
        }

        public List<CanSpacesBean> getCanSpaces() {
            return canSpaces;
        }

        public void setCanSpaces(List<CanSpacesBean> canSpaces) {
            this.canSpaces = canSpaces;
        }

        /**
         * Pairs an int code with a String value; TagListBean repeats the same shape, but the two
         * are separate types and one cannot be passed where the other is expected.
         */
        public static class SpaceTypeBean {

            private int code;
            private String value;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Describes one entry of the canSpaces list. Int fields start at 0 and String fields at
         * null until set, so a 0 in isCharging, isHaveLock or parkStatus cannot by itself tell an
         * unset value from a stored zero.
         */
        public static class CanSpacesBean {

            /**
             * spacePrice and price are Strings, so no rounding or formatting is applied here and
             * any totals need parsing first.
             */
            private String spacePrice;
            private String currenTime;
            private int usableCount;
            private int spaceType;
            private String multiple;
            private String spaceUnit;
            private String spaceFloor;
            private String spaceEndTime;
            private int spaceArea;
            private int searchType;
            private int isCharging;
            private int parkStatus;
            private String unit;
            private int spacePriceStatus;
            private int isHaveLock;
            private int high;
            private String spaceNo;
            /**
             * lotId, userId and id are ints, so identifiers beyond the int range cannot be held.
             */
            private int lotId;
            private int userId;
            private int id;
            private String timeReminder;
            private String price;
            /**
             * Unlike the other fields this flag has no private modifier, so classes in
             * com.garroria.bean can read or write it directly as well as through isChooose and
             * setChooose; it defaults to false.
             */
            boolean chooose;
            private String dxType;
            /**
             * Null until set; its element type is DataBean's nested TagListBean, visible here by
             * its simple name because both classes sit inside DataBean.
             */
            private List<TagListBean> tagList;

            public String getDxType() {
                return dxType;
            }

            public void setDxType(String dxType) {
                this.dxType = dxType;
            }

            public List<TagListBean> getTagList() {
                return tagList;
            }

            public void setTagList(List<TagListBean> tagList) {
                this.tagList = tagList;
            }

            /**
             * The boolean accessor pair uses the is prefix, so bean-style tools see a property
             * named chooose.
             */
            public boolean isChooose() {
                return chooose;
            }

            public void setChooose(boolean chooose) {
                this.chooose = chooose;
            }

            public String getSpacePrice() {
                return spacePrice;
            }

            public void setSpacePrice(String spacePrice) {
                this.spacePrice = spacePrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCurrenTime() {
                return currenTime;
            }

            public void setCurrenTime(String currenTime) {
                this.currenTime = currenTime;
            }

            public int getUsableCount() {
                return usableCount;
            }

            public void setUsableCount(int usableCount) {
                this.usableCount = usableCount;
            }

            public int getSpaceType() {
                return spaceType;
            }

            public void setSpaceType(int spaceType) {
                this.spaceType = spaceType;
            }

            public String getMultiple() {
                return multiple;
            }

            public void setMultiple(String multiple) {
                this.multiple = multiple;
            }

            public String getSpaceUnit() {
                return spaceUnit;
            }

            public void setSpaceUnit(String spaceUnit) {
                this.spaceUnit = spaceUnit;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public void setSpaceFloor(String spaceFloor) {
                this.spaceFloor = spaceFloor;
            }

            public String getSpaceEndTime() {
                return spaceEndTime;
            }

            public void setSpaceEndTime(String spaceEndTime) {
                this.spaceEndTime = spaceEndTime;
            }

            public int getSpaceArea() {
                return spaceArea;
            }

            public void setSpaceArea(int spaceArea) {
                this.spaceArea = spaceArea;
            }

            public int getSearchType() {
                return searchType;
            }

            public void setSearchType(int searchType) {
                this.searchType = searchType;
            }

            public int getIsCharging() {
                return isCharging;
            }

            public void setIsCharging(int isCharging) {
                this.isCharging = isCharging;
            }

            public int getParkStatus() {
                return parkStatus;
            }

            public void setParkStatus(int parkStatus) {
                this.parkStatus = parkStatus;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getSpacePriceStatus() {
                return spacePriceStatus;
            }

            public void setSpacePriceStatus(int spacePriceStatus) {
                this.spacePriceStatus = spacePriceStatus;
            }

            public int getIsHaveLock() {
                return isHaveLock;
            }

            public void setIsHaveLock(int isHaveLock) {
                this.isHaveLock = isHaveLock;
            }

            public int getHigh() {
                return high;
            }

            public void setHigh(int high) {
                this.high = high;
            }

            public String getSpaceNo() {
                return spaceNo;
            }

            public void setSpaceNo(String spaceNo) {
                this.spaceNo = spaceNo;
            }

            public int getLotId() {
                return lotId;
            }

            public void setLotId(int lotId) {
                this.lotId = lotId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTimeReminder() {
                return timeReminder;
            }

            public void setTimeReminder(String timeReminder) {
                this.timeReminder = timeReminder;
            }
        }
        /**
         * Declared inside DataBean, not inside CanSpacesBean, so other code refers to it as
         * ChooseSpace.DataBean.TagListBean even though only CanSpacesBean's tagList uses it here.
         */
        public static class TagListBean {

            private int code;
            private String value;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

    }
}
