package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for NewbieGuide's RelativeGuide (com.app.hubert.guide, not served by any registry), a
 * small replacement for building and running here: a guide layout placed beside a highlight, on
 * the side its gravity names (Gravity.LEFT, TOP, RIGHT or BOTTOM). Subclasses may shift it in
 * offsetMargin and see the inflated layout in onLayoutInflated.
 */
public class RelativeGuide {

    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    protected int layout;
    protected int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    /**
     * Inflates the layout and places it by the highlight's rectangle inside parent.
     */
    public final View getGuideLayout(ViewGroup parent, RectF rect) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        onLayoutInflated(view);
        MarginInfo marginInfo = new MarginInfo();
        switch (gravity) {
            case Gravity.LEFT:
                marginInfo.gravity = Gravity.RIGHT;
                marginInfo.rightMargin = (int) (parent.getWidth() - rect.left);
                marginInfo.topMargin = (int) rect.top;
                break;
            case Gravity.TOP:
                marginInfo.gravity = Gravity.BOTTOM;
                marginInfo.bottomMargin = (int) (parent.getHeight() - rect.top);
                marginInfo.leftMargin = (int) rect.left;
                break;
            case Gravity.RIGHT:
                marginInfo.leftMargin = (int) rect.right;
                marginInfo.topMargin = (int) rect.top;
                break;
            default:
                marginInfo.topMargin = (int) rect.bottom;
                marginInfo.leftMargin = (int) rect.left;
                break;
        }
        offsetMargin(marginInfo, parent, view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = marginInfo.gravity;
        lp.leftMargin = marginInfo.leftMargin;
        lp.topMargin = marginInfo.topMargin;
        lp.rightMargin = marginInfo.rightMargin;
        lp.bottomMargin = marginInfo.bottomMargin;
        view.setLayoutParams(lp);
        return view;
    }

    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    protected void onLayoutInflated(View view) {
    }
}
