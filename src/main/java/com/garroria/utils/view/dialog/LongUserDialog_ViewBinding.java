package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * Links LongUserDialog's five TextView fields to views in a source view. The constructor looks up
 * each id and assigns it to the target's field. unbind clears those fields and the target
 * reference, and calling it a second time throws IllegalStateException.
 */
public class LongUserDialog_ViewBinding<T extends LongUserDialog> implements Unbinder {
  protected T target;

  @UiThread
  public LongUserDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // its message names the field given here.
    target.longuserName = Utils.findRequiredViewAsType(source, R.id.longuser_name, "field 'longuserName'", TextView.class);
    target.longuserType = Utils.findRequiredViewAsType(source, R.id.longuser_type, "field 'longuserType'", TextView.class);
    target.longuserHint = Utils.findRequiredViewAsType(source, R.id.longuser_hint, "field 'longuserHint'", TextView.class);
    target.longuserNo = Utils.findRequiredViewAsType(source, R.id.longuser_no, "field 'longuserNo'", TextView.class);
    target.longuserYes = Utils.findRequiredViewAsType(source, R.id.longuser_yes, "field 'longuserYes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, this guard makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.longuserName = null;
    target.longuserType = null;
    target.longuserHint = null;
    target.longuserNo = null;
    target.longuserYes = null;

    this.target = null;
  }
}
