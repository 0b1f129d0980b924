/*
 * Text change callback with the new text plus its start, before and count values.
 */
package com.garroria.listener;

public interface onTextChangeListener {

    void onTextchange(String text, int start, int before, int count);
}
