package com.garroria.listener;

import com.garroria.utils.view.CustomerScrollview;

/**
 * Receives the scrolling view with its new and old horizontal and vertical scroll origins.
 */
public interface onScrollViewChangeListener {
    void onScrollChanged(CustomerScrollview customerScrollview, int l, int t, int oldl, int oldt);
}
