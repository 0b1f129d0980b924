/*
 * Wraps one space's details in a data part. It holds identity and location strings, price, unit
 * and usable count, int height, park status and collection status, and day strings mon through sun
 * with a time reminder. It also holds three lists: lot park types with value, color code and user
 * type, week entries with start, end and week strings, and tags with one value each.
 */
package com.garroria.bean;

import java.util.List;

public class SpaceDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LotParkTypesBean> lotParkTypes;
        private List<WeekDataBean> weekData;
        private String spaceEndTime;
        private String spaceNo;
        private String dxType;
        private String spaceFloor;
        private String spaceType;
        /**
         * high, parkStatus and collectionStatus are int, so an absent value reads as 0 and cannot
         * be told apart from a real 0.
         */
        private int high;
        /**
         * The field is spelled currenTime, with getter getCurrenTime; code looking for currentTime
         * will not find it.
         */
        private String currenTime;
        private List<TagListBean> tagList;
        private String spaceArea;
        private String id;
        private String multiple;
        private int parkStatus;
        private String price;
        private String unit;
        private String usableCount;
        private int collectionStatus;
        /**
         * The seven day strings fri through wed sit beside weekData as separate fields, and
         * nothing here keeps them in step with the week entries in weekData.
         */
        private String fri;
        private String mon;
        private String name;
        private String sat;
        private String sun;
        private String thur;
        private String timeReminder;
        private String tues;
        private String wed;

        public List<LotParkTypesBean> getLotParkTypes() {
            return lotParkTypes;
        }

        /**
         * Returns the list itself, not a copy, so edits made through WeekDataBean setters on its
         * entries show up here too; each list getter returns null if that list was not set.
         */
        public List<WeekDataBean> getWeekData() {
            return weekData;
        }

        public String getSpaceEndTime() {
            return spaceEndTime;
        }

        public String getSpaceNo() {
            return spaceNo;
        }

        public String getDxType() {
            return dxType;
        }

        public String getSpaceFloor() {
            return spaceFloor;
        }

        public String getSpaceType() {
            return spaceType;
        }

        public int getHigh() {
            return high;
        }

        public String getCurrenTime() {
            return currenTime;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public String getSpaceArea() {
            return spaceArea;
        }

        public String getId() {
            return id;
        }

        public String getMultiple() {
            return multiple;
        }

        public int getParkStatus() {
            return parkStatus;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        public String getUsableCount() {
            return usableCount;
        }

        public int getCollectionStatus() {
            return collectionStatus;
        }

        /**
         * collectionStatus is the only top-level field with a setter, so it can change after the
         * object is filled while every other field here is read-only through this class.
         */
        public void setCollectionStatus(int collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public String getFri() {
            return fri;
        }

        public String getMon() {
            return mon;
        }

        public String getName() {
            return name;
        }

        public String getSat() {
            return sat;
        }

        public String getSun() {
            return sun;
        }

        public String getThur() {
            return thur;
        }

        public String getTimeReminder() {
            return timeReminder;
        }

        public String getTues() {
            return tues;
        }

        public String getWed() {
            return wed;
        }

        /**
         * startTime and endTime have setters but week does not, so an entry's times can be edited
         * in place while its week value stays as filled.
         */
        public static class WeekDataBean {
            private String startTime;
            private String endTime;
            private String week;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getWeek() {
                return week;
            }
        }

        public static class LotParkTypesBean {
            private String value;
            /**
             * colorCode is a plain String; nothing here checks its form before a caller uses it.
             */
            private String colorCode;
            private String userTypeValue;
            private String userType;

            public String getValue() {
                return value;
            }

            public String getColorCode() {
                return colorCode;
            }

            public String getUserTypeValue() {
                return userTypeValue;
            }

            public String getUserType() {
                return userType;
            }
        }

        public static class TagListBean {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
