/*
 * Binds the SecondAppointActivity layout to that activity's view fields through ButterKnife, and
 * clears those fields again. The constructor looks up each id under source and stores the view in
 * the matching field of target. unbind sets every one of those fields back to null. Construction
 * comes first, and unbind works only once, because a second call finds target cleared and throws.
 * Every field bound in the constructor is nulled in unbind, so the two lists must change together
 * when a view is added or removed.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garroria.R;
import com.garroria.utils.view.PersonLayout;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.SlidePaneLayout;
import com.garroria.utils.view.horizontal.MyHorizontalView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over T so the same binding serves SecondAppointActivity and any subclass, whose fields
 * it writes directly.
 */
public class SecondAppointActivity_ViewBinding<T extends SecondAppointActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to tell that the bindings were
     * already cleared.
     */
    protected T target;

    /**
     * Must run on the main thread, after the layout holding every id below has been inflated into
     * source.
     */
    @UiThread
    public SecondAppointActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is absent under source or
        // its view is not of the given class. The quoted field description appears in that
        // message, so a renamed field needs its string renamed too.
        target.optionMapview = Utils.findRequiredViewAsType(source, R.id.option_mapview, "field 'optionMapview'", MapView.class);
        target.optionArrow = Utils.findRequiredViewAsType(source, R.id.option_arrow, "field 'optionArrow'", TextView.class);
        target.stickyIv = Utils.findRequiredViewAsType(source, R.id.sticky_iv, "field 'stickyIv'", RoundedImageView.class);
        target.stickyName = Utils.findRequiredViewAsType(source, R.id.sticky_name, "field 'stickyName'", TextView.class);
        target.stickyAddress = Utils.findRequiredViewAsType(source, R.id.sticky_address, "field 'stickyAddress'", TextView.class);
        target.stickyCount = Utils.findRequiredViewAsType(source, R.id.sticky_count, "field 'stickyCount'", TextView.class);
        target.stickyUnit = Utils.findRequiredViewAsType(source, R.id.sticky_unit, "field 'stickyUnit'", TextView.class);
        target.stickyNavi = Utils.findRequiredViewAsType(source, R.id.sticky_navi, "field 'stickyNavi'", ImageView.class);
        target.stickyDiscount = Utils.findRequiredViewAsType(source, R.id.sticky_discount, "field 'stickyDiscount'", TextView.class);
        target.optionExpandHint = Utils.findRequiredViewAsType(source, R.id.option_expand_hint, "field 'optionExpandHint'", TextView.class);
        target.optionExpandContainer = Utils.findRequiredViewAsType(source, R.id.option_expandContainer, "field 'optionExpandContainer'", LinearLayout.class);
        target.optionExpand = Utils.findRequiredViewAsType(source, R.id.option_expand, "field 'optionExpand'", PersonLayout.class);
        // Looked up with findRequiredView and no class check, so optionLine accepts a view of any
        // type in the layout.
        target.optionLine = Utils.findRequiredView(source, R.id.option_line, "field 'optionLine'");
        target.optionToolbar = Utils.findRequiredViewAsType(source, R.id.option_toolbar, "field 'optionToolbar'", CollapsingToolbarLayout.class);
        target.optionHv = Utils.findRequiredViewAsType(source, R.id.option_hv, "field 'optionHv'", MyHorizontalView.class);
        target.optionAppbar = Utils.findRequiredViewAsType(source, R.id.option_appbar, "field 'optionAppbar'", AppBarLayout.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", PullToMoreAnimation.class);
        target.headTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'headTv'", TextView.class);
        target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", FrameLayout.class);
        // Checked against RecyclerView, so a layout that swaps in another view class fails here at
        // bind time rather than at first use.
        target.refreshRv = Utils.findRequiredViewAsType(source, R.id.refresh_rv, "field 'refreshRv'", RecyclerView.class);
        target.parkIv = Utils.findRequiredViewAsType(source, R.id.park_iv, "field 'parkIv'", ImageView.class);
        // parkLl is the panel that the space-list subscribers make visible when the list is empty,
        // the request fails or the reply code is not handled.
        target.parkLl = Utils.findRequiredViewAsType(source, R.id.park_ll, "field 'parkLl'", LinearLayout.class);
        target.footerIv = Utils.findRequiredViewAsType(source, R.id.footer_iv, "field 'footerIv'", PullToMoreAnimation.class);
        target.footerTv = Utils.findRequiredViewAsType(source, R.id.footer_tv, "field 'footerTv'", TextView.class);
        target.footerFl = Utils.findRequiredViewAsType(source, R.id.footer_fl, "field 'footerFl'", FrameLayout.class);
        // refresh is checked against SmartRefreshLayout; the header and footer views bound around
        // it are separate fields with their own ids.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.optionCl = Utils.findRequiredViewAsType(source, R.id.option_cl, "field 'optionCl'", CoordinatorLayout.class);
        target.optionSlide = Utils.findRequiredViewAsType(source, R.id.option_slide, "field 'optionSlide'", SlidePaneLayout.class);
        target.appoint_ll = Utils.findRequiredViewAsType(source, R.id.appoint_ll, "field 'appoint_ll'", CardView.class);
        target.appoint_back = Utils.findRequiredViewAsType(source, R.id.appoint_back, "field 'appoint_back'", ImageView.class);
        target.option_cancle = Utils.findRequiredViewAsType(source, R.id.option_cancle, "field 'option_cancle'", TextView.class);
        target.option_appoint = Utils.findRequiredViewAsType(source, R.id.option_appoint, "field 'option_appoint'", TextView.class);
        target.appoint_map = Utils.findRequiredViewAsType(source, R.id.appoint_map, "field 'appoint_map'", LinearLayout.class);
        target.stop_ll = Utils.findRequiredViewAsType(source, R.id.stop_ll, "field 'stop_ll'", TextView.class);
        target.option_carnum = Utils.findRequiredViewAsType(source, R.id.option_carnum, "field 'option_carnum'", TextView.class);
        target.appoint_downLl = Utils.findRequiredViewAsType(source, R.id.appoint_downLl, "field 'appoint_downLl'", LinearLayout.class);
        target.appoint_downIv = Utils.findRequiredViewAsType(source, R.id.appoint_downIv, "field 'appoint_downIv'", ImageView.class);
        // The field Line is bound from R.id.item_home, not from an id matching its name, so
        // searching the layout for this view needs item_home.
        target.Line = Utils.findRequiredViewAsType(source, R.id.item_home, "field 'Line'", TextView.class);
        // checkLl, checkIv and checkTv likewise come from appoint_check ids rather than ids named
        // after the fields.
        target.checkLl = Utils.findRequiredViewAsType(source, R.id.appoint_check, "field 'checkLl'", LinearLayout.class);
        target.checkIv = Utils.findRequiredViewAsType(source, R.id.appoint_checkIv, "field 'checkIv'", ImageView.class);
        target.checkTv = Utils.findRequiredViewAsType(source, R.id.appoint_checkTv, "field 'checkTv'", TextView.class);
        target.sticky_ll = Utils.findRequiredViewAsType(source, R.id.sticky_ll, "field 'sticky_ll'", LinearLayout.class);
        target.sticky_businessnum = Utils.findRequiredViewAsType(source, R.id.sticky_businessnum, "field 'sticky_businessnum'", TextView.class);
        target.sticky_businesshint = Utils.findRequiredViewAsType(source, R.id.sticky_businesshint, "field 'sticky_businesshint'", TextView.class);
        target.sticky_businesshint1 = Utils.findRequiredViewAsType(source, R.id.sticky_businesshint1, "field 'sticky_businesshint1'", TextView.class);
        target.sticky_status = Utils.findRequiredViewAsType(source, R.id.sticky_status, "field 'sticky_status'", TextView.class);
        target.appoint_hint = Utils.findRequiredViewAsType(source, R.id.appoint_hint, "field 'appoint_hint'", TextView.class);
        target.stickcarDx = Utils.findRequiredViewAsType(source, R.id.stickcar_dx, "field 'stickcarDx'", TextView.class);
        // Last binding; a new view field needs a lookup here and a matching null assignment in
        // unbind.
        target.appoint_carnum = Utils.findRequiredViewAsType(source, R.id.appoint_carnum, "field 'appoint_carnum'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and every write below use one reference.
        T target = this.target;
        // A second call fails here instead of writing nulls into the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field stops the activity from keeping references to its views after
        // unbinding, and later use of a field fails with NullPointerException.
        target.optionMapview = null;
        target.optionArrow = null;
        target.stickyIv = null;
        target.stickyName = null;
        target.stickyAddress = null;
        target.stickyCount = null;
        target.stickyUnit = null;
        target.stickyNavi = null;
        target.stickyDiscount = null;
        target.optionExpandHint = null;
        target.optionExpandContainer = null;
        target.optionExpand = null;
        target.optionLine = null;
        target.optionToolbar = null;
        target.optionHv = null;
        target.optionAppbar = null;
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
        target.optionCl = null;
        target.optionSlide = null;
        target.appoint_ll = null;
        target.appoint_back = null;
        target.option_cancle = null;
        target.option_appoint = null;
        target.appoint_map = null;
        target.stop_ll = null;
        target.option_carnum = null;
        target.appoint_downLl = null;
        target.appoint_downIv = null;
        // Line is cleared here too, matching its item_home binding in the constructor.
        target.Line = null;
        target.checkLl = null;
        target.checkIv = null;
        target.checkTv = null;
        target.sticky_ll = null;
        target.sticky_businessnum = null;
        target.sticky_businesshint = null;
        target.sticky_businesshint1 = null;
        target.sticky_status = null;
        target.appoint_hint = null;
        target.stickcarDx = null;
        target.appoint_carnum = null;

        // Set last, so the guard above trips on any later unbind call.
        this.target = null;
    }
}
