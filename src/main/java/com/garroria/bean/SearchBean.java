/*
 * Wraps a list of lot entries, each with address, name, uid, userId, lat and lng strings, an int
 * id, an int searchStatus and a status string.
 */
package com.garroria.bean;

import java.util.List;

public class SearchBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LotListBean> lotList;

        /**
         * Returns the list itself, so edits made through the setters on its entries change this
         * object; null if no list was set.
         */
        public List<LotListBean> getLotList() {
            return lotList;
        }

        /**
         * Every field here except status has a setter, so code can edit an entry in place after it
         * is filled; status can only be read.
         */
        public static class LotListBean {
            private String address;
            private String name;
            /**
             * id and searchStatus are int while uid, userId and status are strings; an absent id
             * or searchStatus reads as 0.
             */
            private int id;
            private String uid;
            private String userId;
            private String lat;
            private String lng;
            private int searchStatus;
            private String status;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public int getSearchStatus() {
                return searchStatus;
            }

            public void setSearchStatus(int searchStatus) {
                this.searchStatus = searchStatus;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
