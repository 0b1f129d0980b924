package com.garroria.utils.data;

import android.support.v7.widget.RecyclerView;

import com.garroria.listener.OnRecyviewScrollListener;

/**
 * Hands every scroll of a list to the screen (which turns pull-to-refresh on only at the top).
 */
public class OnRecyviewScroll extends RecyclerView.OnScrollListener {

    private final OnRecyviewScrollListener listener;

    public OnRecyviewScroll(OnRecyviewScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        listener.onScrolled(recyclerView, dx, dy);
    }
}
