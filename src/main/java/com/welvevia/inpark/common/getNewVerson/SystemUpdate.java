package com.welvevia.inpark.common.getNewVerson;

/**
 * The newest version the server offers: its name (versionCode) and number (versionInt), what it
 * brings, whether updating is forced (updateType "1") and where to download it.
 */
public class SystemUpdate {
    private String versionCode;
    private String versionInt;
    private String content;
    private String updateType;
    private String updateUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionInt() {
        return versionInt;
    }

    public String getContent() {
        return content;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
