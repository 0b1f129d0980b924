/*
 * Wraps a data part with usable balance, rent price, prepay amount, start and end time strings, a
 * message, a nonPayOrderList kept as one String, and two nested parts: must, with owePayAmount and
 * rebateMoney, and may, with mayDeductAmount.
 */
package com.garroria.bean;

public class RentPay {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String usableBalance;
        private String rentPrice;
        private String msg;
        /**
         * The field is spelled starTime, with getter getStarTime; code looking for startTime will
         * not find it here.
         */
        private String starTime;
        private String endTime;
        private MustBean must;
        /**
         * nonPayOrderList is a single String, not a List, so any list structure inside it must be
         * parsed by the caller.
         */
        private String nonPayOrderList;
        private MayBean may;
        private String prepayAmount;

        public String getUsableBalance() {
            return usableBalance;
        }

        public String getRentPrice() {
            return rentPrice;
        }

        public String getMsg() {
            return msg;
        }

        public String getStarTime() {
            return starTime;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * must and may are nested objects, each null if absent, so callers need a null check
         * before reaching their amounts.
         */
        public MustBean getMust() {
            return must;
        }

        public String getNonPayOrderList() {
            return nonPayOrderList;
        }

        public MayBean getMay() {
            return may;
        }

        public String getPrepayAmount() {
            return prepayAmount;
        }

        public static class MayBean {
            private String mayDeductAmount;

            public String getMayDeductAmount() {
                return mayDeductAmount;
            }
        }

        public static class MustBean {
            private String owePayAmount;
            private String rebateMoney;

            public String getOwePayAmount() {
                return owePayAmount;
            }

            public String getRebateMoney() {
                return rebateMoney;
            }
        }
    }
}
