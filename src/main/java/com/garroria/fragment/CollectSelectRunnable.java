/*
 * Carries one delayed map selection. onCollectItemClick posts an instance with a 300 ms delay, and
 * run passes the stored popup and position to CollectPopupListener.selectCollectPark. The position
 * is fixed at click time and indexes the fragment's list when run fires.
 */
package com.garroria.fragment;

import com.zyyoona7.popup.EasyPopup;

final class CollectSelectRunnable implements Runnable {
    private final CollectPopupListener listener;
    private final EasyPopup popup;
    private final int position;

    private CollectSelectRunnable(CollectPopupListener listener, EasyPopup popup, int position) {
        this.listener = listener;
        this.popup = popup;
        this.position = position;
    }

    public static Runnable create(CollectPopupListener listener, EasyPopup popup, int position) {
        return new CollectSelectRunnable(listener, popup, position);
    }

    @Override
    public void run() {
        CollectPopupListener.selectCollectPark(listener, popup, position);
    }
}
