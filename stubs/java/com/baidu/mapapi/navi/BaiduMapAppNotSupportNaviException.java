package com.baidu.mapapi.navi;

/**
 * Stand-in for Baidu's BaiduMapAppNotSupportNaviException (no registry serves the Baidu map SDK),
 * a small replacement for building and running here: thrown when no Baidu Map app can navigate.
 */
public class BaiduMapAppNotSupportNaviException extends RuntimeException {

    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
