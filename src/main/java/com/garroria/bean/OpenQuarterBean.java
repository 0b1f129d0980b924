/*
 * Holds a response whose data carries a list of LotListBean places, each with a name, address,
 * coordinates as text and a uid. Unlike the outer layers, LotListBean has setters for all five
 * fields. Its entries can therefore be built or edited in code as well as filled from a response.
 */
package com.garroria.bean;

import java.util.List;

public class OpenQuarterBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LotListBean> lotList;

        public List<LotListBean> getLotList() {
            return lotList;
        }

        /**
         * Mutable: every field has a public setter, and each getter returns the value last set, or
         * null if none was.
         */
        public static class LotListBean {
            private String address;
            private String name;
            private String lat;
            private String lng;
            private String uid;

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

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
