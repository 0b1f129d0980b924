package com.baidu.navisdk.adapter;

import android.os.Bundle;

/**
 * Stand-in for Baidu Navi's BNaviSettingManager (no registry serves the Baidu navigation SDK), a
 * small replacement for building and running here: keeps the navigation settings.
 */
public final class BNaviSettingManager {

    private static int showTotalRoadConditionBar;
    private static int voiceMode;
    private static int realRoadCondition;
    private static final Bundle sdkParam = new Bundle();

    private BNaviSettingManager() {
    }

    public static void setShowTotalRoadConditionBar(int mode) {
        showTotalRoadConditionBar = mode;
    }

    public static void setVoiceMode(int mode) {
        voiceMode = mode;
    }

    public static void setRealRoadCondition(int mode) {
        realRoadCondition = mode;
    }

    public static void setNaviSdkParam(Bundle param) {
        sdkParam.putAll(param);
    }

    public static int getVoiceMode() {
        return voiceMode;
    }

    public static int getShowTotalRoadConditionBar() {
        return showTotalRoadConditionBar;
    }

    public static int getRealRoadCondition() {
        return realRoadCondition;
    }
}
