package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter (not served by any registry), a small
 * replacement for building and running here: the view shown below the content while pulling up to
 * load more (the third child of a SmartRefreshLayout).
 */
public interface RefreshFooter {

    View getView();
}
