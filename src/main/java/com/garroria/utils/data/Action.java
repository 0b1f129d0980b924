/*
 * Callback with no arguments and no result, used to hand a piece of work to whoever triggers it.
 */
package com.garroria.utils.data;

public interface Action{
    void onAction();
}
