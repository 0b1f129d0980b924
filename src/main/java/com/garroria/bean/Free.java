/*
 * Read-only holder of nested data with actualAmount and fee, both kept as strings that callers
 * must parse for arithmetic.
 */
package com.garroria.bean;

public class Free {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String actualAmount;
        private String fee;

        public String getActualAmount() {
            return actualAmount;
        }

        public String getFee() {
            return fee;
        }
    }
}
