/*
 * Binds eighteen view fields of AddBussinessActivity to views in its layout and releases them
 * afterwards. The constructor resolves each id under the source view and stores the typed view in
 * the activity. unbind nulls the same fields in the same order and then forgets the activity. The
 * fields mix camelCase and underscore names, and adding a bound view means updating both methods.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class AddBussinessActivity_ViewBinding<T extends AddBussinessActivity> implements Unbinder {
  /**
   * Null after unbind. The check at the top of unbind relies on this.
   */
  protected T target;

  @UiThread
  public AddBussinessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Here common_back must be an ImageButton, unlike screens that bind it as an ImageView. A
    // different class under this id in the layout makes the required lookup throw.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // addbussiness_name is bound as a TextView, while the floor, number, price and money views
    // below are EditText fields the user can type into.
    target.addbussinessName = Utils.findRequiredViewAsType(source, R.id.addbussiness_name, "field 'addbussinessName'", TextView.class);
    target.addbussinessTagLl = Utils.findRequiredViewAsType(source, R.id.addbussiness_tagLl, "field 'addbussinessTagLl'", LinearLayout.class);
    // Two distinct RecyclerViews are bound: the tag list here and addbussiness_rv further down.
    // They must keep different ids.
    target.addbussinessTagRv = Utils.findRequiredViewAsType(source, R.id.addbussiness_tagRv, "field 'addbussinessTagRv'", RecyclerView.class);
    target.addbussinessFloor = Utils.findRequiredViewAsType(source, R.id.addbussiness_floor, "field 'addbussinessFloor'", EditText.class);
    target.addbussinessNo = Utils.findRequiredViewAsType(source, R.id.addbussiness_no, "field 'addbussinessNo'", EditText.class);
    target.addbussinessPrice = Utils.findRequiredViewAsType(source, R.id.addbussiness_price, "field 'addbussinessPrice'", EditText.class);
    target.addbussiness_money = Utils.findRequiredViewAsType(source, R.id.addbussiness_money, "field 'addbussiness_money'", EditText.class);
    target.addbussinessSubmit = Utils.findRequiredViewAsType(source, R.id.addbussiness_submit, "field 'addbussinessSubmit'", TextView.class);
    target.addbussiness_unit = Utils.findRequiredViewAsType(source, R.id.addbussiness_unit, "field 'addbussiness_unit'", TextView.class);
    target.addbussiness_rv = Utils.findRequiredViewAsType(source, R.id.addbussiness_rv, "field 'addbussiness_rv'", RecyclerView.class);
    target.addbussiness_hint = Utils.findRequiredViewAsType(source, R.id.addbussiness_hint, "field 'addbussiness_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.addbussinessName = null;
    target.addbussinessTagLl = null;
    target.addbussinessTagRv = null;
    target.addbussinessFloor = null;
    target.addbussinessNo = null;
    target.addbussinessPrice = null;
    target.addbussiness_money = null;
    target.addbussinessSubmit = null;
    target.addbussiness_unit = null;
    target.addbussiness_rv = null;
    target.addbussiness_hint = null;

    // Dropping the reference lets the activity be collected once its views are released.
    this.target = null;
  }
}
