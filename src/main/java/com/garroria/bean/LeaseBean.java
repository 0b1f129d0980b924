/*
 * Reads a list of rented spaces from data.renList, each with a lot name, a floor, a space number
 * and two authorisation-end values. All are Strings and are null when their key is absent.
 */
package com.garroria.bean;

import java.util.List;

public class LeaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RenListBean> renList;

        public List<RenListBean> getRenList() {
            return renList;
        }

        public static class RenListBean {
            /**
             * authEndStatusCode and authEndStatus are read from two separate keys. Nothing here
             * checks that they agree with each other.
             */
            private String authEndStatusCode;
            private String spaceFloor;
            private String spaceNo;
            private String authEndStatus;
            private String lotName;

            public String getAuthEndStatusCode() {
                return authEndStatusCode;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public String getSpaceNo() {
                return spaceNo;
            }

            public String getAuthEndStatus() {
                return authEndStatus;
            }

            public String getLotName() {
                return lotName;
            }
        }
    }
}
