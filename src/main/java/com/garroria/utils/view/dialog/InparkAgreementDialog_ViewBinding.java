/*
 * Fills the six view fields of an InparkAgreementDialog from a root view, and nulls them on
 * unbind.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class InparkAgreementDialog_ViewBinding<T extends InparkAgreementDialog>
    implements Unbinder {
  protected T target;

  @UiThread
  public InparkAgreementDialog_ViewBinding(T target, View source) {
    this.target = target;

    // All six lookups are required, including hint, hint3, examineCl and examineIv, which the
    // dialog itself never touches. A layout lacking any of them throws here.
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.hint2 = Utils.findRequiredViewAsType(source, R.id.hint2, "field 'hint2'", TextView.class);
    target.hint3 = Utils.findRequiredViewAsType(source, R.id.hint3, "field 'hint3'", TextView.class);
    target.inparkagreementSubmit = Utils.findRequiredViewAsType(source, R.id.inparkagreement_submit, "field 'inparkagreementSubmit'", TextView.class);
    target.examineCl = Utils.findRequiredViewAsType(source, R.id.examine_cl, "field 'examineCl'", ConstraintLayout.class);
    target.examineIv = Utils.findRequiredViewAsType(source, R.id.examine_iv, "field 'examineIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after success throws, because target was set to null at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the dialog's references to its views after unbinding.
    target.hint = null;
    target.hint2 = null;
    target.hint3 = null;
    target.inparkagreementSubmit = null;
    target.examineCl = null;
    target.examineIv = null;

    this.target = null;
  }
}
