/*
 * Wraps one space's sale data: id, sell status, floor, space number, deposit, start and end time,
 * sellCount, spaceType, sellPrice and unit, all as strings, plus a list of tag entries with one
 * value string each.
 */
package com.garroria.bean;

import java.util.List;

public class SellSpaceDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String spaceSellId;
        private String sellStatus;
        private String spaceFloor;
        private String spaceNo;
        private String deposit;
        private String endTime;
        private String startTime;
        /**
         * sellCount, deposit and sellPrice are strings, so counting or summing with them needs
         * parsing first, and a null or non-numeric value fails that parse.
         */
        private String sellCount;
        private String spaceType;
        private List<TagListBean> tagList;
        private String sellPrice;
        private String unit;

        public String getSpaceSellId() {
            return spaceSellId;
        }

        public String getSellStatus() {
            return sellStatus;
        }

        public String getSpaceFloor() {
            return spaceFloor;
        }

        public String getSpaceNo() {
            return spaceNo;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSellCount() {
            return sellCount;
        }

        public String getSpaceType() {
            return spaceType;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * This is a separate type from the TagListBean in RentSpaceDetails and SpaceDetails, even
         * though each holds one value string, so a list of one cannot be assigned to a list of
         * another.
         */
        public static class TagListBean {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
