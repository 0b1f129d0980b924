package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Stand-in for Baidu's BaiduMapNavigation (no registry serves the Baidu map SDK), a small
 * replacement for building and running here: hands a navigation to the Baidu Map app
 * (package {@value #MAP_APP}) by a "baidumap://map/direction" link, or throws
 * BaiduMapAppNotSupportNaviException when that app is not installed.
 */
public final class BaiduMapNavigation {

    public static final String MAP_APP = "com.baidu.BaiduMap";

    private BaiduMapNavigation() {
    }

    public static boolean openBaiduMapNavi(NaviParaOption option, Context context) {
        if (option == null || option.endPoint == null || context == null) {
            throw new IllegalArgumentException("para or context can not be null.");
        }
        try {
            context.getPackageManager().getPackageInfo(MAP_APP, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new BaiduMapAppNotSupportNaviException("BaiduMap app is not installed.");
        }
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving");
        if (option.startPoint != null) {
            uri.append("&origin=latlng:").append(option.startPoint.latitude).append(',').append(option.startPoint.longitude)
                    .append("|name:").append(Uri.encode(option.startName != null ? option.startName : ""));
        }
        uri.append("&destination=latlng:").append(option.endPoint.latitude).append(',').append(option.endPoint.longitude)
                .append("|name:").append(Uri.encode(option.endName != null ? option.endName : ""));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage(MAP_APP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** Ends the navigation started from this app; the map app runs on its own, so nothing stays. */
    public static void finish(Context context) {
    }
}
