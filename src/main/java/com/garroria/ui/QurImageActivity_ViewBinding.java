/*
 * Assigns each view field of a QurImageActivity by looking its id up in a source view, and clears
 * them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails when the id
 * is missing or the view has another type. Nulling target before clearing the fields makes unbind
 * single-use.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class QurImageActivity_ViewBinding<T extends QurImageActivity> implements Unbinder {
  /**
   * Activity being bound. It is null after unbind(), which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public QurImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // qurIv must be a CircleImageView in the layout, because that is the type this lookup
    // requires.
    target.qurIv = Utils.findRequiredViewAsType(source, R.id.qur_iv, "field 'qurIv'", CircleImageView.class);
    target.qurName = Utils.findRequiredViewAsType(source, R.id.qur_name, "field 'qurName'", TextView.class);
    target.qurPhone = Utils.findRequiredViewAsType(source, R.id.qur_phone, "field 'qurPhone'", TextView.class);
    target.qurImg = Utils.findRequiredViewAsType(source, R.id.qur_img, "field 'qurImg'", ImageView.class);
    // qur_root keeps its underscore name, so the error text names "qur_root".
    target.qur_root = Utils.findRequiredViewAsType(source, R.id.qur_root, "field 'qur_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeating unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the activity's references to its views after unbinding.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.qurIv = null;
    target.qurName = null;
    target.qurPhone = null;
    target.qurImg = null;
    target.qur_root = null;
  }
}
