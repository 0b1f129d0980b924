/*
 * Reads a list of space applications from an answer's data object, each entry holding a lot name,
 * a floor name and a space number as Strings. Gson fills the private fields by reflection from
 * JSON keys with the same names.
 */
package com.garroria.bean;

import java.util.List;

public class HomeCarList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * If the spaceApply key is absent or null, getSpaceApply returns null rather than an empty
         * list.
         */
        private List<SpaceApplyBean> spaceApply;

        public List<SpaceApplyBean> getSpaceApply() {
            return spaceApply;
        }

        public static class SpaceApplyBean {
            private String lotName;
            private String spaceFloorName;
            private String spaceNo;

            public String getLotName() {
                return lotName;
            }

            public String getSpaceFloorName() {
                return spaceFloorName;
            }

            public String getSpaceNo() {
                return spaceNo;
            }
        }
    }
}
