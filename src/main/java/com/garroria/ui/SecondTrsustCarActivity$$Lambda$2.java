/*
 * Adapts a SecondTrsustCarActivity to BaseQuickAdapter.OnItemClickListener, routing every item
 * click to the activity's static _lambda$setRecyclerViewData$0.
 */
package com.garroria.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SecondTrsustCarActivity$$Lambda$2 implements BaseQuickAdapter.OnItemClickListener {
    private final SecondTrsustCarActivity activity;

    private SecondTrsustCarActivity$$Lambda$2(SecondTrsustCarActivity secondTrsustCarActivity) {
        this.activity = secondTrsustCarActivity;
    }

    /**
     * Each call returns a new listener bound to the given activity; the private constructor makes
     * this factory the only way to build one.
     */
    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(SecondTrsustCarActivity secondTrsustCarActivity) {
        return new SecondTrsustCarActivity$$Lambda$2(secondTrsustCarActivity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The adapter, the clicked view and the position pass through untouched, with the captured
        // activity supplied first because the target is static.
        SecondTrsustCarActivity._lambda$setRecyclerViewData$0(this.activity, baseQuickAdapter, view, position);
    }
}
