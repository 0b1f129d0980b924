/*
 * Attaches the activity's nine view fields to views found by id in a given source view, and
 * detaches them again. The constructor resolves each id with findRequiredViewAsType, which throws
 * if the view is absent or not of the expected class, so the layout must contain all nine. unbind
 * nulls every field and then drops the activity reference, which lets it detect being called a
 * second time.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class ShowSuccessInvoiceActivity_ViewBinding<T extends ShowSuccessInvoiceActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public ShowSuccessInvoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only labels the exception raised when a view is missing or has the
    // wrong type.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.showList = Utils.findRequiredViewAsType(source, R.id.show_list, "field 'showList'", TextView.class);
    target.showWallte = Utils.findRequiredViewAsType(source, R.id.show_wallte, "field 'showWallte'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of quietly doing nothing, so each binding must be
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.showList = null;
    target.showWallte = null;

    // Cleared last, after the fields, so a later unbind call stops at the check above.
    this.target = null;
  }
}
