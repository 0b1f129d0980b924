/*
 * Callback receiving a message's content as a string.
 */
package com.garroria.listener;

public interface OnGetMessageListener {

    void ongetMessageListener(String messageContent);
}
