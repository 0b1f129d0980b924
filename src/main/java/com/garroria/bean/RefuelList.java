/*
 * Wraps a list of shop entries, each giving a name, address, id, distance, a coordinate pair and
 * an isReservation value, every one kept as a String.
 */
package com.garroria.bean;

import java.util.List;

public class RefuelList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShopListBean> shopList;

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class ShopListBean {
            private String distance;
            private String latitude;
            private String longitude;
            private String name;
            private String address;
            private String id;
            private String isReservation;

            public String getDistance() {
                return distance;
            }

            /**
             * Latitude and longitude are strings, so placing a shop on a map needs both parsed to
             * numbers first, and a null or non-numeric value makes that parse fail.
             */
            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getId() {
                return id;
            }

            public String getIsReservation() {
                return isReservation;
            }
        }
    }
}
