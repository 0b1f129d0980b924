/*
 * Holds a list of cities, each a mutable record of four strings: toUpper, the city name, and
 * latitude and longitude as text.
 */
package com.garroria.bean;

import java.util.List;

public class ChooseCity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CitysBean> citys;

        public List<CitysBean> getCitys() {
            return citys;
        }

        /**
         * Unlike the outer classes, every field here has a setter, so callers can fill or change
         * any entry after it arrives.
         */
        public static class CitysBean {
            private String toUpper;
            private String city;
            /**
             * Coordinates are strings; any map math must parse them, and a null or non-numeric
             * value fails Double.parseDouble.
             */
            private String lat;
            private String lng;

            public String getToUpper() {
                return toUpper;
            }

            public void setToUpper(String toUpper) {
                this.toUpper = toUpper;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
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
        }
    }
}
