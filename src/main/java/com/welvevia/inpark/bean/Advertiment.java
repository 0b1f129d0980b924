package com.welvevia.inpark.bean;

/**
 * The sys/adInfo reply: up to three ad image URLs and how long the ad screen shows them.
 */
public class Advertiment {

    private String code;
    private String info;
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
        private String imgUrl1;
        private String imgUrl2;
        private String imgUrl3;
        /** How long the ad screen shows, in seconds. */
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
