/*
 * Read-only triple of actionType, linkAddress and param strings, each null until set from outside.
 */
package com.garroria.bean;

public class PassParamsBean {
    private String actionType;
    private String linkAddress;
    private String param;

    public String getActionType() {
        return actionType;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public String getParam() {
        return param;
    }
}
