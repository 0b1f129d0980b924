/*
 * Holds one car under data: a plate string and an int id, each with a setter, in a Serializable
 * inner class while the outer class is not.
 */
package com.garroria.bean;

import java.io.Serializable;

public class DefalutCarNo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String carNo;
        private int id;

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
