package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader (not served by any registry), a small
 * replacement for building and running here: the view shown above the content while pulling down
 * to refresh (the first child of a SmartRefreshLayout with more than one child).
 */
public interface RefreshHeader {

    View getView();
}
