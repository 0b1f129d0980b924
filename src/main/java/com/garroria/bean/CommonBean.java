/*
 * Read-only holder of an int errorCode, a message, and data kept as a plain string rather than a
 * nested object.
 */
package com.garroria.bean;

public class CommonBean {
    private int errorCode;
    private String message;
    private String data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
