package com.garroria.fragment;

import android.view.View;

import com.garroria.bean.PassList;

/**
 * Click listener that passes the captured fragment, PassList and int to
 * OrderFragment._lambda$setPassList$0, with the clicked view last.
 */
final class OrderFragment$$Lambda$1 implements View.OnClickListener {
    private final OrderFragment arg$1;
    private final PassList arg$2;
    private final int arg$3;

    private OrderFragment$$Lambda$1(OrderFragment orderFragment, PassList passList, int i) {
        this.arg$1 = orderFragment;
        this.arg$2 = passList;
        this.arg$3 = i;
    }

    /**
     * Each call returns a new listener, and nothing is cached.
     */
    public static View.OnClickListener lambdaFactory$(OrderFragment orderFragment, PassList passList, int i) {
        return new OrderFragment$$Lambda$1(orderFragment, passList, i);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        OrderFragment._lambda$setPassList$0(this.arg$1, this.arg$2, this.arg$3, view);
    }
}
