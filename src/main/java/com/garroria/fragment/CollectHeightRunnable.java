/*
 * Carries the arguments of one deferred height check. CollectPopupListener.initViews posts an
 * instance to the popup's RecyclerView, so run executes after that view has been laid out and its
 * height is known.
 */
package com.garroria.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;

final class CollectHeightRunnable implements Runnable {
    private final CollectPopupListener listener;
    private final RecyclerView collectionRv;
    private final CardView collectionCv;

    private CollectHeightRunnable(CollectPopupListener listener, RecyclerView collectionRv, CardView collectionCv) {
        this.listener = listener;
        this.collectionRv = collectionRv;
        this.collectionCv = collectionCv;
    }

    public static Runnable create(CollectPopupListener listener, RecyclerView collectionRv, CardView collectionCv) {
        return new CollectHeightRunnable(listener, collectionRv, collectionCv);
    }

    @Override
    public void run() {
        // Runs from the view's message queue on the UI thread, so getHeight inside the check
        // reflects the measured list.
        CollectPopupListener.adjustCollectHeight(listener, collectionRv, collectionCv);
    }
}
