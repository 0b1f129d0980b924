/*
 * Callback receiving an arbitrary data object on dismissal.
 */
package com.garroria.listener;

public interface OnDismissListener {
    void onDismiss(Object data);
}
