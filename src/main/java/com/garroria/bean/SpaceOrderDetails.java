/*
 * Wraps an order's details in one data part: an orderDetail object with space, lot, timing and
 * total amount, a list of income entries with an int type, total time and amount, a list of named
 * times, and carNo, mobile, lotMobile and orderStatus strings.
 */
package com.garroria.bean;

import java.util.List;

public class SpaceOrderDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderDetailBean orderDetail;
        private List<IncomeDetailBean> incomeDetail;
        private List<TimesBean> times;
        private String lotMobile;
        private String carNo;
        private String mobile;
        /**
         * orderStatus here is a String, while OrderDetailBean carries a separate int
         * orderInfoStatus; the two are read through different getters, and nothing here ties them
         * together.
         */
        private String orderStatus;

        public OrderDetailBean getOrderDetail() {
            return orderDetail;
        }

        public List<IncomeDetailBean> getIncomeDetail() {
            return incomeDetail;
        }

        public List<TimesBean> getTimes() {
            return times;
        }

        public String getLotMobile() {
            return lotMobile;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public static class IncomeDetailBean {
            /**
             * type is an int, so an income entry with no type reads as 0.
             */
            private int type;
            private String totalTime;
            private String amount;

            public int getType() {
                return type;
            }

            public String getTotalTime() {
                return totalTime;
            }

            public String getAmount() {
                return amount;
            }
        }

        public static class OrderDetailBean {
            private String spaceNo;
            private int orderInfoStatus;
            private String spaceFloor;
            private String lotName;
            private String timing;
            private String totalAmount;
            /**
             * spaceType is an int here, while SpaceOrder and SpaceRecommand keep spaceType as a
             * String, so the values cannot be compared without converting one side.
             */
            private int spaceType;

            public String getSpaceNo() {
                return spaceNo;
            }

            public int getOrderInfoStatus() {
                return orderInfoStatus;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public String getLotName() {
                return lotName;
            }

            public String getTiming() {
                return timing;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public int getSpaceType() {
                return spaceType;
            }
        }

        /**
         * Each entry pairs a timeName label string with a time string, and the list keeps the
         * order in which it was filled.
         */
        public static class TimesBean {
            private String timeName;
            private String time;

            public String getTimeName() {
                return timeName;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
