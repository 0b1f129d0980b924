package com.garroria.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item-click listener for a BaseQuickAdapter. It hands the adapter, the clicked view and the
 * position to _lambda$initAdapter$0. The activity is bound once, when this is built, and never
 * changes.
 */
final class SecondShareCarActivity$$Lambda$2 implements BaseQuickAdapter.OnItemClickListener {
    private final SecondShareCarActivity arg$1;

    private SecondShareCarActivity$$Lambda$2(SecondShareCarActivity secondShareCarActivity) {
        this.arg$1 = secondShareCarActivity;
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$2(secondShareCarActivity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SecondShareCarActivity._lambda$initAdapter$0(this.arg$1, baseQuickAdapter, view, i);
    }
}
