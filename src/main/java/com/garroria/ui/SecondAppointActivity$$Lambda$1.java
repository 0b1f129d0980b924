/*
 * Adapts a HorizontalBar selection to SecondAppointActivity: the factory binds one activity, and
 * each select(i) call passes that activity and the chosen index to the static
 * _lambda$initHannle$0.
 */
package com.garroria.ui;

import com.garroria.utils.view.horizontal.HorizontalBar;

final class SecondAppointActivity$$Lambda$1 implements HorizontalBar.OnHorizontalNavigationSelectListener {
    private final SecondAppointActivity activity;

    private SecondAppointActivity$$Lambda$1(SecondAppointActivity secondAppointActivity) {
        this.activity = secondAppointActivity;
    }

    /**
     * Returns a new listener on every call; nothing is cached or shared between activities.
     */
    public static HorizontalBar.OnHorizontalNavigationSelectListener lambdaFactory$(SecondAppointActivity secondAppointActivity) {
        return new SecondAppointActivity$$Lambda$1(secondAppointActivity);
    }

    @Override // com.garroria.utils.view.horizontal.HorizontalBar.OnHorizontalNavigationSelectListener
    public void select(int i) {
        SecondAppointActivity._lambda$initHannle$0(this.activity, i);
    }
}
