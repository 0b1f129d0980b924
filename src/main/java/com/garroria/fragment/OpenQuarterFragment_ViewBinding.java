/*
 * Binds the views of an OpenQuarterFragment layout to that fragment's fields and later clears
 * them. The constructor looks up each view by id under the source view and stores it on the
 * target. unbind nulls the same fields and then drops the target reference. The constructor must
 * run before unbind, and unbind can succeed only once per instance.
 */
package com.garroria.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class OpenQuarterFragment_ViewBinding<T extends OpenQuarterFragment> implements Unbinder {
    /**
     * Held until unbind. A null value here means the bindings have already been cleared.
     */
    protected T target;

    /**
     * Must run on the UI thread, and source must contain every id listed below.
     */
    @UiThread
    public OpenQuarterFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required. Utils throws if the id is missing under source or the view has
        // another type, and the quoted field name identifies which binding failed.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", PullToMoreAnimation.class);
        target.headTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'headTv'", TextView.class);
        target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", FrameLayout.class);
        target.refreshRv = Utils.findRequiredViewAsType(source, R.id.refresh_rv, "field 'refreshRv'", RecyclerView.class);
        target.parkIv = Utils.findRequiredViewAsType(source, R.id.park_iv, "field 'parkIv'", ImageView.class);
        target.parkLl = Utils.findRequiredViewAsType(source, R.id.park_ll, "field 'parkLl'", LinearLayout.class);
        target.footerIv = Utils.findRequiredViewAsType(source, R.id.footer_iv, "field 'footerIv'", PullToMoreAnimation.class);
        target.footerTv = Utils.findRequiredViewAsType(source, R.id.footer_tv, "field 'footerTv'", TextView.class);
        target.footerFl = Utils.findRequiredViewAsType(source, R.id.footer_fl, "field 'footerFl'", FrameLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    /**
     * Callers that override this must call through to it. Overrides should clear their own
     * bindings as well.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here, because the first call set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headIv = null;
        target.headTv = null;
        target.refreshFl = null;
        target.refreshRv = null;
        target.parkIv = null;
        target.parkLl = null;
        target.footerIv = null;
        target.footerTv = null;
        target.footerFl = null;
        target.refresh = null;

        // The reference is cleared last, so the check above catches any repeated call.
        this.target = null;
    }
}
