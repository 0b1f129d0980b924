package com.garroria.bean;

import java.util.List;

/**
 * Models a response holding a msg and a DataBean with two lists. spaceList has one SpaceListBean
 * per space, with its floor, status texts, time strings, prices, and tag and price sublists;
 * spaceType holds the filter entries. Most values are strings, and parkStatus and number are int
 * while high is double, so callers parse text before any arithmetic. The one value code can change
 * after filling is each space's chooose flag, through setChooose.
 */
public class OptionBean {
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<SpaceListBean> spaceList;
        /**
         * Typed with the local SpaceTypeBean subclass, which declares no members, so each entry
         * exposes only what it inherits.
         */
        private List<SpaceTypeBean> spaceType;

        public List<SpaceListBean> getSpaceList() {
            return spaceList;
        }

        public List<SpaceTypeBean> getSpaceType() {
            return spaceType;
        }

        public static class SpaceListBean {
            private String spaceNo;
            private String spaceFloor;
            /**
             * Java starts it as false; setChooose is the only setter in SpaceListBean, so this is
             * the one field code can change after the object is filled.
             */
            private boolean chooose;
            private String sellStatus;
            private String endTime;
            private String spaceStatus;
            private String spaceType;
            private String startTime;
            /**
             * parkStatus and number are primitive ints, so an unset value reads 0 rather than
             * null.
             */
            private int parkStatus;
            private String rentStatus;
            private String spaceEndTime;
            private String dxType;
            private String sellCount;
            /**
             * tagList and priceList are null when absent, not empty, so check before iterating.
             */
            private List<TagListBean> tagList;
            private String spaceRentId;
            private String unit;
            /**
             * Kept as text with the exact spelling currenTime, like the other time strings
             * startTime, endTime and spaceEndTime.
             */
            private String currenTime;
            private String id;
            private int number;
            private String spaceSellId;
            private String timeReminder;
            /**
             * high is the only double among these fields; a missing value reads 0.0, so absence
             * cannot be told apart from a real zero.
             */
            private double high;
            private String sellPrice;
            private String usableCount;
            private String carNo;
            private String deposit;
            private String price;
            private String spaceArea;
            private String multiple;
            private List<PriceListBean> priceList;

            public String getSpaceNo() {
                return spaceNo;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public boolean isChooose() {
                return chooose;
            }

            public void setChooose(boolean chooose) {
                this.chooose = chooose;
            }

            public String getSellStatus() {
                return sellStatus;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getSpaceStatus() {
                return spaceStatus;
            }

            public String getSpaceType() {
                return spaceType;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getParkStatus() {
                return parkStatus;
            }

            public String getRentStatus() {
                return rentStatus;
            }

            public String getSpaceEndTime() {
                return spaceEndTime;
            }

            public String getDxType() {
                return dxType;
            }

            public String getSellCount() {
                return sellCount;
            }

            public List<TagListBean> getTagList() {
                return tagList;
            }

            public String getSpaceRentId() {
                return spaceRentId;
            }

            public String getUnit() {
                return unit;
            }

            public String getCurrenTime() {
                return currenTime;
            }

            public String getId() {
                return id;
            }

            public int getNumber() {
                return number;
            }

            public String getSpaceSellId() {
                return spaceSellId;
            }

            public String getTimeReminder() {
                return timeReminder;
            }

            public double getHigh() {
                return high;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public String getUsableCount() {
                return usableCount;
            }

            public String getCarNo() {
                return carNo;
            }

            public String getDeposit() {
                return deposit;
            }

            public String getPrice() {
                return price;
            }

            public String getSpaceArea() {
                return spaceArea;
            }

            public String getMultiple() {
                return multiple;
            }

            public List<PriceListBean> getPriceList() {
                return priceList;
            }

            /**
             * Holds one rentPrice string per entry; like price and sellPrice it is text, so parse
             * it before doing sums.
             */
            public static class PriceListBean {
                private String rentPrice;

                public String getRentPrice() {
                    return rentPrice;
                }
            }

            /**
             * A tag carries only its value text.
             */
            public static class TagListBean {
                private String value;

                public String getValue() {
                    return value;
                }
            }
        }

        /**
         * A space type of the lot page filter: the same code/value pair as ChooseSpace's space types.
         */
        public static class SpaceTypeBean extends ChooseSpace.DataBean.SpaceTypeBean {
        }
    }
}
