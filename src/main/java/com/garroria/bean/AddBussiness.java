/*
 * Holds the answer about one space on sale. data.result carries prices, deposit, unit, status
 * strings, floor and number, pictures, tags, and the ids of the lot, the space and their sale
 * records. The fields have no setters, so only a JSON reader fills them.
 */
package com.garroria.bean;

import java.util.List;

public class AddBussiness {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            /**
             * Prices, deposit and statuses are kept as the strings the answer sends, so a caller
             * that computes with them must parse them itself.
             */
            private String sellPrice;
            private String sellStatus;
            /**
             * The list fields are null, not empty, when the answer omits them, since nothing here
             * initialises them.
             */
            private List<String> imgs;
            private String spacePriceStatus;
            private String lotSellId;
            private String name;
            private String spaceFloor;
            private String spaceNo;
            private String deposit;
            private String unit;
            private List<TagListBean> tagList;
            /**
             * Several ids sit side by side: the space, the lot, and three sale records. Each is a
             * separate string, and nothing here links them.
             */
            private String spaceId;
            private String spaceSellId;
            private String userSpaceSellId;
            private String lotId;

            public String getSellPrice() {
                return sellPrice;
            }

            public String getSellStatus() {
                return sellStatus;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public String getSpacePriceStatus() {
                return spacePriceStatus;
            }

            public String getLotSellId() {
                return lotSellId;
            }

            public String getName() {
                return name;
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

            public String getUnit() {
                return unit;
            }

            public List<TagListBean> getTagList() {
                return tagList;
            }

            public String getSpaceId() {
                return spaceId;
            }

            public String getSpaceSellId() {
                return spaceSellId;
            }

            public String getUserSpaceSellId() {
                return userSpaceSellId;
            }

            public String getLotId() {
                return lotId;
            }

            /**
             * One tag: value is its text and isok is a flag. The getter is named isIsok because
             * the field itself is called isok.
             */
            public static class TagListBean {
                private String value;
                /**
                 * Stays false when the answer leaves this key out.
                 */
                private boolean isok;

                public String getValue() {
                    return value;
                }

                public boolean isIsok() {
                    return isok;
                }
            }
        }
    }
}
