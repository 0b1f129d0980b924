/*
 * Holds the server's update-check reply: version number and code, update address, update type and
 * the lines of change text, all read through getters.
 */
package com.garroria.bean;

import java.util.List;

public class VersionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String versionNo;
        private String updateUrl;
        /**
         * Kept as text, so comparing it with the numeric VERSION_CODE in Constant needs a parse by
         * the caller.
         */
        private String versionCode;
        private String updateType;
        private List<String> contents;

        public String getVersionNo() {
            return versionNo;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getUpdateType() {
            return updateType;
        }

        public List<String> getContents() {
            return contents;
        }
    }
}
