/*
 * Turns an item click in a BaseQuickAdapter list into a call to
 * StopCarFragment$27._lambda$initViews$1, passing along the StopCarFragment$27 and EasyPopup
 * captured at creation.
 */
package com.garroria.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zyyoona7.popup.EasyPopup;

final class StopCarFragment$27$$Lambda$1 implements BaseQuickAdapter.OnItemClickListener {
    private final StopCarFragment$27 outer;
    private final EasyPopup popup;

    /**
     * The constructor is private, so instances come only from lambdaFactory$, which stores both
     * references as given.
     */
    private StopCarFragment$27$$Lambda$1(StopCarFragment$27 outer, EasyPopup easyPopup) {
        this.outer = outer;
        this.popup = easyPopup;
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(StopCarFragment$27 outer, EasyPopup easyPopup) {
        return new StopCarFragment$27$$Lambda$1(outer, easyPopup);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter, view and position are forwarded in the order received, after the two
        // captured values.
        StopCarFragment$27._lambda$initViews$1(this.outer, this.popup, baseQuickAdapter, view, i);
    }
}
