/*
 * Reads an answer's code and info as Strings and, under data.floorList, the spaces found for a
 * car. Each space has an id, a number, an area, a floor, tags, a high-limit value and an int
 * height.
 */
package com.garroria.bean;

import java.util.List;

public class MatchCarBean {
    private DataBean data;
    private String code;
    private String info;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public static class DataBean {
        private List<FloorListBean> floorList;

        public List<FloorListBean> getFloorList() {
            return floorList;
        }

        public static class FloorListBean {
            private String spaceNo;
            /**
             * high is an int, so a missing key reads as 0.
             */
            private int high;
            private String id;
            private String spaceArea;
            private String spaceFloor;
            /**
             * tags is a single String, not a list, so several tags stay in whatever text form the
             * JSON sends.
             */
            private String tags;
            /**
             * isHighLimit is a String rather than a boolean, and nothing here relates it to the
             * high value.
             */
            private String isHighLimit;

            public String getSpaceNo() {
                return spaceNo;
            }

            public int getHigh() {
                return high;
            }

            public String getId() {
                return id;
            }

            public String getSpaceArea() {
                return spaceArea;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public String getTags() {
                return tags;
            }

            public String getIsHighLimit() {
                return isHighLimit;
            }
        }
    }
}
