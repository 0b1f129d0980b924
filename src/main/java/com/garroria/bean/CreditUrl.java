/*
 * Holds one info string, readable only; no method here assigns it.
 */
package com.garroria.bean;

public class CreditUrl {
    private String info;

    public String getInfo() {
        return info;
    }
}
