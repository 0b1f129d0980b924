/*
 * Butter Knife view binding for ShareSpaceFragment, shaped like the one for SendStopCarFragment.
 * The constructor assigns thirteen views from the inflated layout into the fragment's fields by
 * id. unbind nulls the same thirteen fields and then target, after which a second unbind throws.
 */
package com.garroria.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.PullToMoreAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareSpaceFragment_ViewBinding<T extends ShareSpaceFragment> implements Unbinder {
    protected T target;

    /**
     * Runs on the main thread; a lookup fails with an exception naming the quoted field if its id
     * is absent from source or the view has a different type.
     */
    @UiThread
    public ShareSpaceFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.sharespaceAdd = Utils.findRequiredViewAsType(source, R.id.sharespace_add, "field 'sharespaceAdd'", ImageView.class);
        // headIv and footerIv are bound as PullToMoreAnimation, and refresh as SmartRefreshLayout,
        // so the views at those ids in the layout must be of those types.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", PullToMoreAnimation.class);
        target.headTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'headTv'", TextView.class);
        target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", FrameLayout.class);
        target.refreshRv = Utils.findRequiredViewAsType(source, R.id.refresh_rv, "field 'refreshRv'", RecyclerView.class);
        target.parkIv = Utils.findRequiredViewAsType(source, R.id.park_iv, "field 'parkIv'", ImageView.class);
        target.parkLl = Utils.findRequiredViewAsType(source, R.id.park_ll, "field 'parkLl'", LinearLayout.class);
        target.commonLl = Utils.findRequiredViewAsType(source, R.id.common_ll, "field 'commonLl'", LinearLayout.class);
        target.footerIv = Utils.findRequiredViewAsType(source, R.id.footer_iv, "field 'footerIv'", PullToMoreAnimation.class);
        target.footerTv = Utils.findRequiredViewAsType(source, R.id.footer_tv, "field 'footerTv'", TextView.class);
        target.footerFl = Utils.findRequiredViewAsType(source, R.id.footer_fl, "field 'footerFl'", FrameLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.sharespace_cv = Utils.findRequiredViewAsType(source, R.id.sharespace_cv, "field 'sharespace_cv'", CardView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sharespaceAdd = null;
        target.headIv = null;
        target.headTv = null;
        target.refreshFl = null;
        target.refreshRv = null;
        target.parkIv = null;
        target.parkLl = null;
        target.commonLl = null;
        target.footerIv = null;
        target.footerTv = null;
        target.footerFl = null;
        target.refresh = null;
        target.sharespace_cv = null;

        this.target = null;
    }
}
