package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served by any registry), a small
 * replacement for building and running here: what listeners may ask of and do to the refresh
 * layout.
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean isEnableRefresh();

    boolean isEnableLoadMore();

    /**
     * Ends a refresh: the header shows its finish state, then slides away.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends a load-more: the footer shows its finish state, then slides away.
     */
    RefreshLayout finishLoadMore();

    /**
     * Starts a refresh as if the user had pulled down and let go; false when refresh is off or
     * the layout is busy.
     */
    boolean autoRefresh();

    /**
     * Starts a load-more as if the user had pulled up and let go; false when load-more is off or
     * the layout is busy.
     */
    boolean autoLoadMore();

    RefreshState getState();
}
