/*
 * Forwards a RecyclerView scroll along with its horizontal and vertical deltas.
 */
package com.garroria.listener;

import android.support.v7.widget.RecyclerView;

public interface OnRecyviewScrollListener {
    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
