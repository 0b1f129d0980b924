package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for Baidu Navi's BaiduNaviManager (no registry serves the Baidu navigation SDK; its
 * engine is native code), a small replacement for building and running here. The engine's key
 * check always refuses: init reports initStart, then onAuthResult with a failure, then
 * initFailed, and no route is planned until an init has succeeded, so launchNavigator answers
 * onRoutePlanFailed. Answers come on the main thread once the code has returned.
 */
public final class BaiduNaviManager {

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private BaiduNaviManager() {
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    /** False: the engine never passes its key check here. */
    public boolean isNaviInited() {
        return false;
    }

    public void init(Activity activity, String sdcardRootPath, String appFolderName, final NaviInitListener listener,
                     Object outerTTSCallback, Handler ttsHandler, TTSPlayStateListener ttsStateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.initStart();
                listener.onAuthResult(1, "key check failed: no navigation licence here");
                listener.initFailed();
            }
        });
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean isGPSNav,
                                   final RoutePlanListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRoutePlanFailed();
                }
            }
        });
        return false;
    }

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface TTSPlayStateListener {
        void playEnd();

        void playStart();
    }
}
