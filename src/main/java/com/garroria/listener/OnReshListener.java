/*
 * Callbacks for load-more and refresh, each receiving the RefreshLayout that triggered it.
 */
package com.garroria.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnReshListener {
    void onAddToMore(RefreshLayout refreshlayout);

    void onRefresh(RefreshLayout refreshlayout);
}
