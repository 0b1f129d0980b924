/*
 * Fills CarDialog's four view fields by looking up their ids inside the given root view, and nulls
 * them again on unbind. findRequiredViewAsType fails if an id is absent or has another type,
 * naming the quoted field in its message.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class CarDialog_ViewBinding<T extends CarDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CarDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.carRv = Utils.findRequiredViewAsType(source, R.id.car_rv, "field 'carRv'", RecyclerView.class);
    target.carHint = Utils.findRequiredViewAsType(source, R.id.car_hint, "field 'carHint'", TextView.class);
    target.carNo = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'carNo'", TextView.class);
    target.carYes = Utils.findRequiredViewAsType(source, R.id.car_yes, "field 'carYes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: it clears target, so a second call throws IllegalStateException instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carRv = null;
    target.carHint = null;
    target.carNo = null;
    target.carYes = null;

    this.target = null;
  }
}
