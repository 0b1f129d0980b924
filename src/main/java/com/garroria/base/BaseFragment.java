package com.garroria.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * 所有Fragment的基类
 * onCreateView hands the arguments to initArguments and returns the layout of loadViewLayout;
 * subclasses bind their views on that root after super.onCreateView. Once the view is created,
 * initView, initData and initListener run in that order, so they can use the bound views.
 */
public abstract class BaseFragment extends RxFragment {

    /**
     * The activity the fragment is attached to; set in onAttach, before any subclass hook runs.
     */
    public FragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //获取传递的参数
        initArguments(getArguments());
        //获取界面
        return loadViewLayout(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        //加载数据
        initData();
        //初始化监听事件
        initListener();
    }

    /**
     * Returns the fragment's root view.
     */
    protected abstract View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Receives getArguments(), which is null when none were set.
     */
    protected abstract void initArguments(Bundle arguments);

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initListener();
}
