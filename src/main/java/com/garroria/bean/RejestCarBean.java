/*
 * Wraps a data part whose condition entry carries owner, carNo, vin and engineNo strings. With no
 * setters or constructors these hold null until something fills them by reflection, and
 * getCondition returns null if no condition was set, so callers chaining getData().getCondition()
 * must check each step.
 */
package com.garroria.bean;

public class RejestCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ConditionBean condition;

        public ConditionBean getCondition() {
            return condition;
        }

        public static class ConditionBean {
            private String owner;
            private String carNo;
            private String vin;
            private String engineNo;

            public String getOwner() {
                return owner;
            }

            public String getCarNo() {
                return carNo;
            }

            public String getVin() {
                return vin;
            }

            public String getEngineNo() {
                return engineNo;
            }
        }
    }
}
