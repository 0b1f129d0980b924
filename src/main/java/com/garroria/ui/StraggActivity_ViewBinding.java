/*
 * Binds StraggActivity's nine view fields from a layout and clears them again, following
 * ButterKnife's Unbinder contract. The constructor fills the target's fields by id. unbind nulls
 * those fields and then drops target, so a second unbind throws.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.MyClearEt;

import org.angmarch.views.NiceSpinner;

public class StraggActivity_ViewBinding<T extends StraggActivity> implements Unbinder {
  /**
   * Non-null exactly from construction until the end of unbind.
   */
  protected T target;

  /**
   * A missing id, or a view of another class under it, makes the lookup throw at once with the
   * field named, instead of leaving a null to fail later.
   */
  @UiThread
  public StraggActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // The text field and the spinner are custom view classes. The layout must declare these exact
    // types under these ids for the cast to succeed.
    target.straggEt = Utils.findRequiredViewAsType(source, R.id.stragg_et, "field 'straggEt'", MyClearEt.class);
    target.straggSp = Utils.findRequiredViewAsType(source, R.id.stragg_sp, "field 'straggSp'", NiceSpinner.class);
    target.straggRv = Utils.findRequiredViewAsType(source, R.id.stragg_rv, "field 'straggRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a repeated unbind, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.straggEt = null;
    target.straggSp = null;
    target.straggRv = null;

    // Clearing target last releases the activity and arms the guard above.
    this.target = null;
  }
}
