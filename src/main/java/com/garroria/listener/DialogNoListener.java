/*
 * Argument-less callback that implementers use for a dialog's no choice.
 */
package com.garroria.listener;

public interface DialogNoListener {
    void setOnNoListener();
}
