/*
 * Item-click listener for a BaseQuickAdapter list. On each click it calls the activity's static
 * _lambda$initAdapter$0 with the activity it was built with and the adapter, view and position it
 * received.
 */
package com.garroria.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SecondShareCarActivity$$Lambda$2 implements BaseQuickAdapter.OnItemClickListener {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$2(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * This is the sole way to build one, because the constructor is private, and each call gives a
     * new instance.
     */
    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$2(secondShareCarActivity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SecondShareCarActivity._lambda$initAdapter$0(this.activity, baseQuickAdapter, view, position);
    }
}
