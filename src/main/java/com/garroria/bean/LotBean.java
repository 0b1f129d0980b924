/*
 * Reads two values about a lot from one data object: isAuthentication, a primitive boolean that
 * reads false when absent, and leaseLotAuthStatus, which stays a String.
 */
package com.garroria.bean;

public class LotBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isAuthentication;
        private String leaseLotAuthStatus;

        /**
         * Gson matches the JSON key isAuthentication by field name; the getter's name plays no
         * part.
         */
        public boolean isIsAuthentication() {
            return isAuthentication;
        }

        public String getLeaseLotAuthStatus() {
            return leaseLotAuthStatus;
        }
    }
}
