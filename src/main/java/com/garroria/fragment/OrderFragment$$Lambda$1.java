/*
 * A click listener that holds an OrderFragment, a PassList and an index. On each click it passes
 * all three, plus the clicked view, to OrderFragment's static _lambda$setPassList$0. The
 * constructor is private, so instances come only from lambdaFactory$.
 */
package com.garroria.fragment;

import android.view.View;

import com.garroria.bean.PassList;

final class OrderFragment$$Lambda$1 implements View.OnClickListener {
    private final OrderFragment fragment;
    private final PassList passList;
    private final int index;

    private OrderFragment$$Lambda$1(OrderFragment orderFragment, PassList passList, int index) {
        this.fragment = orderFragment;
        this.passList = passList;
        this.index = index;
    }

    public static View.OnClickListener lambdaFactory$(OrderFragment orderFragment, PassList passList, int index) {
        return new OrderFragment$$Lambda$1(orderFragment, passList, index);
    }

    @Override
    public void onClick(View view) {
        OrderFragment._lambda$setPassList$0(this.fragment, this.passList, this.index, view);
    }
}
