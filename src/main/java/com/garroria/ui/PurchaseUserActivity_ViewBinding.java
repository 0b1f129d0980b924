/*
 * Assigns each view field of a PurchaseUserActivity by looking its id up in a source view, and
 * sets those fields back to null on unbind. Lookups go through Utils.findRequiredViewAsType, which
 * fails when an id is missing or holds a view of a different type; the quoted field description
 * names the failing field in that error. The target reference doubles as the bound state, so
 * unbind works once and a second call throws.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class PurchaseUserActivity_ViewBinding<T extends PurchaseUserActivity> implements Unbinder {
  /**
   * Activity whose fields are assigned. It is null after unbind(), and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public PurchaseUserActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so the layout passed as source must contain each of these
    // seventeen ids with a compatible view type.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.purchaseNameTv = Utils.findRequiredViewAsType(source, R.id.purchase_nameTv, "field 'purchaseNameTv'", TextView.class);
    target.purchaseNameEt = Utils.findRequiredViewAsType(source, R.id.purchase_nameEt, "field 'purchaseNameEt'", EditText.class);
    target.purchaseNameLL = Utils.findRequiredViewAsType(source, R.id.purchase_nameLL, "field 'purchaseNameLL'", LinearLayout.class);
    target.purchasePhoneTv = Utils.findRequiredViewAsType(source, R.id.purchase_phoneTv, "field 'purchasePhoneTv'", TextView.class);
    target.purchasePhoneEt = Utils.findRequiredViewAsType(source, R.id.purchase_phoneEt, "field 'purchasePhoneEt'", EditText.class);
    target.purchasePhoneLL = Utils.findRequiredViewAsType(source, R.id.purchase_phoneLL, "field 'purchasePhoneLL'", LinearLayout.class);
    target.purchaseAddressTv = Utils.findRequiredViewAsType(source, R.id.purchase_addressTv, "field 'purchaseAddressTv'", TextView.class);
    target.purchaseAddressEt = Utils.findRequiredViewAsType(source, R.id.purchase_addressEt, "field 'purchaseAddressEt'", EditText.class);
    target.purchaseAddressLL = Utils.findRequiredViewAsType(source, R.id.purchase_addressLL, "field 'purchaseAddressLL'", LinearLayout.class);
    target.purchaseHint = Utils.findRequiredViewAsType(source, R.id.purchase_hint, "field 'purchaseHint'", TextView.class);
    // purchaseOk is looked up as a TextView, matching the field's declared type even though it
    // acts as a button.
    target.purchaseOk = Utils.findRequiredViewAsType(source, R.id.purchase_ok, "field 'purchaseOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding holds no activity
    // reference once unbinding starts.
    this.target = null;

    // Nulling each field releases the activity's references to the views, in the same order they
    // were bound.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.purchaseNameTv = null;
    target.purchaseNameEt = null;
    target.purchaseNameLL = null;
    target.purchasePhoneTv = null;
    target.purchasePhoneEt = null;
    target.purchasePhoneLL = null;
    target.purchaseAddressTv = null;
    target.purchaseAddressEt = null;
    target.purchaseAddressLL = null;
    target.purchaseHint = null;
    target.purchaseOk = null;
  }
}
