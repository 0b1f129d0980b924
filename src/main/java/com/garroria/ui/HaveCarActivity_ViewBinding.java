/*
 * Fills HaveCarActivity's eighteen view fields from a source view and clears them again. Six are
 * the shared header views (back, title, right icon and text, line, frame). The other twelve are
 * the havecar_* views: TextView labels with NoCopyEditText inputs for name, phone, num and price,
 * a floor TextView with its LinearLayout, a customer TextView and a submit TextView. Each lookup
 * goes through Utils.findRequiredViewAsType, so a missing id or a view of the wrong class fails at
 * binding time with the field name in the message.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.NoCopyEditText;

public class HaveCarActivity_ViewBinding<T extends HaveCarActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null once unbind has run.
   */
  protected T target;

  @UiThread
  public HaveCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.havecarNameTv = Utils.findRequiredViewAsType(source, R.id.havecar_nameTv, "field 'havecarNameTv'", TextView.class);
    // The inputs are looked up as NoCopyEditText, so the layout's havecar_*Et views must be of
    // that class or the lookup fails.
    target.havecarNameEt = Utils.findRequiredViewAsType(source, R.id.havecar_nameEt, "field 'havecarNameEt'", NoCopyEditText.class);
    target.havecarPhoneTv = Utils.findRequiredViewAsType(source, R.id.havecar_phoneTv, "field 'havecarPhoneTv'", TextView.class);
    target.havecarPhoneEt = Utils.findRequiredViewAsType(source, R.id.havecar_phoneEt, "field 'havecarPhoneEt'", NoCopyEditText.class);
    target.havecarFloorTv = Utils.findRequiredViewAsType(source, R.id.havecar_floorTv, "field 'havecarFloorTv'", TextView.class);
    // The floor entry is looked up as a LinearLayout row, unlike the other entries, which pair a
    // label with an input.
    target.havecarFloorLl = Utils.findRequiredViewAsType(source, R.id.havecar_floorLl, "field 'havecarFloorLl'", LinearLayout.class);
    target.havecarNumTv = Utils.findRequiredViewAsType(source, R.id.havecar_numTv, "field 'havecarNumTv'", TextView.class);
    target.havecarNumEt = Utils.findRequiredViewAsType(source, R.id.havecar_numEt, "field 'havecarNumEt'", NoCopyEditText.class);
    target.havecarPriceTv = Utils.findRequiredViewAsType(source, R.id.havecar_priceTv, "field 'havecarPriceTv'", TextView.class);
    target.havecarPriceEt = Utils.findRequiredViewAsType(source, R.id.havecar_priceEt, "field 'havecarPriceEt'", NoCopyEditText.class);
    target.havecarCustomerTv = Utils.findRequiredViewAsType(source, R.id.havecar_customerTv, "field 'havecarCustomerTv'", TextView.class);
    target.havecarSubmitTv = Utils.findRequiredViewAsType(source, R.id.havecar_submitTv, "field 'havecarSubmitTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.havecarNameTv = null;
    target.havecarNameEt = null;
    target.havecarPhoneTv = null;
    target.havecarPhoneEt = null;
    target.havecarFloorTv = null;
    target.havecarFloorLl = null;
    target.havecarNumTv = null;
    target.havecarNumEt = null;
    target.havecarPriceTv = null;
    target.havecarPriceEt = null;
    target.havecarCustomerTv = null;
    target.havecarSubmitTv = null;

    this.target = null;
  }
}
