package com.garroria.listener;

import com.garroria.utils.view.CustomerScrollview;

/**
 * Receives the scrolling view plus four unnamed int values from the caller.
 */
public interface onScrollViewChangeListener {
    void onScrollChanged(CustomerScrollview customerScrollview, int i, int i2, int i3, int i4);
}
