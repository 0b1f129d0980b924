/*
 * Carries a reply's code and info with a list of DataBean floors, each a floor name and a choosed
 * flag. Only the flag has a setter, so callers can mark the picked floor without touching the
 * name.
 */
package com.welvevia.inpark.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The floors of a lot.
 */
public class SpaceFloorBean {
    private String code;
    private String info;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String floorName;
        private boolean choosed;

        /**
         * The only constructor needs both values, so a floor made locally looks like new
         * DataBean("B1", false).
         */
        public DataBean(String floorName, boolean choosed) {
            this.floorName = floorName;
            this.choosed = choosed;
        }

        public String getFloorName() {
            return floorName;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
