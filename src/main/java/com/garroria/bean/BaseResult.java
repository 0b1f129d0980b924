/*
 * Holds one integer code, readable only; it stays 0 unless filled reflectively.
 */
package com.garroria.bean;

public class BaseResult {
    private int code;

    public int getCode() {
        return code;
    }
}
