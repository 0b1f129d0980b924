package com.garroria.bean;

import java.util.List;

/**
 * Reads a list of icon entries from data.list, each with a title, an image URL, an isJump value
 * and an int id, together with a status flag for the whole list.
 */
public class IconList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * A primitive boolean, so a missing status key reads as false, the same as an explicit
         * false.
         */
        private boolean status;

        public List<ListBean> getList() {
            return list;
        }

        public boolean isStatus() {
            return status;
        }

        public static class ListBean {
            private String title;
            private String isJump;
            private String imgUrl;
            /**
             * A missing id reads as 0. isJump, by contrast, is kept as a String, not as a boolean.
             */
            private int id;

            public String getTitle() {
                return title;
            }

            public String getIsJump() {
                return isJump;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getId() {
                return id;
            }
        }
    }
}
