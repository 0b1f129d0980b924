/*
 * Connects a TimeDialog's seven view fields to views found under a layout root and clears them on
 * unbind. Each lookup checks the view's class and throws if the id is absent, so the layout must
 * hold all seven ids. unbind nulls the same fields and then the target, and throws if it is called
 * again.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class TimeDialog_ViewBinding<T extends TimeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public TimeDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.timeClose = Utils.findRequiredViewAsType(source, R.id.time_close, "field 'timeClose'", ImageView.class);
    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'timeTitle'", TextView.class);
    target.timeHint = Utils.findRequiredViewAsType(source, R.id.time_hint, "field 'timeHint'", TextView.class);
    target.timeAll = Utils.findRequiredViewAsType(source, R.id.time_all, "field 'timeAll'", TextView.class);
    target.timeRecy = Utils.findRequiredViewAsType(source, R.id.time_recy, "field 'timeRecy'", RecyclerView.class);
    // The view with this id must be a ConstraintLayout for the type check to pass.
    target.examineCl = Utils.findRequiredViewAsType(source, R.id.examine_cl, "field 'examineCl'", ConstraintLayout.class);
    target.examineIv = Utils.findRequiredViewAsType(source, R.id.examine_iv, "field 'examineIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeClose = null;
    target.timeTitle = null;
    target.timeHint = null;
    target.timeAll = null;
    target.timeRecy = null;
    target.examineCl = null;
    target.examineIv = null;

    // Nulled last, so a second unbind hits the guard above.
    this.target = null;
  }
}
