/*
 * Connects a form screen with a name and phone entry, a list and an apply action to its layout.
 * The constructor finds each view by id under the root view and writes it into the matching field
 * on the screen. unbind() then sets those fields and its own target reference back to null, and it
 * may be called only once.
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
import com.garroria.utils.view.NoCopyEditText;

/**
 * Generic over the screen type so a subclass can reuse the binding; every assignment targets
 * fields declared on the target.
 */
public class KarmaActivity_ViewBinding<T extends KarmaActivity> implements Unbinder {
  protected T target;

  /**
   * Every id must exist under source with the stated class. Otherwise findRequiredViewAsType
   * throws with the quoted field description, and any fields bound earlier stay set.
   */
  @UiThread
  public KarmaActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Here the back control is cast to ImageView, so the layout may use ImageView or any subclass
    // of it for common_back.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.karmaName = Utils.findRequiredViewAsType(source, R.id.karma_name, "field 'karmaName'", TextView.class);
    // The name and phone inputs are the project's NoCopyEditText, so the layout must declare that
    // exact class or a subclass for both ids.
    target.karmaNameEt = Utils.findRequiredViewAsType(source, R.id.karma_name_et, "field 'karmaNameEt'", NoCopyEditText.class);
    target.applyNumberLeft = Utils.findRequiredViewAsType(source, R.id.apply_number_left, "field 'applyNumberLeft'", TextView.class);
    target.karmaPhoneEt = Utils.findRequiredViewAsType(source, R.id.karma_phone_et, "field 'karmaPhoneEt'", NoCopyEditText.class);
    target.karmaRv = Utils.findRequiredViewAsType(source, R.id.karma_rv, "field 'karmaRv'", RecyclerView.class);
    target.immeApplyParkingspace = Utils.findRequiredViewAsType(source, R.id.imme_apply_parkingspace, "field 'immeApplyParkingspace'", TextView.class);
    target.karmaNum = Utils.findRequiredViewAsType(source, R.id.karma_num, "field 'karmaNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same one-shot rule as the target field: null means already unbound, and the exception
    // rejects a second call.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor one for one; each added binding needs its null reset here too.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.karmaName = null;
    target.karmaNameEt = null;
    target.applyNumberLeft = null;
    target.karmaPhoneEt = null;
    target.karmaRv = null;
    target.immeApplyParkingspace = null;
    target.karmaNum = null;
  }
}
