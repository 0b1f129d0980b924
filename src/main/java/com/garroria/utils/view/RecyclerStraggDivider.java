/*
 * Adds a bottom offset of space pixels under each item except the one at the adapter's last
 * position. With five items, positions 0 to 3 get the gap and position 4 gets none.
 */
package com.garroria.utils.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of space pixels below every row but the last.
 */
public class RecyclerStraggDivider extends RecyclerView.ItemDecoration {
    private final int space;

    public RecyclerStraggDivider(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter, the count is taken as zero.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.set(0, 0, 0, position < count - 1 ? space : 0);
    }
}
