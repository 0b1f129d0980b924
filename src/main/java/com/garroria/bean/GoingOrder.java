/*
 * Models a response with a String code, an info text and a single DataBean describing one order
 * together with its lot and space. Both GoingOrder and DataBean implement Serializable, and every
 * DataBean field is a primitive or a String, so a whole GoingOrder can be written out with Java
 * serialization. The classes only store values: nothing here computes times, counts or amounts
 * from other fields.
 */
package com.garroria.bean;

import java.io.Serializable;

public class GoingOrder implements Serializable {

    /**
     * code is kept as text, so status checks compare Strings.
     */
    private String code;
    private String info;
    /**
     * getData returns null until setData is called, so reading order details from an unset
     * response throws NullPointerException.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Neither class declares a serialVersionUID, so the JVM derives one from the class shape, and
     * adding, removing or retyping a field makes previously serialized orders unreadable.
     */
    public static class DataBean implements Serializable {

        /**
         * status, mapStatus, parkType, carIoStatus, lotType, spaceType, colourType and
         * isOnlineDoor are ints starting at 0, so 0 is both the default and a possible stored
         * value.
         */
        private int status;
        private int mapStatus;
        /**
         * lng and lat are Strings, so they must be parsed before being used as coordinates.
         */
        private String lng;
        private String name;
        private int parkType;
        private int id;
        private String lat;
        /**
         * timing and startTime are longs while systemTime and spaceEndTime are Strings, so
         * comparing them requires parsing the Strings first.
         */
        private long timing;
        private int carIoStatus;
        /**
         * spaceTotalCount, spaceUsedCount, sumUsedCount and usableSpaceCount are independent ints;
         * no code here checks that the used and usable counts add up to the total.
         */
        private int spaceTotalCount;
        private int spaceUsedCount;
        private int sumUsedCount;
        private String prompt;
        private String systemTime;//当前系统时间
        private String orderCode;
        /**
         * amount is text, so no rounding is applied here.
         */
        private String amount;
        private long startTime;
        private int isOnlineDoor;

        private String spaceFloor;//楼层
        private String spaceNo;
        private int lotType;
        private String carNo;//车牌
        private int spaceType;
        private String spaceEndTime;

        /**
         * spaceId and carId are Strings, unlike the int id and lotId fields, so they are compared
         * as text.
         */
        private String spaceId;
        private String carId;

        private String spaceOccupied;

        private int usableSpaceCount;
        /**
         * colour is free text while colourType is an int; the class does not derive one from the
         * other.
         */
        private String colour;
        private int lotId;
        private int colourType;
        private String occupyShow;
        /** 1 when the order has been paid. */
        private int isPay;
        /** "1" when the order page shows the car's QR code pop-up. */
        private String showCodeCar;

        /**
         * isPay has only this getter and no setter in this class, so it is read-only through the
         * public methods; it is 0 until the field is filled.
         */
        public int getIsPay() {
            return isPay;
        }

        /**
         * Despite the is prefix this returns the raw String, so callers compare it with "1" as the
         * field comment states; null means it was never set, and there is no setter.
         */
        public String isShowCodeCar() {
            return showCodeCar;
        }

        public int getColourType() {
            return colourType;
        }

        public void setColourType(int colourType) {
            this.colourType = colourType;
        }

        /**
         * Accessors for the type field, which is declared after them; Java allows fields to be
         * declared anywhere in the class body.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        private String type;

        public String getOccupyShow() {
            return occupyShow;
        }

        public void setOccupyShow(String occupyShow) {
            this.occupyShow = occupyShow;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public int getSpaceType() {
            return spaceType;
        }

        public void setSpaceType(int spaceType) {
            this.spaceType = spaceType;
        }

        public int getSpaceTotalCount() {
            return spaceTotalCount;
        }

        public void setSpaceTotalCount(int spaceTotalCount) {
            this.spaceTotalCount = spaceTotalCount;
        }

        public String getSpaceFloor() {
            return spaceFloor;
        }

        public void setSpaceFloor(String spaceFloor) {
            this.spaceFloor = spaceFloor;
        }

        public String getSpaceEndTime() {
            return spaceEndTime;
        }

        public void setSpaceEndTime(String spaceEndTime) {
            this.spaceEndTime = spaceEndTime;
        }

        public String getSystemTime() {
            return systemTime;
        }

        public void setSystemTime(String systemTime) {
            this.systemTime = systemTime;
        }

        public int getMapStatus() {
            return mapStatus;
        }

        public void setMapStatus(int mapStatus) {
            this.mapStatus = mapStatus;
        }

        public int getParkType() {
            return parkType;
        }

        public void setParkType(int parkType) {
            this.parkType = parkType;
        }

        public int getCarIoStatus() {
            return carIoStatus;
        }

        public void setCarIoStatus(int carIoStatus) {
            this.carIoStatus = carIoStatus;
        }

        public int getIsOnlineDoor() {
            return isOnlineDoor;
        }

        public void setIsOnlineDoor(int isOnlineDoor) {
            this.isOnlineDoor = isOnlineDoor;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
         * The id getter is separated from its setter by the timing accessors, but each still reads
         * or writes only its own field.
         */
        public int getId() {
            return id;
        }

        public long getTiming() {
            return timing;
        }

        public void setTiming(long timing) {
            this.timing = timing;
        }


        public void setId(int id) {
            this.id = id;
        }


        public int getSumUsedCount() {
            return sumUsedCount;
        }

        public void setSumUsedCount(int sumUsedCount) {
            this.sumUsedCount = sumUsedCount;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public int getSpaceUsedCount() {
            return spaceUsedCount;
        }

        public void setSpaceUsedCount(int spaceUsedCount) {
            this.spaceUsedCount = spaceUsedCount;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }


        public int getLotId() {
            return lotId;
        }

        public void setLotId(int lotId) {
            this.lotId = lotId;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }


        public int getUsableSpaceCount() {
            return usableSpaceCount;
        }

        public void setUsableSpaceCount(int usableSpaceCount) {
            this.usableSpaceCount = usableSpaceCount;
        }


        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSpaceOccupied() {
            return spaceOccupied;
        }

        public void setSpaceOccupied(String spaceOccupied) {
            this.spaceOccupied = spaceOccupied;
        }

        public String getSpaceNo() {
            return spaceNo;
        }

        public void setSpaceNo(String spaceNo) {
            this.spaceNo = spaceNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public int getLotType() {
            return lotType;
        }

        public void setLotType(int lotType) {
            this.lotType = lotType;
        }


        /**
         * status is a plain int with no range check, so any value passed to setStatus is stored as
         * is.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
