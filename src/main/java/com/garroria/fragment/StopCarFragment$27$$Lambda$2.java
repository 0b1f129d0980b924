/*
 * A Runnable that calls StopCarFragment$27._lambda$initViews$2 with the StopCarFragment$27,
 * RecyclerView and CardView captured when lambdaFactory$ built it.
 */
package com.garroria.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;

final class StopCarFragment$27$$Lambda$2 implements Runnable {
    private final StopCarFragment$27 outer;
    private final RecyclerView recyclerView;
    private final CardView cardView;

    /**
     * The constructor is private, so lambdaFactory$ is the only way to create an instance.
     */
    private StopCarFragment$27$$Lambda$2(StopCarFragment$27 outer, RecyclerView recyclerView, CardView cardView) {
        this.outer = outer;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
    }

    public static Runnable lambdaFactory$(StopCarFragment$27 outer, RecyclerView recyclerView, CardView cardView) {
        return new StopCarFragment$27$$Lambda$2(outer, recyclerView, cardView);
    }

    @Override
    public void run() {
        // Each call to run() repeats the same call with the same three references, and none of
        // them is cleared afterwards.
        StopCarFragment$27._lambda$initViews$2(this.outer, this.recyclerView, this.cardView);
    }
}
