/*
 * A horizontal bar of Channe items that renders each item view from the item's channel name, a
 * shared appointment-mode flag and whether it is the current selection. setAppiont stores the flag
 * that every later renderingItemView call passes to its item view, and the onDraw override only
 * delegates to the parent.
 */
package com.garroria.utils.view.horizontal;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class MyHorizontalView extends HorizontalBar<Channe> {
    private boolean isAppiontType;

    public MyHorizontalView(Context context) {
        super(context);
    }

    public MyHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void renderingItemView(HorizontaItemView view, int position, int currentIndex) {
        // position must be valid for getItem; only the item whose position equals currentIndex is
        // marked checked.
        Channe channe = this.getItem(position);
        //设置标题
        view.setAppiont(this.isAppiontType);
        view.setChannelTitle(channe.getChannelName());
        //设置选择
        view.setChecked(position == currentIndex);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 设置显示类型是预约还是频道
     *
     * @param isAppiont
     */
    public void setAppiont(boolean isAppiont) {
        this.isAppiontType = isAppiont;
    }
}
