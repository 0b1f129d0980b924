/*
 * The parsed reply that carries the user's plates: code and info, plus a data object that holds
 * the carInfo list. Each CardInfo holds the plate text, carId, status and two flags. The flags are
 * false unless set through a constructor or setter. The two constructors fill different fields,
 * and compareTo orders cards by carId.
 */
package com.welvevia.inpark.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's licence plates.
 */
public class CarCardInfo {
    private String code;
    private String info;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<CardInfo> carInfo;

        public List<CardInfo> getCarInfo() {
            return carInfo;
        }

        public static class CardInfo implements Serializable, Comparable<CardInfo> {
            private int carId;
            private String carNo;
            private int status;
            private boolean isDefault;
            private boolean choosed;

            /**
             * carId is set here, while isDefault and choosed stay false.
             */
            public CardInfo(String carNo, int carId, int status) {
                this.carNo = carNo;
                this.carId = carId;
                this.status = status;
            }

            /**
             * carId stays 0 here, so in a sort such a card comes before every card with a positive
             * id.
             */
            public CardInfo(String carNo, int status, boolean choosed) {
                this.carNo = carNo;
                this.status = status;
                this.choosed = choosed;
            }

            public int getCarId() {
                return carId;
            }

            public String getCarNo() {
                return carNo;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isDefault() {
                return isDefault;
            }

            public void setDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }

            public boolean isChoosed() {
                return choosed;
            }

            public void setChoosed(boolean choosed) {
                this.choosed = choosed;
            }

            /** Plates sort by carId, the order the server added them in. */
            @Override
            public int compareTo(CardInfo other) {
                // Integer.compare avoids the overflow that subtracting far-apart ids could cause.
                // For example, ids 7, 3 and 5 sort to 3, 5, 7.
                return Integer.compare(carId, other.carId);
            }
        }
    }
}
