/*
 * Binds ChooseOrderActivity's title-bar views, its tab strip and its pager to the views found by
 * id under a source view, and clears them again in unbind. These fields stay null until the
 * constructor has run. unbind succeeds only once, because it drops the target reference as its
 * last step.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.garroria.R;

/**
 * T lets the binding serve ChooseOrderActivity or any subclass, writing the fields straight onto
 * that instance.
 */
public class ChooseOrderActivity_ViewBinding<T extends ChooseOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the nine lookups throws if its id is missing under source or the view has another
   * type. For example, a layout without common_leftTv fails here before any field after it is
   * assigned.
   */
  @UiThread
  public ChooseOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.chooseorderTab = Utils.findRequiredViewAsType(source, R.id.chooseorder_tab, "field 'chooseorderTab'", CommonTabLayout.class);
    target.chooseorderVp = Utils.findRequiredViewAsType(source, R.id.chooseorder_vp, "field 'chooseorderVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    // The tab strip and pager are released along with the title-bar views. Any listener
    // registration the activity made on them is left untouched.
    target.chooseorderTab = null;
    target.chooseorderVp = null;

    // Dropping the reference ends this binding; the activity's fields have already been nulled
    // above.
    this.target = null;
  }
}
