/*
 * Holds one rent order for display: a code string, an info string and a single DataBean with the
 * lot, space, car, period, creation time and payment details. Every DataBean field is a String,
 * amounts and times included, and has only a getter. Nothing here converts or checks the values,
 * so callers that need numbers or dates must parse them and handle null themselves.
 */
package com.welvevia.inpark.bean.rent;

/**
 * A rent order of the record.
 */
public class RentHistoryDetail {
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

    /**
     * type is a String here, unlike the int type of RentOrderDetail, and this order has no price
     * list.
     */
    public static class DataBean {
        private String rentOrderId;
        private String type;
        private String lotName;
        private String lotMobile;
        private String companyMobile;
        private String spaceNo;
        private String spaceArea;
        private String spaceType;
        private String carNo;
        private String startTime;
        private String endTime;
        private String createTime;
        /**
         * amount, payAmount and thirdPayAmount are kept as separate strings. No relation between
         * them is computed or checked here.
         */
        private String amount;
        private String payAmount;
        private String thirdPayAmount;
        private String payType;

        public String getRentOrderId() {
            return rentOrderId;
        }

        public String getType() {
            return type;
        }

        public String getLotName() {
            return lotName;
        }

        public String getLotMobile() {
            return lotMobile;
        }

        public String getCompanyMobile() {
            return companyMobile;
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

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getThirdPayAmount() {
            return thirdPayAmount;
        }

        public String getPayType() {
            return payType;
        }
    }
}
