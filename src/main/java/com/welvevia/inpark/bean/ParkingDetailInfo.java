/*
 * Carries a reply's code and info strings with a list of ParkingDetail entries, one per space of a
 * lot. Each entry holds the space's id, description, type and area, and its park point as a
 * double. Its prices, counts and flags are strings. It also has a day window and a night window,
 * each with its own status and price, plus a status with a start and end time for each weekday.
 * The checked flag is the only field callers can change, through setChecked; everything else is
 * read-only through getters.
 */
package com.welvevia.inpark.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The spaces of a lot.
 */
public class ParkingDetailInfo {
    private String code;
    private String info;
    private List<ParkingDetail> data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Not initialised here, so it is null until filled in.
     */
    public List<ParkingDetail> getData() {
        return data;
    }

    /**
     * Serializable, so an entry, checked flag included, can be serialized whole; the outer
     * ParkingDetailInfo is not Serializable.
     */
    public static class ParkingDetail implements Serializable {
        private int spaceId;
        private String spaceInfo;
        private String spaceType;
        private String spaceArea;
        private String type;
        private String openType;
        private String parkStatus;
        /**
         * Besides spaceId, this is the one numeric field. getParkPoint returns 0.0 when it was
         * never set, which cannot be told apart from a real zero.
         */
        private double parkPoint;
        private String high;
        private String isCharging;
        private String isHaveLock;
        private String isSpecial;
        /**
         * Price and unit are separate strings, and this class does no formatting, so any display
         * that pairs them must join them itself.
         */
        private String normalPrice;
        private String unit;
        private String pkFreeTime;
        private String sumUsedCount;
        private String usableCount;
        private String spaceEndTime;
        /**
         * The day window is four strings: a status flag, a start time, an end time and a price.
         * The night fields below follow the same four-part shape.
         */
        private String dayStatus;
        private String dayStartTime;
        private String dayEndTime;
        private String dayPrice;
        private String nightStatus;
        private String nightStartTime;
        private String nightEndTime;
        private String nightPrice;
        /**
         * Each weekday, Monday to Sunday in order, has a status string plus start and end time
         * strings; no day carries its own price.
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
        /**
         * Starts false. setChecked is the only setter in ParkingDetail, so this is the one field
         * callers change after reading.
         */
        private boolean checked;

        /**
         * The only constructor sets just the id and description. Every other field keeps its
         * default: null strings, a park point of 0.0 and checked false.
         */
        public ParkingDetail(int spaceId, String spaceInfo) {
            this.spaceId = spaceId;
            this.spaceInfo = spaceInfo;
        }

        public int getSpaceId() {
            return spaceId;
        }

        public String getSpaceInfo() {
            return spaceInfo;
        }

        public String getSpaceType() {
            return spaceType;
        }

        public String getSpaceArea() {
            return spaceArea;
        }

        public String getType() {
            return type;
        }

        public String getOpenType() {
            return openType;
        }

        public String getParkStatus() {
            return parkStatus;
        }

        public double getParkPoint() {
            return parkPoint;
        }

        public String getHigh() {
            return high;
        }

        public String getIsCharging() {
            return isCharging;
        }

        public String getIsHaveLock() {
            return isHaveLock;
        }

        public String getIsSpecial() {
            return isSpecial;
        }

        public String getNormalPrice() {
            return normalPrice;
        }

        public String getUnit() {
            return unit;
        }

        public String getPkFreeTime() {
            return pkFreeTime;
        }

        public String getSumUsedCount() {
            return sumUsedCount;
        }

        public String getUsableCount() {
            return usableCount;
        }

        public String getSpaceEndTime() {
            return spaceEndTime;
        }

        public String getDayStatus() {
            return dayStatus;
        }

        public String getDayStartTime() {
            return dayStartTime;
        }

        public String getDayEndTime() {
            return dayEndTime;
        }

        public String getDayPrice() {
            return dayPrice;
        }

        public String getNightStatus() {
            return nightStatus;
        }

        public String getNightStartTime() {
            return nightStartTime;
        }

        public String getNightEndTime() {
            return nightEndTime;
        }

        public String getNightPrice() {
            return nightPrice;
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

        /**
         * Read together with setChecked to mark which spaces are picked. Nothing here clears the
         * other entries, so several entries can be checked at once.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
