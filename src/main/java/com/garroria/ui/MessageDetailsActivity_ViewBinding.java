/*
 * Connects MessageDetailsActivity's view fields to the views of an inflated layout, then releases
 * them. The constructor finds sixteen views by resource id under the given root and stores each on
 * the target, cast to that field's type. unbind clears the same sixteen fields and then the
 * target, so each binding can be released only once.
 */
package com.garroria.ui;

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

public class MessageDetailsActivity_ViewBinding<T extends MessageDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null at the end of unbind, and that null is
   * how a second unbind call is detected.
   */
  protected T target;

  @UiThread
  public MessageDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result. If the view is absent or of the
    // wrong type, the library throws, and the quoted text names the field in that error. So a
    // layout that lacks any of these ids fails at bind time, not later with a null field.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.messagePb = Utils.findRequiredViewAsType(source, R.id.message_pb, "field 'messagePb'", FrameLayout.class);
    target.refreshRv = Utils.findRequiredViewAsType(source, R.id.refresh_rv, "field 'refreshRv'", RecyclerView.class);
    target.parkIv = Utils.findRequiredViewAsType(source, R.id.park_iv, "field 'parkIv'", ImageView.class);
    target.parkLl = Utils.findRequiredViewAsType(source, R.id.park_ll, "field 'parkLl'", LinearLayout.class);
    target.commonLl = Utils.findRequiredViewAsType(source, R.id.common_ll, "field 'commonLl'", LinearLayout.class);
    // The view under footer_iv must be a PullToMoreAnimation or a subclass of it, or this cast
    // fails.
    target.footerIv = Utils.findRequiredViewAsType(source, R.id.footer_iv, "field 'footerIv'", PullToMoreAnimation.class);
    target.footerTv = Utils.findRequiredViewAsType(source, R.id.footer_tv, "field 'footerTv'", TextView.class);
    target.footerFl = Utils.findRequiredViewAsType(source, R.id.footer_fl, "field 'footerFl'", FrameLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the first call ends by nulling this.target, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.messagePb = null;
    target.refreshRv = null;
    target.parkIv = null;
    target.parkLl = null;
    target.commonLl = null;
    target.footerIv = null;
    target.footerTv = null;
    target.footerFl = null;
    target.refresh = null;

    // This is cleared last, so the binding stops referencing the activity and any later unbind
    // fails the check above.
    this.target = null;
  }
}
