/*
 * Wires the views of StopCarActivity's layout into that activity's fields and later clears them,
 * following ButterKnife's Unbinder contract. The constructor looks up each id inside source and
 * stores the cast view straight into the target's package-visible field. unbind nulls the same
 * sixteen fields and then drops target. Construction must come before unbind, and unbind can run
 * only once: a second call finds target null and throws.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class StopCarActivity_ViewBinding<T extends StopCarActivity> implements Unbinder {
  /**
   * Held from construction until the end of unbind and null afterwards, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Each lookup throws if source lacks the id or the view there is not of the given class, with
   * the quoted field name in the message. A layout missing any of these ids therefore fails here
   * at once rather than on first use.
   */
  @UiThread
  public StopCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // The next eight lookups bind four RelativeLayout and CheckBox pairs that share an id prefix,
    // the box id ending in _cb.
    target.stopcarBussinessCb = Utils.findRequiredViewAsType(source, R.id.stopcar_bussiness_cb, "field 'stopcarBussinessCb'", CheckBox.class);
    target.stopcarBussiness = Utils.findRequiredViewAsType(source, R.id.stopcar_bussiness, "field 'stopcarBussiness'", RelativeLayout.class);
    target.stopcarParklotCb = Utils.findRequiredViewAsType(source, R.id.stopcar_parklot_cb, "field 'stopcarParklotCb'", CheckBox.class);
    target.stopcarParklot = Utils.findRequiredViewAsType(source, R.id.stopcar_parklot, "field 'stopcarParklot'", RelativeLayout.class);
    target.stopcarUseYCb = Utils.findRequiredViewAsType(source, R.id.stopcar_useY_cb, "field 'stopcarUseYCb'", CheckBox.class);
    target.stopcarUseY = Utils.findRequiredViewAsType(source, R.id.stopcar_useY, "field 'stopcarUseY'", RelativeLayout.class);
    target.stopcarUseNCb = Utils.findRequiredViewAsType(source, R.id.stopcar_useN_cb, "field 'stopcarUseNCb'", CheckBox.class);
    target.stopcarUseN = Utils.findRequiredViewAsType(source, R.id.stopcar_useN, "field 'stopcarUseN'", RelativeLayout.class);
    target.stopcarRv = Utils.findRequiredViewAsType(source, R.id.stopcar_rv, "field 'stopcarRv'", RecyclerView.class);
    target.stopcarSubmit = Utils.findRequiredViewAsType(source, R.id.stopcar_submit, "field 'stopcarSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.stopcarBussinessCb = null;
    target.stopcarBussiness = null;
    target.stopcarParklotCb = null;
    target.stopcarParklot = null;
    target.stopcarUseYCb = null;
    target.stopcarUseY = null;
    target.stopcarUseNCb = null;
    target.stopcarUseN = null;
    target.stopcarRv = null;
    target.stopcarSubmit = null;

    // Dropping the reference last stops the binding from keeping the activity reachable, and it
    // arms the guard above.
    this.target = null;
  }
}
