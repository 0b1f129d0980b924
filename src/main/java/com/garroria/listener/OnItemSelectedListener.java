/*
 * Callback receiving the index of the newly selected item.
 */
package com.garroria.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
