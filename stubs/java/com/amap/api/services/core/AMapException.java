package com.amap.api.services.core;

/**
 * Stand-in for AMap's search AMapException (the served AMap jars carry Android-native code), a
 * small replacement for building and running here: the result code of a search.
 */
public class AMapException extends Exception {

    /** The code of a search that was answered. */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The code of a request with missing or wrong parameters. */
    public static final int CODE_AMAP_INVALID_PARAMS = 1901;

    private final int errorCode;

    public AMapException() {
        this(CODE_AMAP_SUCCESS, "success");
    }

    public AMapException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
