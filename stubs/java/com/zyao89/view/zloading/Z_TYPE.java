package com.zyao89.view.zloading;

/**
 * Stand-in for ZLoading's Z_TYPE (com.zyao89.view.zloading, not served by any registry), a small
 * replacement for building and running here: the kind of loading animation a ZLoadingDialog
 * shows (this stand-in draws a plain spinner for each).
 */
public enum Z_TYPE {
    STAR_LOADING
}
