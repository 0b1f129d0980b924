/*
 * Application subclass that keeps process-wide login and user state in static fields and sets up
 * libraries at startup. attachBaseContext installs MultiDex before onCreate runs. onCreate then
 * records the instance for getInstance, initializes MobSDK and ARouter, and registers a crash
 * monitor whose callback deletes each crash file it is handed. onTerminate destroys the ARouter
 * instance.
 */
package com.garroria;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.base.utils.MCrashCallBack;
import com.garroria.base.utils.MCrashMonitor;
import com.garroria.bean.LoginBean;
import com.garroria.bean.LoginUserInfo;
import com.mob.MobSDK;

import java.io.File;

public class HomeApplication extends Application {

    public static LoginBean loginIdentifierBean = null;

    public static int channId = 1;

    /**
     * Read by OrderFragment: when true, the order panel resumes once more after a refresh. It starts
     * false and no code sets it.
     */
    public static boolean isIntent = false;

    public static LoginUserInfo.DataBean userInfo = null;

    public LoginBean getLoginIdentifierBean() {
        return loginIdentifierBean;
    }

    /**
     * Writes the static field, so the value is shared by every caller whichever instance it is set
     * through.
     */
    public void setLoginIdentifierBean(LoginBean loginIdentifierBean) {
        HomeApplication.loginIdentifierBean = loginIdentifierBean;
    }

    public int count = 0;

    /**
     * Set in onCreate; getInstance returns null until the framework has called it.
     */
    private static volatile HomeApplication instance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        initMob();
        initRouter(this);

        initCrash();
    }

    private void initCrash() {
        MCrashMonitor.init(this, true, new MCrashCallBack() {
            @Override
            public void startError() {
            }

            @Override
            public void onCrash(File crashFile) {
                // The crash file passed to the callback is deleted, so none are left on storage
                // after it runs.
                if (crashFile.exists()) {
                    crashFile.delete();
                }
            }
        });

    }



    /**
     * 初始化Mob
     */
    private void initMob() {
        MobSDK.init(this);
    }

    public static HomeApplication getInstance() {
        return instance;
    }

    private void initRouter(HomeApplication myApplication) {
        ARouter.init(myApplication);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ARouter.getInstance().destroy();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
