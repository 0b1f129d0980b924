/*
 * Carries a reply's code and info strings with one DataBean for a shared space. The DataBean holds
 * the space's type, status and auth type as ints. Its area, price, height, door and trust flags
 * and owner contact are strings. It also has a list of car card entries, four authorisation image
 * URLs, an authorisation end time, and a status with start and end times for each weekday. All
 * fields are read-only through getters, and neither class here is Serializable.
 */
package com.welvevia.inpark.bean;

import java.util.List;

/**
 * A shared space with its times and authorisation.
 */
public class ParkingSpaceDetail {
    private String code;
    private String info;
    /**
     * A single object, not a list, and null until filled in.
     */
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
        /**
         * type, status and authType are ints and read 0 when absent, whereas the string flags read
         * null, so checks must handle both forms.
         */
        private int type;
        private int status;
        private String spaceArea;
        private String spacePrice;
        private String high;
        private String isOnlineDoor;
        private String isShow;
        private String isTrust;
        private String mobile;
        private String userName;
        private String userAddress;
        /**
         * The element type comes from CarCardInfo, so a change to that nested class changes what
         * this list holds.
         */
        private List<CarCardInfo.Data.CardInfo> carInfo;
        /**
         * authType and authEndTime describe the authorisation together with the image URLs below;
         * their values are not interpreted here.
         */
        private int authType;
        private String authEndTime;
        /**
         * The four image URLs sit in fixed numbered fields rather than a list. An unused slot is
         * null, so code must walk getAuthImgUrl1 through getAuthImgUrl4 in turn.
         */
        private String authImgUrl1;
        private String authImgUrl2;
        private String authImgUrl3;
        private String authImgUrl4;
        /**
         * Each weekday, Monday to Sunday, has a status string plus start and end time strings.
         * Unlike ParkingDetail, there are no day or night windows and no prices.
         */
        private String mon;
        private String monStartTime;
        private String monEndTime;
        private String tues;
        private String tuesStartTime;
        private String tuesEndTime;
        private String wed;
        private String wedStartTime;
        private String wedEndTime;
        private String thur;
        private String thurStartTime;
        private String thurEndTime;
        private String fri;
        private String friStartTime;
        private String friEndTime;
        private String sat;
        private String satStartTime;
        private String satEndTime;
        private String sun;
        private String sunStartTime;
        private String sunEndTime;

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getSpaceArea() {
            return spaceArea;
        }

        public String getSpacePrice() {
            return spacePrice;
        }

        public String getHigh() {
            return high;
        }

        public String getIsOnlineDoor() {
            return isOnlineDoor;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getIsTrust() {
            return isTrust;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public List<CarCardInfo.Data.CardInfo> getCarInfo() {
            return carInfo;
        }

        public int getAuthType() {
            return authType;
        }

        public String getAuthEndTime() {
            return authEndTime;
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

        public String getMon() {
            return mon;
        }

        public String getMonStartTime() {
            return monStartTime;
        }

        public String getMonEndTime() {
            return monEndTime;
        }

        public String getTues() {
            return tues;
        }

        public String getTuesStartTime() {
            return tuesStartTime;
        }

        public String getTuesEndTime() {
            return tuesEndTime;
        }

        public String getWed() {
            return wed;
        }

        public String getWedStartTime() {
            return wedStartTime;
        }

        public String getWedEndTime() {
            return wedEndTime;
        }

        public String getThur() {
            return thur;
        }

        public String getThurStartTime() {
            return thurStartTime;
        }

        public String getThurEndTime() {
            return thurEndTime;
        }

        public String getFri() {
            return fri;
        }

        public String getFriStartTime() {
            return friStartTime;
        }

        public String getFriEndTime() {
            return friEndTime;
        }

        public String getSat() {
            return sat;
        }

        public String getSatStartTime() {
            return satStartTime;
        }

        public String getSatEndTime() {
            return satEndTime;
        }

        public String getSun() {
            return sun;
        }

        public String getSunStartTime() {
            return sunStartTime;
        }

        public String getSunEndTime() {
            return sunEndTime;
        }
    }
}
