/*
 * Holds a code string, an info string and a list of fixed spaces, each with an id, a number, a
 * floor and a list of priced periods. Only the two selection flags have setters: ifChoosed on a
 * space and choosed on a price entry. Every other field is only read here. PriceInfoBean is also
 * the price type of RentOrderDetail and RentSpaceDetail, so a change to it reaches all three.
 */
package com.welvevia.inpark.bean.rent;

import java.io.Serializable;
import java.util.List;

/**
 * The fixed rent spaces of a lot.
 */
public class FixSpaceBean {
    private String code;
    private String info;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable together with its PriceInfoBean entries, so a space and its prices can be
     * written out as one object. The outer FixSpaceBean is not Serializable.
     */
    public static class DataBean implements Serializable {
        private String spaceRentId;
        private String spaceNo;
        private String spaceFloor;
        private List<PriceInfoBean> priceInfo;
        /**
         * Starts false because no constructor sets it, and only setIfChoosed changes it.
         */
        private boolean ifChoosed;

        public String getSpaceRentId() {
            return spaceRentId;
        }

        public String getSpaceNo() {
            return spaceNo;
        }

        public String getSpaceFloor() {
            return spaceFloor;
        }

        public List<PriceInfoBean> getPriceInfo() {
            return priceInfo;
        }

        public boolean isIfChoosed() {
            return ifChoosed;
        }

        public void setIfChoosed(boolean ifChoosed) {
            this.ifChoosed = ifChoosed;
        }

        public static class PriceInfoBean implements Serializable {
            /**
             * type is an int, while price and both times stay strings. Nothing here parses or
             * checks them.
             */
            private int type;
            private String price;
            private String startTime;
            private String endTime;
            private boolean choosed;

            public int getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public boolean isChoosed() {
                return choosed;
            }

            public void setChoosed(boolean choosed) {
                this.choosed = choosed;
            }
        }
    }
}
