/*
 * Connects the shared header views plus an image and a submit view to fields of the target
 * activity, and releases them in unbind. The constructor requires each id to be present with the
 * given type; unbind nulls every bound field, then the target, and throws if called a second time.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class PurchaseFinanceActivity_ViewBinding<T extends PurchaseFinanceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PurchaseFinanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // purchase_img and purchase_submit are the only screen-specific views; purchase_submit is cast
    // to TextView, so the layout may use any TextView subclass at that id.
    target.purchaseImg = Utils.findRequiredViewAsType(source, R.id.purchase_img, "field 'purchaseImg'", ImageView.class);
    target.purchaseSubmit = Utils.findRequiredViewAsType(source, R.id.purchase_submit, "field 'purchaseSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks an unbind that already happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.purchaseImg = null;
    target.purchaseSubmit = null;

    // Cleared last so the check above trips on any later call.
    this.target = null;
  }
}
