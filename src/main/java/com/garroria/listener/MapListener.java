/*
 * Callback that receives a single boolean map status flag.
 */
package com.garroria.listener;

public interface MapListener {

    public void getMapStatus(boolean index);
}
