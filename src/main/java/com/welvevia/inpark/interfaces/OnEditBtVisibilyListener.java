package com.welvevia.inpark.interfaces;

/**
 * Implemented by the message screen: a message list tells it whether its "edit" title button
 * should show (only when the list has messages).
 */
public interface OnEditBtVisibilyListener {
    void onEditVisibily(boolean visible);
}
