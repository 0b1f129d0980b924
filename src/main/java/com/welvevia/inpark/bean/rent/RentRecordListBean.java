/*
 * Holds a code string, an info string and a list of rent order rows. Each row carries ids, a lot
 * name with coordinates, the space, a type, a status, invoice and renew markers, days and several
 * times, all as strings. The exceptions are payAmount, a double, and a choosed flag. choosed is
 * the only field with a setter, so it is the only value that changes after the row is built.
 */
package com.welvevia.inpark.bean.rent;

import java.util.List;

/**
 * The user's rent orders.
 */
public class RentRecordListBean {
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

    public static class DataBean {
        private String id;
        private String rentOrderId;
        private String lotId;
        private String lotName;
        /**
         * lat and lng are strings, so using them as coordinates needs parsing. A null or
         * unparseable value is not caught here.
         */
        private String lat;
        private String lng;
        private String spaceNo;
        private String spaceArea;
        private String type;
        private String orderStatus;
        private String isInvoice;
        private String renew;
        private String days;
        private String rentTime;
        private String createTime;
        private String cancleTime;
        /**
         * A double, unlike the string amounts of RentHistoryDetail, so rows can be summed
         * directly. Sums can show binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double payAmount;
        /**
         * Starts false for every row because no constructor sets it, and only setChoosed changes
         * it.
         */
        private boolean choosed;

        public String getId() {
            return id;
        }

        public String getRentOrderId() {
            return rentOrderId;
        }

        public String getLotId() {
            return lotId;
        }

        public String getLotName() {
            return lotName;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getSpaceNo() {
            return spaceNo;
        }

        public String getSpaceArea() {
            return spaceArea;
        }

        public String getType() {
            return type;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getIsInvoice() {
            return isInvoice;
        }

        public String getRenew() {
            return renew;
        }

        public String getDays() {
            return days;
        }

        public String getRentTime() {
            return rentTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCancleTime() {
            return cancleTime;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
