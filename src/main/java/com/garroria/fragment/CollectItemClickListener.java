/*
 * Forwards item clicks in the saved-spot popup to CollectPopupListener.onCollectItemClick,
 * together with the popup listener and the popup captured at creation; that method chooses between
 * selecting the spot on the map and opening its details screen.
 */
package com.garroria.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zyyoona7.popup.EasyPopup;

final class CollectItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final CollectPopupListener listener;
    private final EasyPopup popup;

    private CollectItemClickListener(CollectPopupListener listener, EasyPopup popup) {
        this.listener = listener;
        this.popup = popup;
    }

    public static BaseQuickAdapter.OnItemClickListener create(CollectPopupListener listener, EasyPopup popup) {
        return new CollectItemClickListener(listener, popup);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CollectPopupListener.onCollectItemClick(listener, popup, adapter, view, position);
    }
}
