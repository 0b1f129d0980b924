package com.xunku.base.baseActFrgt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xunku.base.common.MyToast;

/**
 * Base of the older fragments. onCreateView inflates getLayoutId(), puts getTopBar() (may be null)
 * above it with the loading / no-data / error views, and then hands the inflated layout to
 * initView, where the fragment binds its views. setViewType picks what shows: 1 loading, 2 no
 * data, 3 error (a tap on it calls reLoad), 4 the layout.
 */
public abstract class BaseFragment extends Fragment {

    /** The activity the fragment is attached to; set before onCreateView. */
    protected Activity mActivity;

    private StateViews stateViews;

    protected abstract int getLayoutId();

    protected abstract void initView(View root, Bundle savedInstanceState);

    protected abstract View getTopBar();

    protected abstract void reLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(getLayoutId(), container, false);
        stateViews = new StateViews(getActivity(), getTopBar(), content, new Runnable() {
            @Override
            public void run() {
                reLoad();
            }
        });
        initView(content, savedInstanceState);
        return stateViews.getRoot();
    }

    public void setViewType(int type) {
        stateViews.setViewType(type);
    }

    protected void setErrorContent(String text) {
        stateViews.setErrorContent(text);
    }

    protected void setErrorImag(int resId) {
        stateViews.setErrorImag(resId);
    }

    protected void setNoDataContent(String text) {
        stateViews.setNoDataContent(text);
    }

    protected void setNoDataImag(int resId) {
        stateViews.setNoDataImag(resId);
    }

    protected void showToast(String msg) {
        MyToast.show(getActivity(), msg);
    }
}
