/*
 * Connects an EncourageDialog's two TextView fields to views found by id in a source view, and
 * releases them again. The constructor fills the fields, while unbind nulls them and drops the
 * target. A second call to unbind throws IllegalStateException.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class EncourageDialog_ViewBinding<T extends EncourageDialog> implements Unbinder {
  protected T target;

  @UiThread
  public EncourageDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup fails if a view with this id is missing from source or is not a TextView.
    target.encouraeYes = Utils.findRequiredViewAsType(source, R.id.encourae_yes, "field 'encouraeYes'", TextView.class);
    target.encouraeNo = Utils.findRequiredViewAsType(source, R.id.encourae_no, "field 'encouraeNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.encouraeYes = null;
    target.encouraeNo = null;

    // Clearing target is what makes a repeated unbind throw.
    this.target = null;
  }
}
