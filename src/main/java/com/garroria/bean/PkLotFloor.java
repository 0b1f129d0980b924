/*
 * Holds a reply made of a success flag, a result string, a message string and a data part carrying
 * a list of floor entries, each with a code, a floor name and a choose flag. Apart from setChoose,
 * no code here assigns a field, so the rest keep their defaults until something fills them by
 * reflection.
 */
package com.garroria.bean;

import java.util.List;

public class PkLotFloor {
    private DataBean data;
    private String message;
    private String result;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private List<FloorNamesBean> floorNames;

        public List<FloorNamesBean> getFloorNames() {
            return floorNames;
        }

        public static class FloorNamesBean {
            private boolean choose;
            private String code;
            private String floorName;

            public boolean isChoose() {
                return choose;
            }

            /**
             * choose is the only field in an entry with a setter, so it can change after the entry
             * is filled while code and floorName stay as filled.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public String getCode() {
                return code;
            }

            public String getFloorName() {
                return floorName;
            }
        }
    }
}
