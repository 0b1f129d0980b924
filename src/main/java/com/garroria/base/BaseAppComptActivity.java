/*
 * Abstract activity base that follows the same flow as BaseActivity but never touches the status
 * bar. onCreate sets the subclass layout, binds views, registers a connectivity receiver, and then
 * calls initView, initTitle, initData and initListener in that order. onDestroy unregisters the
 * receiver and unbinds the views, which mirrors onCreate.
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

import com.trello.rxlifecycle.components.support.RxFragmentActivity;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

/**
 * 所有Activity的基类
 */

public abstract class BaseAppComptActivity extends RxFragmentActivity {
    public   FragmentActivity mActivity;
    private Unbinder bind;
    public NetWorkServer receiver = new NetWorkServer();
    public IntentFilter filter = new IntentFilter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind on the next lines can find views.
        setContentView(initRootView());
        mActivity = this;
        bind = ButterKnife.bind(this);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onDestroy on the same receiver object.
        registerReceiver(receiver, filter);
        //获取界面
        initView();
        //获取顶部Title的id
        initTitle();
        //根据每个基类的不同,分配不同的逻辑处理
        initData();
        //初始化监听事件
        initListener();
        // The dialog built here is not kept; each call returns a new dialog that has not been
        // shown.
        getDialog();

    }
    /*
   定义加载进度
    */
    public ZLoadingDialog getDialog() {
        //定义加载进度
        ZLoadingDialog dialog = new ZLoadingDialog(this);
        dialog.setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setHintText("正在加载中...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setCanceledOnTouchOutside(false);
        return dialog;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // Releases the view bindings made in onCreate, so bound view fields no longer hold views.
        bind.unbind();
        mActivity = null;
    }

    /**
     * The first hook called, before any view binding; it must return a valid layout resource id.
     */
    protected abstract int initRootView();

    protected abstract void initView();


    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initTitle();

}
