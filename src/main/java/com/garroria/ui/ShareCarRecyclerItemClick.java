/*
 * Forwards a BaseQuickAdapter item click to ShareCarActivity._lambda$setRecyclerViewData$2. It
 * passes the activity bound at creation, then the adapter, clicked view and position exactly as
 * the adapter reported them.
 */
package com.garroria.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ShareCarRecyclerItemClick implements BaseQuickAdapter.OnItemClickListener {
    private final ShareCarActivity activity;

    private ShareCarRecyclerItemClick(ShareCarActivity activity) {
        this.activity = activity;
    }

    public static BaseQuickAdapter.OnItemClickListener create(ShareCarActivity activity) {
        return new ShareCarRecyclerItemClick(activity);
    }

    /**
     * No argument is checked or altered here, so any bounds handling for position happens in the
     * target method.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShareCarActivity._lambda$setRecyclerViewData$2(activity, adapter, view, position);
    }
}
