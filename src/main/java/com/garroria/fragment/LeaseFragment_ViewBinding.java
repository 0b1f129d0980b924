/*
 * ButterKnife-style binder that fills the view fields of a LeaseFragment from an inflated layout
 * and later clears them. The constructor looks up thirteen views by resource id, each as a
 * required view of a fixed type. unbind nulls those same fields and drops the target reference, so
 * each binding can be cleared only once.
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

public class LeaseFragment_ViewBinding<T extends LeaseFragment> implements Unbinder {
    /**
     * Fragment whose fields are bound here; unbind sets it to null, and that null marks this
     * binding as cleared.
     */
    protected T target;

    @UiThread
    public LeaseFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup uses findRequiredViewAsType, which fails if the id is absent from source or
        // the view is not of the given class. The quoted field name is the text used in that
        // failure message.
        target.sharespaceAdd = Utils.findRequiredViewAsType(source, R.id.sharespace_add, "field 'sharespaceAdd'", ImageView.class);
        target.sharespaceCv = Utils.findRequiredViewAsType(source, R.id.sharespace_cv, "field 'sharespaceCv'", CardView.class);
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
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls exactly the thirteen fields the constructor assigned, so the fragment holds no
        // views after its view is destroyed.
        target.sharespaceAdd = null;
        target.sharespaceCv = null;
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

        // Cleared last, after the fields, so the null check above rejects any repeated call.
        this.target = null;
    }
}
