/*
 * Butter Knife view binding for SendStopCarFragment. The constructor looks up each view in the
 * inflated layout by its R.id and assigns it straight into the fragment's fields, and unbind nulls
 * those same fields and then target. One instance serves one inflated layout: after unbind, a
 * second unbind throws. The fields assigned here and the fields cleared in unbind must stay in
 * step, or a view would outlive its layout.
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
import com.garroria.utils.view.MyClearEt;
import com.garroria.utils.view.SlidePaneLayout;

public class SendStopCarFragment_ViewBinding<T extends SendStopCarFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public SendStopCarFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the id is missing from source or the view has a
        // different type; the quoted field text names the field in that message.
        target.stopLl = Utils.findRequiredViewAsType(source, R.id.stop_ll, "field 'stopLl'", TextView.class);
        target.homeSlidesearchEt = Utils.findRequiredViewAsType(source, R.id.home_slidesearchEt, "field 'homeSlidesearchEt'", MyClearEt.class);
        target.homeSlidesearchIv = Utils.findRequiredViewAsType(source, R.id.home_slidesearchIv, "field 'homeSlidesearchIv'", ImageView.class);
        target.homeSlidesearchLl = Utils.findRequiredViewAsType(source, R.id.home_slidesearchLl, "field 'homeSlidesearchLl'", LinearLayout.class);
        target.refreshRv = Utils.findRequiredViewAsType(source, R.id.refresh_rv, "field 'refreshRv'", RecyclerView.class);
        target.parkIv = Utils.findRequiredViewAsType(source, R.id.park_iv, "field 'parkIv'", ImageView.class);
        target.parkLl = Utils.findRequiredViewAsType(source, R.id.park_ll, "field 'parkLl'", LinearLayout.class);
        target.commonLl = Utils.findRequiredViewAsType(source, R.id.common_ll, "field 'commonLl'", LinearLayout.class);
        target.homeSlideLl = Utils.findRequiredViewAsType(source, R.id.home_slideLl, "field 'homeSlideLl'", LinearLayout.class);
        target.homeContent = Utils.findRequiredViewAsType(source, R.id.home_content, "field 'homeContent'", LinearLayout.class);
        target.homeSlide = Utils.findRequiredViewAsType(source, R.id.home_slide, "field 'homeSlide'", SlidePaneLayout.class);
        target.fv = Utils.findRequiredViewAsType(source, R.id.fv, "field 'fv'", FrameLayout.class);
        target.homeLukuangLl = Utils.findRequiredViewAsType(source, R.id.home_lukuangLl, "field 'homeLukuangLl'", LinearLayout.class);
        target.homeAddIv = Utils.findRequiredViewAsType(source, R.id.home_addIv, "field 'homeAddIv'", ImageView.class);
        target.homeDingweiIv = Utils.findRequiredViewAsType(source, R.id.home_dingweiIv, "field 'homeDingweiIv'", ImageView.class);
        target.homeLukuangIv = Utils.findRequiredViewAsType(source, R.id.home_lukuangIv, "field 'homeLukuangIv'", ImageView.class);
        target.stop_bg = Utils.findRequiredViewAsType(source, R.id.stop_bg, "field 'stop_bg'", LinearLayout.class);
        target.home_oil = Utils.findRequiredViewAsType(source, R.id.home_oil, "field 'home_oil'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the first has already nulled every field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.stopLl = null;
        target.homeSlidesearchEt = null;
        target.homeSlidesearchIv = null;
        target.homeSlidesearchLl = null;
        target.refreshRv = null;
        target.parkIv = null;
        target.parkLl = null;
        target.commonLl = null;
        target.homeSlideLl = null;
        target.homeContent = null;
        target.homeSlide = null;
        target.fv = null;
        target.homeLukuangLl = null;
        target.homeAddIv = null;
        target.homeDingweiIv = null;
        target.homeLukuangIv = null;
        target.stop_bg = null;
        target.home_oil = null;

        // Clearing target last makes the guard above trip on any later call.
        this.target = null;
    }
}
