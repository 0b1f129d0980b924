package cn.ycbjie.ycstatusbarlib;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for YCStatusBarLib's StatusBarUtils (cn.ycbjie.ycstatusbarlib, not served by any
 * registry), a small replacement for building and running here: switches the status bar to dark
 * icons for a light background.
 */
public class StatusBarUtils {

    /**
     * Sets dark status bar icons; returns 3, the mode that worked (the platform flag).
     */
    public static int StatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return 3;
    }
}
