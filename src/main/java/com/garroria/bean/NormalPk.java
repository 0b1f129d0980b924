/*
 * Holds a response whose data wraps a list of OftenSpaceBean entries. Each entry has an int lotId,
 * a name and address, text coordinates, a search status and a uid. Only getters exist, so entries
 * are read after being filled from outside.
 */
package com.garroria.bean;

import java.util.List;

public class NormalPk {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null rather than empty when never set, so iterate only after a null check.
         */
        private List<OftenSpaceBean> oftenSpace;

        public List<OftenSpaceBean> getOftenSpace() {
            return oftenSpace;
        }

        public static class OftenSpaceBean {
            private int lotId;
            private String address;
            private String name;
            /**
             * Latitude and longitude are strings, so a caller needing numbers must parse them;
             * Double.parseDouble throws on null or non-numeric text.
             */
            private String lat;
            private String lng;
            private String searchStatus;
            private String uid;

            public int getLotId() {
                return lotId;
            }

            public String getAddress() {
                return address;
            }

            public String getName() {
                return name;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getSearchStatus() {
                return searchStatus;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
