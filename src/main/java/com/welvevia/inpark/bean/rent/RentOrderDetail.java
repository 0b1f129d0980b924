/*
 * Holds one rent order with what a renewal needs: both order ids, the space rent id, the space,
 * car and period, an effective date, modification fields, a mobile number and a price list. The
 * price entries are the same PriceInfoBean type FixSpaceBean and RentSpaceDetail use, so one price
 * type serves all three. Every field has only a getter.
 */
package com.welvevia.inpark.bean.rent;

import java.util.List;

/**
 * A rent order to renew.
 */
public class RentOrderDetail {
    private String code;
    private String info;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String rentOrderId;
        /**
         * A second id kept apart from rentOrderId. Its getter keeps the lower-case n as
         * getnRentOrderId.
         */
        private String nRentOrderId;
        private String spaceRentId;
        /**
         * An int here but a String in RentHistoryDetail and RentRecordListBean, so type values
         * can't be compared across these beans without converting.
         */
        private int type;
        private String spaceNo;
        private String spaceArea;
        private String spaceType;
        private String carNo;
        private String startTime;
        private String endTime;
        private String effectiveDate;
        /**
         * isModify and modifyDays are strings. Nothing here turns them into a flag or a number.
         */
        private String isModify;
        private String modifyDays;
        private String wyMobile;
        /**
         * The entries' choosed flag has a setter, so marking a price changes the very objects this
         * list holds for anyone else reading it.
         */
        private List<FixSpaceBean.DataBean.PriceInfoBean> priceInfo;

        public String getRentOrderId() {
            return rentOrderId;
        }

        public String getnRentOrderId() {
            return nRentOrderId;
        }

        public String getSpaceRentId() {
            return spaceRentId;
        }

        public int getType() {
            return type;
        }

        public String getSpaceNo() {
            return spaceNo;
        }

        public String getSpaceArea() {
            return spaceArea;
        }

        public String getSpaceType() {
            return spaceType;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public String getIsModify() {
            return isModify;
        }

        public String getModifyDays() {
            return modifyDays;
        }

        public String getWyMobile() {
            return wyMobile;
        }

        public List<FixSpaceBean.DataBean.PriceInfoBean> getPriceInfo() {
            return priceInfo;
        }
    }
}
