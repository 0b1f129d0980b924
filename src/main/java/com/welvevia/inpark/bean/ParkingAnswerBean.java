/*
 * Carries a reply's code and info with a list of DataBean choices, each made of an id, a name and
 * an ifChoosed flag. DataBean has a no-argument constructor and setters for all three fields.
 * Callers can therefore build choices themselves or flip the flag to track a selection; the flag
 * starts false.
 */
package com.welvevia.inpark.bean;

import java.util.List;

/**
 * A list of choices (answers, reasons, times).
 */
public class ParkingAnswerBean {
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

    public static class DataBean {
        private String id;
        private String name;
        private boolean ifChoosed;

        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isIfChoosed() {
            return ifChoosed;
        }

        public void setIfChoosed(boolean ifChoosed) {
            this.ifChoosed = ifChoosed;
        }
    }
}
