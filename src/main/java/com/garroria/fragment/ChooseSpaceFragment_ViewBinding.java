/*
 * ButterKnife Unbinder that fills twelve view fields of a ChooseSpaceFragment, or a subclass, from
 * an inflated view and later clears them. The constructor must run once the layout exists, and
 * unbind must run once when those views go away. The target reference carries state from the first
 * call to the second.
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

public class ChooseSpaceFragment_ViewBinding<T extends ChooseSpaceFragment> implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind checks it for null to spot a second
   * call.
   */
  protected T target;

  /**
   * Looks up each view under source by id and assigns it straight to the target's field. Those
   * fields must therefore be reachable from this package and declared with the listed types. A
   * missing id, or a view of another type, makes findRequiredViewAsType throw, and the quoted
   * field name goes into that error message.
   */
  @UiThread
  public ChooseSpaceFragment_ViewBinding(T target, View source) {
    this.target = target;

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
    // hintTv is bound to the view whose id is hint, not to an id named after the field.
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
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
    target.hintTv = null;

    // Clearing target last is what makes the guard above fire on a repeat call.
    this.target = null;
  }
}
