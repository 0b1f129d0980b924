/*
 * Holds the ad answer: up to three picture urls and an int time. Missing keys leave the urls null
 * and time zero.
 */
package com.garroria.bean;

public class Advertiment {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl1;
        private String imgUrl2;
        private String imgUrl3;
        private int time;

        public String getImgUrl1() {
            return imgUrl1;
        }

        public String getImgUrl2() {
            return imgUrl2;
        }

        public String getImgUrl3() {
            return imgUrl3;
        }

        public int getTime() {
            return time;
        }
    }
}
