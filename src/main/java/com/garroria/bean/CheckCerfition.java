/*
 * Read-only holder of an integer auth status and a boolean flag under data; absent values read as
 * 0 and false.
 */
package com.garroria.bean;

public class CheckCerfition {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int leaseLotAuthStatus;
        private boolean isAuthentication;

        public int getLeaseLotAuthStatus() {
            return leaseLotAuthStatus;
        }

        public boolean isIsAuthentication() {
            return isAuthentication;
        }
    }
}
