package com.welvevia.inpark.interfaces;

import android.view.View;

/**
 * A tap on a RecyclerView row: its adapter position and the row's view.
 */
public interface OnRecyclerViewItemClicklistener {
    void OnItemClickListener(int position, View view);
}
