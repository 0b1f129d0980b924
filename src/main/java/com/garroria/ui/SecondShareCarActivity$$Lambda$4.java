/*
 * Item-click listener for a BaseQuickAdapter list. It calls the static
 * _lambda$setRecyclerViewData$2 with the stored activity and the adapter, view and position of
 * each click.
 */
package com.garroria.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SecondShareCarActivity$$Lambda$4 implements BaseQuickAdapter.OnItemClickListener {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$4(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * Returns a new instance every time. The constructor is private, so this is the only way to
     * create one.
     */
    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$4(secondShareCarActivity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SecondShareCarActivity._lambda$setRecyclerViewData$2(this.activity, baseQuickAdapter, view, position);
    }
}
