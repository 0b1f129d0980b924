/*
 * Gives every item the same offset on all four sides, so two neighbouring items end up twice space
 * apart while the list's outer edges get space once.
 */
package com.welvevia.inpark.widget.customview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves space pixels around every row of a RecyclerView.
 */
public class SpaceRecyclerview extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceRecyclerview(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
