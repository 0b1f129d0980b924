/*
 * Wires each bound field of an ExamineDialog to its view by resource id and clears the fields
 * again on unbind. The constructor assigns all 15 fields with Utils.findRequiredViewAsType. In
 * ButterKnife that call throws when a view is missing or of the wrong type, so the layout must
 * contain every id. unbind drops the reference to the target and may be called only once.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * Keeps the target so that unbind can reach the same dialog whose fields the constructor filled.
 */
public class ExamineDialog_ViewBinding<T extends ExamineDialog> implements Unbinder {
  protected T target;

  /**
   * source is the view tree that holds the layout; the lookups below search only within it.
   */
  @UiThread
  public ExamineDialog_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when a lookup fails.
    target.examineClose = Utils.findRequiredViewAsType(source, R.id.examine_close, "field 'examineClose'", ImageView.class);
    target.examineTitle = Utils.findRequiredViewAsType(source, R.id.examine_title, "field 'examineTitle'", TextView.class);
    target.examineHint = Utils.findRequiredViewAsType(source, R.id.examine_hint, "field 'examineHint'", TextView.class);
    target.examineName = Utils.findRequiredViewAsType(source, R.id.examine_name, "field 'examineName'", EditText.class);
    target.examineLine = Utils.findRequiredViewAsType(source, R.id.examine_line, "field 'examineLine'", TextView.class);
    target.examinePhone = Utils.findRequiredViewAsType(source, R.id.examine_phone, "field 'examinePhone'", EditText.class);
    target.examineLine1 = Utils.findRequiredViewAsType(source, R.id.examine_line1, "field 'examineLine1'", TextView.class);
    target.examineAddress = Utils.findRequiredViewAsType(source, R.id.examine_address, "field 'examineAddress'", EditText.class);
    target.examineLine2 = Utils.findRequiredViewAsType(source, R.id.examine_line2, "field 'examineLine2'", TextView.class);
    target.examineAll = Utils.findRequiredViewAsType(source, R.id.examine_all, "field 'examineAll'", TextView.class);
    target.examineTemporary = Utils.findRequiredViewAsType(source, R.id.examine_temporary, "field 'examineTemporary'", TextView.class);
    target.examineHint2 = Utils.findRequiredViewAsType(source, R.id.examine_hint2, "field 'examineHint2'", TextView.class);
    target.examineHint4 = Utils.findRequiredViewAsType(source, R.id.examine_hint4, "field 'examineHint4'", TextView.class);
    target.examineCl = Utils.findRequiredViewAsType(source, R.id.examine_cl, "field 'examineCl'", ConstraintLayout.class);
    target.examineIv = Utils.findRequiredViewAsType(source, R.id.examine_iv, "field 'examineIv'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the dialog holds no views after unbinding; any later use of them raises
    // a NullPointerException.
    target.examineClose = null;
    target.examineTitle = null;
    target.examineHint = null;
    target.examineName = null;
    target.examineLine = null;
    target.examinePhone = null;
    target.examineLine1 = null;
    target.examineAddress = null;
    target.examineLine2 = null;
    target.examineAll = null;
    target.examineTemporary = null;
    target.examineHint2 = null;
    target.examineHint4 = null;
    target.examineCl = null;
    target.examineIv = null;

    // Cleared last, which makes later unbind calls fail the check above.
    this.target = null;
  }
}
