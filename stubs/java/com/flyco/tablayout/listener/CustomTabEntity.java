package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout 2.x's CustomTabEntity (the support-library build is not served by
 * any registry), a small replacement for building and running here: one tab's title and its
 * icons when selected and not selected.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
