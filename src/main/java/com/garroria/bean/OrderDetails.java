/*
 * Models an order detail response. data holds the order's core record (OrderDetailBean), lists of
 * fee lines, pay types and named times, and a comment block. It also holds top-level fields such
 * as carNo, mobile and several statuses. The outer DataBean owns one of each single bean and a
 * list of each repeated one, and no setters exist anywhere, so values are only read once filled.
 */
package com.garroria.bean;

import java.util.List;

public class OrderDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderDetailBean orderDetail;
        /**
         * feeDetail, payType and times stay null when absent, so iterate them only after a null
         * check.
         */
        private List<FeeDetailBean> feeDetail;
        /**
         * May be null when the response has no comment block; check before reading its score or
         * text.
         */
        private CommentInfoBean commentInfo;
        /**
         * orderStatus and carIoStatus are ints that read 0 when absent, while commentStatus is a
         * string, so compare each in its own type.
         */
        private int orderStatus;
        private List<PayTypeBean> payType;
        private List<TimesBean> times;
        private String carNo;
        private String commentStatus;
        private String mobile;
        private String occupyShow;
        private int carIoStatus;

        public OrderDetailBean getOrderDetail() {
            return orderDetail;
        }

        public List<FeeDetailBean> getFeeDetail() {
            return feeDetail;
        }

        public CommentInfoBean getCommentInfo() {
            return commentInfo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public List<PayTypeBean> getPayType() {
            return payType;
        }

        public List<TimesBean> getTimes() {
            return times;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getCommentStatus() {
            return commentStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOccupyShow() {
            return occupyShow;
        }

        public int getCarIoStatus() {
            return carIoStatus;
        }

        public static class CommentInfoBean {
            private String commentMark;
            private String commentMessage;
            private String note;
            /**
             * commentScore is an int, so a missing score reads 0, not null.
             */
            private int commentScore;

            public String getCommentMark() {
                return commentMark;
            }

            public String getCommentMessage() {
                return commentMessage;
            }

            public String getNote() {
                return note;
            }

            public int getCommentScore() {
                return commentScore;
            }
        }

        public static class FeeDetailBean {
            /**
             * type is an int that reads 0 when absent, while totalTime and amount stay text to be
             * parsed by the reader.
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
            private String lotName;
            private String totalAmount;
            private String spaceFloor;
            private String payStatus;
            private String timing;
            /**
             * spaceType is an int but lotId, carId and spaceId are strings; NormalPk's
             * OftenSpaceBean holds lotId as an int, so matching the two needs parsing or
             * String.valueOf.
             */
            private int spaceType;
            private String lotId;
            private String isOnlineDoor;
            private String carId;
            private String spaceId;
            private String mapStatus;

            public String getSpaceNo() {
                return spaceNo;
            }

            public String getLotName() {
                return lotName;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public String getTiming() {
                return timing;
            }

            public int getSpaceType() {
                return spaceType;
            }

            public String getLotId() {
                return lotId;
            }

            public String getIsOnlineDoor() {
                return isOnlineDoor;
            }

            public String getCarId() {
                return carId;
            }

            public String getSpaceId() {
                return spaceId;
            }

            public String getMapStatus() {
                return mapStatus;
            }
        }

        /**
         * Pairs a pay type name with its amount, both as text.
         */
        public static class PayTypeBean {
            private String typeName;
            private String typeAmount;

            public String getTypeName() {
                return typeName;
            }

            public String getTypeAmount() {
                return typeAmount;
            }
        }

        /**
         * timeName labels the accompanying time string.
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
