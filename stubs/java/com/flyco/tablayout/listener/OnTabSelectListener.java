package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout 2.x's OnTabSelectListener (the support-library build is not served
 * by any registry), a small replacement for building and running here: told when the user taps a
 * tab other than the current one (onTabSelect) or the current one again (onTabReselect).
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
