/*
 * Holds a payment request response: a success flag, a message, and a DataBean. That DataBean has
 * payType and payInfo beside the appid, partnerid, prepayid, noncestr, timestamp and sign strings.
 * success is a primitive boolean, so an absent value reads false, and data can be null. Check both
 * before reading the parameters.
 */
package com.garroria.bean;

public class OrderPay {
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
        private String payType;
        private String payInfo;
        private String appid;
        private String noncestr;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getPayType() {
            return payType;
        }

        public String getPayInfo() {
            return payInfo;
        }

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
