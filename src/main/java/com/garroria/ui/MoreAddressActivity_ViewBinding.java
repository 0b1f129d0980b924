/*
 * Fills MoreAddressActivity's eighteen view fields from a layout root and clears them on unbind.
 * The constructor finds each id under source and casts it to the field's declared type. unbind
 * nulls those same eighteen fields and then drops the target, so each binding can be released only
 * once.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class MoreAddressActivity_ViewBinding<T extends MoreAddressActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. That null state is what makes a repeat
   * unbind throw.
   */
  protected T target;

  @UiThread
  public MoreAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // commonBack is looked up as ImageButton to match the activity's field type. The view under
    // common_back must be an ImageButton or a subclass, or this lookup throws, even though other
    // screens bind the same id as an ImageView.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // These lookups run in a different order from the activity's field declarations, which does
    // not matter because each assignment stands alone. A missing id fails with the quoted field
    // name in the message.
    target.moreaddressAddressTv = Utils.findRequiredViewAsType(source, R.id.moreaddress_addressTv, "field 'moreaddressAddressTv'", TextView.class);
    target.moreaddressEt = Utils.findRequiredViewAsType(source, R.id.moreaddress_Et, "field 'moreaddressEt'", EditText.class);
    target.moreaddressMobileTv = Utils.findRequiredViewAsType(source, R.id.moreaddress_mobileTv, "field 'moreaddressMobileTv'", TextView.class);
    target.moreaddressMobileEt = Utils.findRequiredViewAsType(source, R.id.moreaddress_mobileEt, "field 'moreaddressMobileEt'", EditText.class);
    target.moreaddressCoupanyTv = Utils.findRequiredViewAsType(source, R.id.moreaddress_coupanyTv, "field 'moreaddressCoupanyTv'", TextView.class);
    target.moreaddressCoupanyEt = Utils.findRequiredViewAsType(source, R.id.moreaddress_coupanyEt, "field 'moreaddressCoupanyEt'", EditText.class);
    target.moreaddressCoupanyNumTv = Utils.findRequiredViewAsType(source, R.id.moreaddress_coupanyNumTv, "field 'moreaddressCoupanyNumTv'", TextView.class);
    target.moreaddressCoupanyNumEt = Utils.findRequiredViewAsType(source, R.id.moreaddress_coupanyNumEt, "field 'moreaddressCoupanyNumEt'", EditText.class);
    target.moreaddressHintTv = Utils.findRequiredViewAsType(source, R.id.moreaddress_hintTv, "field 'moreaddressHintTv'", TextView.class);
    target.moreaddressHintEt = Utils.findRequiredViewAsType(source, R.id.moreaddress_hintEt, "field 'moreaddressHintEt'", EditText.class);
    // The activity's click handler compares clicked views against this exact reference. So the
    // submit button is whichever view this lookup finds under moreaddress_submit.
    target.moreaddressSubmit = Utils.findRequiredViewAsType(source, R.id.moreaddress_submit, "field 'moreaddressSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the end of this method nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.moreaddressAddressTv = null;
    target.moreaddressEt = null;
    target.moreaddressMobileTv = null;
    target.moreaddressMobileEt = null;
    target.moreaddressCoupanyTv = null;
    target.moreaddressCoupanyEt = null;
    target.moreaddressCoupanyNumTv = null;
    target.moreaddressCoupanyNumEt = null;
    target.moreaddressHintTv = null;
    target.moreaddressHintEt = null;
    target.moreaddressSubmit = null;

    // Dropping the target last means nothing here keeps the activity reachable after unbind.
    this.target = null;
  }
}
