/*
 * Holds a reply with a success flag, a message and a data part for one rented space: rent status,
 * floor, space number, start and end time and rent price as strings, an int number, and a list of
 * tag entries that each carry one value string.
 */
package com.garroria.bean;

import java.util.List;

public class RentSpaceDetails {
    private DataBean data;
    private String message;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String rentStatus;
        /**
         * number is an int, so an absent value reads as 0 rather than null.
         */
        private int number;
        private String spaceFloor;
        private String spaceNo;
        private String startTime;
        private String endTime;
        private String rentPrice;
        private List<TagListBean> tagList;

        public String getRentStatus() {
            return rentStatus;
        }

        public int getNumber() {
            return number;
        }

        public String getSpaceFloor() {
            return spaceFloor;
        }

        public String getSpaceNo() {
            return spaceNo;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRentPrice() {
            return rentPrice;
        }

        /**
         * Returns this list itself, not a copy, and null when no list was set.
         */
        public List<TagListBean> getTagList() {
            return tagList;
        }

        public static class TagListBean {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
