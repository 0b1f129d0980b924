/*
 * Item-click listener that forwards each click on a BaseQuickAdapter list, with the adapter, view
 * and position unchanged, to the activity's static _lambda$setChooseTimeAdapter$15 together with
 * the stored activity.
 */
package com.garroria.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SecondShareCarActivity$$Lambda$17 implements BaseQuickAdapter.OnItemClickListener {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$17(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * This is the only way to create one, since the constructor is private, and each call yields a
     * separate instance.
     */
    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$17(secondShareCarActivity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SecondShareCarActivity._lambda$setChooseTimeAdapter$15(this.activity, baseQuickAdapter, view, position);
    }
}
