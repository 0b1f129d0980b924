/*
 * Guide overlay layout that shifts its inflated view down by 120 and removes its left and right
 * margins before the base class positions it. It also reports the inflated view to an optional
 * listener.
 */
package com.garroria.utils.data;

import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.RelativeGuide;

/**
 * 自定义位置的引导控件
 */

public class Guide extends RelativeGuide {
    public Guide(int layoutResId, int direction) {
        super(layoutResId, direction);
    }

    @Override
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup parent, View anchor) {
        // The margins are adjusted before the base class call, so the base positioning starts from
        // the shifted top margin and zero side margins.
        marginInfo.topMargin += 120;
        marginInfo.rightMargin = 0;
        marginInfo.leftMargin = 0;
        super.offsetMargin(marginInfo, parent, anchor);
    }

    onLayoutFinishListener onLayoutFinishListener;

    //引导布局加载完成时触发此监听事件
    public interface onLayoutFinishListener{
        void onFinish(View view);
    }

    @Override
    protected void onLayoutInflated(View view) {
        // With no listener set, inflation proceeds as normal. A listener runs before the base
        // class handles the inflated view.
        if (onLayoutFinishListener != null) {
            onLayoutFinishListener.onFinish(view);
        }
        super.onLayoutInflated(view);
    }

    public void setOnfinish(onLayoutFinishListener onLayoutFinishListener){
        this.onLayoutFinishListener = onLayoutFinishListener;
    }
}
