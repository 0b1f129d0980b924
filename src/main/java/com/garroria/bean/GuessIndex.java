/*
 * Read-only holder of an int flag and a single LotListBean object, not a list, with id, status,
 * lot and isOnlineDoor strings.
 */
package com.garroria.bean;

public class GuessIndex {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private LotListBean lotList;
        /**
         * Primitive int, so an absent flag reads as 0 and cannot be told apart from a 0 that was
         * sent.
         */
        private int flag;

        public LotListBean getLotList() {
            return lotList;
        }

        public int getFlag() {
            return flag;
        }

        public static class LotListBean {
            private String id;
            private String status;
            private String lot;
            private String isOnlineDoor;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getLot() {
                return lot;
            }

            public String getIsOnlineDoor() {
                return isOnlineDoor;
            }
        }
    }
}
