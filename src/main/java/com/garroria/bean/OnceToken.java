/*
 * Wraps a single string, the data field, with no way to change it.
 */
package com.garroria.bean;

public class OnceToken {
    private String data;

    public String getData() {
        return data;
    }
}
