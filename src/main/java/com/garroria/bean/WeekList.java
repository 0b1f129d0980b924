/*
 * Nests only a time-period holder with a start and end time as text and a chosen flag, readable
 * through getters and not changed here.
 */
package com.garroria.bean;

public class WeekList {
    public static class DataBean {
        public static class PeriodListBean {
            private String endTime;
            private String startTime;
            private boolean choose;

            public String getEndTime() {
                return endTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public boolean isChoose() {
                return choose;
            }
        }
    }
}
