/*
 * Binds ParkingSpaceFragment's 14 views to its fields and later releases them, using the same
 * construct-then-unbind pattern as the order fragment's binding. The constructor looks up refresh
 * header and footer views, the list, the parking and common rows, and the fixed header. unbind
 * nulls those fields and then the target, and a second call throws.
 */
package com.garroria.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.PullToMoreAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T may be ParkingSpaceFragment or a subclass. The protected target lets a subclass binding reach
 * the same fragment.
 */
public class ParkingSpaceFragment_ViewBinding<T extends ParkingSpaceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ParkingSpaceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both head_iv and footer_iv must be the app's PullToMoreAnimation view, not a plain
    // ImageView.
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
    // The SmartRefreshLayout from the third-party refresh library must sit at R.id.refresh.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.monthPay = Utils.findRequiredViewAsType(source, R.id.month_pay, "field 'monthPay'", TextView.class);
    target.monthCanlendar = Utils.findRequiredViewAsType(source, R.id.month_canlendar, "field 'monthCanlendar'", ImageView.class);
    target.fixHeader = Utils.findRequiredViewAsType(source, R.id.fix_header, "field 'fixHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this rejects repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.monthPay = null;
    target.monthCanlendar = null;
    target.fixHeader = null;

    // Dropped only after all view fields are cleared, so the binding keeps no path to the
    // fragment.
    this.target = null;
  }
}
