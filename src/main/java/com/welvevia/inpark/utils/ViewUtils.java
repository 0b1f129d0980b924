/*
 * Static helpers that read the display metrics of a context or activity to convert sizes, measure
 * the screen and build a text summary of it, plus helpers for the app's version name and the
 * device id from the telephony service.
 */
package com.welvevia.inpark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class ViewUtils {

    /**
     * Treats pxVal as dp and returns pixels, cut to an int: at density 2, 10 gives 20.
     */
    public static int pxToDp(Context context,float pxVal)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxVal, dm);
    }
    /**
     * 计算屏幕的实际尺寸（英寸）
     * @param context
     * @return
     */
    public static double getScreenSizeOfDevice2(Activity context) {
        Point point = new Point();
        context.getWindowManager().getDefaultDisplay().getRealSize(point);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // xdpi is a float, so the division is not integer division.
        double x = Math.pow(point.x / dm.xdpi, 2);
        double y = Math.pow(point.y / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);// 屏幕尺寸
        return screenInches;
    }

    /**
     * 获取屏幕密度 dpi
     */
    public static int screenDensitydpi(Activity context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int densityDpi = dm.densityDpi;
        return densityDpi;
    }

    /**
     * 获取屏幕密度 1 1.5 2 3
     */
    public static float screenDensity(Activity context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        return density;
    }

    /**
     * 获取屏幕密度
     */

    public static String screenDensityXh(Activity context,int densityDpi) {
        String xh="";
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_XXHIGH:
                xh="xxh";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                xh="xh";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                xh="h";
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                xh="xxxh";
                break;
        }
        return xh;
    }


    /**
     * 屏幕信息
     */
    public static String getScreeInfo(Activity context) {
        StringBuffer sb=new StringBuffer("");
        sb.append("\n");
        float screenDensity = screenDensity(context);
        sb.append(" density is "+screenDensity);
        sb.append("\n");
        int densityDpi = screenDensitydpi(context);
        sb.append(" densityDpi is "+densityDpi);
        sb.append("\n");
        sb.append("dp is :"+screenDensityXh(context, densityDpi));
        sb.append("\n");
        Point point = new Point();
        // getSize and getRealSize fill the same Point one after the other, so each is appended
        // before the next call overwrites it.
        context.getWindowManager().getDefaultDisplay().getSize(point);
        sb.append("the screen size is "+point.toString());
        sb.append("\n");
        context.getWindowManager().getDefaultDisplay().getRealSize(point);
        sb.append("the screen real size is "+point.toString());
        sb.append("\n");
        double d=getScreenSizeOfDevice2(context);
        sb.append("the screen screenInches is "+d);
        return sb.toString();
    }

    /**
     * Returns an empty string if the package lookup throws.
     */
    public static String getVersion(Context c) {
        String version = "";
        try {
            PackageManager manager = c.getPackageManager();
            PackageInfo info = manager.getPackageInfo(c.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getImei(Context c) {
        // getDeviceId needs the phone-state permission, and without it the call throws.
        TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        String IMEI = tm.getDeviceId();
        return IMEI;
    }
}
