package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * Stand-in for SmartRefreshLayout 1.x's DensityUtil (not served by any registry), a small
 * replacement for building and running here: dp to pixels by the screen's density.
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
