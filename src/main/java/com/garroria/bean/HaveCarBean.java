/*
 * Read-only holder of one detailed record under data plus six status fields of mixed types. The
 * record keeps space and owner details, four auth image URLs, a string per weekday, a list of week
 * ranges, a list of cars reusing the car entry type from CarCardInfo, and a list of tags. Only the
 * week ranges can change after they arrive, through setters on their start and end times.
 */
package com.garroria.bean;

import java.util.List;

public class HaveCarBean {
    private DataBean data;
    private String code;
    /**
     * errorCode is an int beside the code and retCode strings, so an absent errorCode reads 0;
     * callers check whichever field the response filled.
     */
    private int errorCode;
    private String message;
    private String info;
    private String msg;
    private String retCode;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public String getRetCode() {
        return retCode;
    }

    public static class DataBean {
        private String step;
        private List<WeekDataBean> weekData;
        private String spacePrice;
        private String mobile;
        private String userAddress;
        private String userName;
        /**
         * Four separate image fields rather than a list; any of them may be null, so callers test
         * each before loading it.
         */
        private String authImgUrl1;
        private String authImgUrl2;
        private String authImgUrl3;
        private String authImgUrl4;
        private String spaceNo;
        private String spaceFloor;
        /**
         * high and isHighLimit are both strings kept as received, with no check between them.
         */
        private String high;
        private String authType;
        private String authEndTime;
        /**
         * Seven per-day strings in no day order; nothing here ties them to weekData, so callers
         * keep the two consistent themselves.
         */
        private String fri;
        private String mon;
        private String sat;
        private String spacePriceStatus;
        private String sun;
        private String thur;
        private String tues;
        private String wed;
        /**
         * Reuses CarCardInfo's car entry, so these cars are Serializable, sort by id and carry the
         * choosed flag a screen can toggle.
         */
        private List<CarCardInfo.DataBean.CarNoListBean> carInfo;
        private String isTrust;
        private String spaceId;
        /**
         * tags is a single string alongside tagList, a list of value objects; the class does not
         * link the two.
         */
        private String tags;
        private String isHighLimit;
        private String name;
        /**
         * reason and reasonCode are separate strings; nothing here keeps them in step.
         */
        private String reason;
        private String spaceArea;
        private String reasonCode;
        private List<TagListBean> tagList;
        private String isOnlineDoor;

        public String getStep() {
            return step;
        }

        public List<WeekDataBean> getWeekData() {
            return weekData;
        }

        public String getSpacePrice() {
            return spacePrice;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getUserName() {
            return userName;
        }

        public String getAuthImgUrl1() {
            return authImgUrl1;
        }

        public String getAuthImgUrl2() {
            return authImgUrl2;
        }

        public String getAuthImgUrl3() {
            return authImgUrl3;
        }

        public String getAuthImgUrl4() {
            return authImgUrl4;
        }

        public String getSpaceNo() {
            return spaceNo;
        }

        public String getSpaceFloor() {
            return spaceFloor;
        }

        public String getHigh() {
            return high;
        }

        public String getAuthType() {
            return authType;
        }

        public String getAuthEndTime() {
            return authEndTime;
        }

        public String getFri() {
            return fri;
        }

        public String getMon() {
            return mon;
        }

        public String getSat() {
            return sat;
        }

        public String getSpacePriceStatus() {
            return spacePriceStatus;
        }

        public String getSun() {
            return sun;
        }

        public String getThur() {
            return thur;
        }

        public String getTues() {
            return tues;
        }

        public String getWed() {
            return wed;
        }

        public List<CarCardInfo.DataBean.CarNoListBean> getCarInfo() {
            return carInfo;
        }

        public String getIsTrust() {
            return isTrust;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public String getTags() {
            return tags;
        }

        public String getIsHighLimit() {
            return isHighLimit;
        }

        public String getName() {
            return name;
        }

        public String getReason() {
            return reason;
        }

        public String getSpaceArea() {
            return spaceArea;
        }

        public String getReasonCode() {
            return reasonCode;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public String getIsOnlineDoor() {
            return isOnlineDoor;
        }

        public static class TagListBean {
            private String value;

            public String getValue() {
                return value;
            }
        }

        /**
         * The only nested type with setters: start and end times can be rewritten in place, while
         * week, an int, stays as received and reads 0 if absent.
         */
        public static class WeekDataBean {
            /**
             * Times are text; nothing here checks their format or that end comes after start.
             */
            private String startTime;
            private String endTime;
            private int week;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getWeek() {
                return week;
            }
        }
    }
}
