/*
 * Wraps a list named result of space entries, each with space number, floor, space type, id,
 * lotId, name and isOnlineDoor, every one a String.
 */
package com.garroria.bean;

import java.util.List;

public class SpaceRecommand {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultBean> result;

        /**
         * Returns the list itself, not a copy, or null if no result list was set.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String spaceNo;
            private String spaceFloor;
            private String spaceType;
            private String id;
            /**
             * isOnlineDoor is a String rather than a boolean, so callers must interpret its text;
             * it is null when absent.
             */
            private String isOnlineDoor;
            private String lotId;
            private String name;

            public String getSpaceNo() {
                return spaceNo;
            }

            public String getSpaceFloor() {
                return spaceFloor;
            }

            public String getSpaceType() {
                return spaceType;
            }

            public String getId() {
                return id;
            }

            public String getIsOnlineDoor() {
                return isOnlineDoor;
            }

            public String getLotId() {
                return lotId;
            }

            public String getName() {
                return name;
            }
        }
    }
}
