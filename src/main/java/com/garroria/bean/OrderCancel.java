/*
 * Holds one msg text, which has no setter; getMsg returns it, null until filled.
 */
package com.garroria.bean;

public class OrderCancel {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
