/*
 * Declares a single callback, onAction, that takes no arguments.
 */
package com.welvevia.inpark.widget;

public interface Action {
    void onAction();
}
