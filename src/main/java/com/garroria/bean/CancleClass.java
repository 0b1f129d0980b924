/*
 * Holds a single message string, readable only, null until filled reflectively.
 */
package com.garroria.bean;

public class CancleClass {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
