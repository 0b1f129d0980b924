/*
 * Holds a reply with two counts kept as text, ownerCount and applyCount, and a list of entries,
 * each with a date, a mobile number and a numeric user type.
 */
package com.garroria.bean;

import java.util.List;

public class WantApply {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ownerCount;
        private String applyCount;
        /**
         * Can be null when the reply has no list, since nothing here gives it a default.
         */
        private List<WantListBean> wantList;

        public String getOwnerCount() {
            return ownerCount;
        }

        public String getApplyCount() {
            return applyCount;
        }

        public List<WantListBean> getWantList() {
            return wantList;
        }

        public static class WantListBean {
            private String date;
            private String mobile;
            private int userType;

            public String getDate() {
                return date;
            }

            public String getMobile() {
                return mobile;
            }

            public int getUserType() {
                return userType;
            }
        }
    }
}
