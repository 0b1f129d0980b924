/*
 * Read-only holder of a list of results, each kept as nine strings: ids, floor, number, statuses,
 * sell state, name, search type and push. The nesting runs Bussiness to DataBean to a list of
 * ResultBean, and no code here creates any level, so a reader must null-check each one.
 */
package com.garroria.bean;

import java.util.List;

public class Bussiness {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when no list was filled in; the getter hands back the list itself, so changes made
         * through it show here.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            /**
             * All flags and statuses are kept as raw strings; nothing here checks or converts
             * their values, so compare them by equals on the exact text.
             */
            private String sellStatus;
            private String spaceSellId;
            private String push;
            private String id;
            private String searchType;
            private String spaceFloor;
            private String spaceNo;
            private String spaceStatus;
            private String name;

            public String getSellStatus() {
                return sellStatus;
            }

            public String getSpaceSellId() {
                return spaceSellId;
            }

            public String getPush() {
                return push;
            }

            public String getId() {
                return id;
            }

            public String getSearchType() {
                return searchType;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public String getSpaceNo() {
                return spaceNo;
            }

            public String getSpaceStatus() {
                return spaceStatus;
            }

            public String getName() {
                return name;
            }
        }
    }
}
