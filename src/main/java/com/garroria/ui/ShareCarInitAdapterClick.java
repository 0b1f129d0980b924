/*
 * Forwards a BaseQuickAdapter item click to ShareCarActivity._lambda$initAdapter$0. It passes the
 * activity bound at creation, then the adapter, clicked view and position exactly as the adapter
 * reported them.
 */
package com.garroria.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ShareCarInitAdapterClick implements BaseQuickAdapter.OnItemClickListener {
    private final ShareCarActivity activity;

    private ShareCarInitAdapterClick(ShareCarActivity activity) {
        this.activity = activity;
    }

    public static BaseQuickAdapter.OnItemClickListener create(ShareCarActivity activity) {
        return new ShareCarInitAdapterClick(activity);
    }

    /**
     * No argument is checked or altered here, so bounds handling belongs to the target method.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShareCarActivity._lambda$initAdapter$0(activity, adapter, view, position);
    }
}
