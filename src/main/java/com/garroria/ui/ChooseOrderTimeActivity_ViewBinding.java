/*
 * Connects each @BindView field of ChooseOrderTimeActivity to its view. The constructor looks up
 * every id inside the given source view and assigns the result to the target's field. unbind
 * clears all those fields and the stored target, so the bindings can be cleared only once.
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
import com.garroria.utils.view.pickview.WheelView;

public class ChooseOrderTimeActivity_ViewBinding<T extends ChooseOrderTimeActivity> implements Unbinder {
  /**
   * Kept until unbind, which sets it to null so that a second unbind can be detected.
   */
  protected T target;

  @UiThread
  public ChooseOrderTimeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view with this id under source and casts it to the field's type; the
    // quoted field name goes into the error raised when the view is missing or of another type.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.tvTabPk1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_pk1, "field 'tvTabPk1'", TextView.class);
    target.tvTabPk2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_pk2, "field 'tvTabPk2'", TextView.class);
    target.inputDateMonth = Utils.findRequiredViewAsType(source, R.id.input_date_month, "field 'inputDateMonth'", TextView.class);
    target.inputDateStart = Utils.findRequiredViewAsType(source, R.id.input_date_start, "field 'inputDateStart'", TextView.class);
    target.inputDateEnd = Utils.findRequiredViewAsType(source, R.id.input_date_end, "field 'inputDateEnd'", TextView.class);
    target.inputDateLl = Utils.findRequiredViewAsType(source, R.id.input_date_ll, "field 'inputDateLl'", LinearLayout.class);
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'options2'", WheelView.class);
    target.options3 = Utils.findRequiredViewAsType(source, R.id.options3, "field 'options3'", WheelView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every field to null drops the activity's references to its views.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLeftTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.tvTabPk1 = null;
    target.tvTabPk2 = null;
    target.inputDateMonth = null;
    target.inputDateStart = null;
    target.inputDateEnd = null;
    target.inputDateLl = null;
    target.options1 = null;
    target.options2 = null;
    target.options3 = null;

    this.target = null;
  }
}
