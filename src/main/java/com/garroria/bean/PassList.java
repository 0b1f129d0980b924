/*
 * Holds a list of entries, each with an int id, an image URL and a detail URL as text; the list is
 * null when absent.
 */
package com.garroria.bean;

import java.util.List;

public class PassList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;
        private String detailUrl;
        private int id;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public int getId() {
            return id;
        }
    }
}
