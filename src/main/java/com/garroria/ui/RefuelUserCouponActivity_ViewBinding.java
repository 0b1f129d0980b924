/*
 * Connects a RefuelUserCouponActivity's @BindView fields to the views of its inflated layout and
 * clears them again through ButterKnife's Unbinder. The constructor assigns each field by looking
 * up its id in source, so a missing id or a view of another class stops binding with an exception
 * that names the field. unbind() nulls the same fields and drops the target. A second call throws
 * because target is then null.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.PullToMoreAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefuelUserCouponActivity_ViewBinding<T extends RefuelUserCouponActivity> implements Unbinder {
  /**
   * Held so unbind() can reach the activity; null once unbinding has run.
   */
  protected T target;

  @UiThread
  public RefuelUserCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string appears in the exception thrown when this id is absent from source or
    // has the wrong class.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // headIv and footerIv must be PullToMoreAnimation views in the layout, or the cast in this
    // lookup fails.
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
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

    // Cleared last so a repeated unbind() hits the null check and throws.
    this.target = null;
  }
}
