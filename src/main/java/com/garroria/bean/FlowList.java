/*
 * Read-only holder of nested data with a list of mark strings and a tip string; either may be
 * null.
 */
package com.garroria.bean;

import java.util.List;

public class FlowList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> marks;
        private String tip;

        public List<String> getMarks() {
            return marks;
        }

        public String getTip() {
            return tip;
        }
    }
}
