/*
 * Binds OccupiedActivity's nine view fields by resource id and clears them again on unbind. Each
 * lookup must find a view of the given type under source, or binding fails with the quoted field
 * name. unbind nulls the nine fields and then the target, and a second unbind throws.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class OccupiedActivity_ViewBinding<T extends OccupiedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OccupiedActivity_ViewBinding(T target, View source) {
    this.target = target;

    // No commonLeftTv is looked up here, unlike in the message and address bindings, so this
    // screen's layout does not need that id.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.occupiedRv = Utils.findRequiredViewAsType(source, R.id.occupied_rv, "field 'occupiedRv'", RecyclerView.class);
    target.occupiedEt = Utils.findRequiredViewAsType(source, R.id.occupied_et, "field 'occupiedEt'", EditText.class);
    // Bound as a TextView, so the view under occupied_submit may be a TextView or any subclass of
    // it.
    target.occupiedSubmit = Utils.findRequiredViewAsType(source, R.id.occupied_submit, "field 'occupiedSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The end of this method sets target to null, so reaching here with null means unbind already
    // ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.occupiedRv = null;
    target.occupiedEt = null;
    target.occupiedSubmit = null;

    this.target = null;
  }
}
