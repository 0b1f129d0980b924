/*
 * Read-only holder of a collected list whose entries each keep eleven strings: ids, lot id, space
 * number, floor, type and status, coordinates, a name, and the oftenUse and isOnlineDoor flags.
 * The list and each entry are reached only through getters, so callers must null-check every
 * level.
 */
package com.garroria.bean;

import java.util.List;

public class CollectionOffenUser {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CollectListBean> collectList;

        public List<CollectListBean> getCollectList() {
            return collectList;
        }

        public static class CollectListBean {
            /**
             * Flags such as oftenUse and isOnlineDoor stay strings, so tests must use equals on
             * the exact text rather than a boolean check.
             */
            private String oftenUse;
            private String id;
            private String isOnlineDoor;
            private String spaceStatus;
            /**
             * lat and lng are text here; parse them before any distance math, and expect failure
             * on null or non-numeric values.
             */
            private String lat;
            private String lng;
            private String lotId;
            private String spaceNo;
            private String spaceType;
            private String spaceFloor;
            private String name;

            public String getOftenUse() {
                return oftenUse;
            }

            public String getId() {
                return id;
            }

            public String getIsOnlineDoor() {
                return isOnlineDoor;
            }

            public String getSpaceStatus() {
                return spaceStatus;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getLotId() {
                return lotId;
            }

            public String getSpaceNo() {
                return spaceNo;
            }

            public String getSpaceType() {
                return spaceType;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public String getName() {
                return name;
            }
        }
    }
}
