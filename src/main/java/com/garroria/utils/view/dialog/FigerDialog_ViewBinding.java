/*
 * Fills the three view fields of a FigerDialog with views looked up by id in a root view, and
 * clears them again on unbind. The binding keeps a reference to the dialog until unbind runs.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class FigerDialog_ViewBinding<T extends FigerDialog>
    implements Unbinder {
  protected T target;

  @UiThread
  public FigerDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the
    // layout must contain all three views.
    target.fingerClose = Utils.findRequiredViewAsType(source, R.id.finger_close, "field 'fingerClose'", ImageView.class);
    target.fingerHint = Utils.findRequiredViewAsType(source, R.id.finger_hint, "field 'fingerHint'", TextView.class);
    target.fingerPass = Utils.findRequiredViewAsType(source, R.id.finger_pass, "field 'fingerPass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently. target is nulled last so that this check
    // can detect the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fingerClose = null;
    target.fingerHint = null;
    target.fingerPass = null;

    this.target = null;
  }
}
