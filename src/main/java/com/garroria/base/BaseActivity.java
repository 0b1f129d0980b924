/*
 * Abstract base for screens. onCreate sets the layout from the subclass's resource id and binds
 * views with ButterKnife. It then registers a NetWorkServer receiver for connectivity broadcasts
 * and runs the subclass hooks in a fixed order before styling the status bar. onDestroy undoes the
 * receiver registration and the view binding, so the two lifecycle methods must stay paired.
 */
package com.garroria.base;

import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garroria.R;
import com.garroria.utils.data.StatusBarUtil;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

/**
 * 所有Activity的基类
 */

public abstract class BaseActivity extends RxFragmentActivity {
    /**
     * Refers to this activity from onCreate until onDestroy sets it to null.
     */
    public   FragmentActivity mActivity;
    private Unbinder bind;
    /**
     * Each activity instance owns its own receiver, and unregisterReceiver in onDestroy must be
     * given this same object.
     */
    public NetWorkServer receiver = new NetWorkServer();
    public IntentFilter filter = new IntentFilter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, because binding looks up views in the layout set
        // here.
        setContentView(initRootView());
        mActivity = this;
        bind = ButterKnife.bind(this);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives for the
        // whole activity and not just while it is visible.
        registerReceiver(receiver, filter);
        //获取界面
        initView();
        //获取顶部Title的id
        initTitle();
        //根据每个基类的不同,分配不同的逻辑处理
        initData();
        //初始化监听事件
        initListener();
        // Runs after the init hooks, so a subclass that overrides setStatusBar can rely on its
        // views being set up.
        setStatusBar();
        getDialog();

    }
    /*
   定义加载进度
    */
    public ZLoadingDialog getDialog() {
        //定义加载进度
        ZLoadingDialog dialog = new ZLoadingDialog(this);
        // Builds a new dialog on every call and does not show it, so callers must call show()
        // themselves.
        dialog.setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setHintText("正在加载中...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Subclasses may override this; by default it turns on light status bar mode and applies the
     * state_white colour resource.
     */
    protected void setStatusBar() {
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.state_white);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same receiver instance that was registered in onCreate; if this call is
        // skipped, the registration outlives the activity.
        unregisterReceiver(receiver);
        bind.unbind();
        // Set to null so mActivity no longer refers to the destroyed activity.
        mActivity = null;
    }

    /**
     * Returns the layout resource id for setContentView; it is the first hook that onCreate calls.
     */
    protected abstract int initRootView();

    protected abstract void initView();


    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initTitle();

}
