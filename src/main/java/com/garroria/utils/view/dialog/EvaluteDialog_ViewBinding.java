/*
 * Links EvaluteDialog's @BindView fields to views found inside a source view, and clears those
 * links again. The constructor looks up each id and casts it to the field's type.
 * Utils.findRequiredViewAsType fails when an id is absent or has another type, and names the field
 * in its message. unbind nulls each field and then the target, so a second call throws
 * IllegalStateException.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.CustomRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluteDialog_ViewBinding<T extends EvaluteDialog> implements Unbinder {
  /**
   * The dialog whose fields are filled; unbind sets it to null.
   */
  protected T target;

  @UiThread
  public EvaluteDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.evaluteHint = Utils.findRequiredViewAsType(source, R.id.evalute_hint, "field 'evaluteHint'", TextView.class);
    target.evaluteLine = Utils.findRequiredViewAsType(source, R.id.evalute_line, "field 'evaluteLine'", TextView.class);
    target.evaluteHint1 = Utils.findRequiredViewAsType(source, R.id.evalute_hint1, "field 'evaluteHint1'", TextView.class);
    target.evaluteHint2 = Utils.findRequiredViewAsType(source, R.id.evalute_hint2, "field 'evaluteHint2'", TextView.class);
    target.evaluateRatingbar = Utils.findRequiredViewAsType(source, R.id.evaluate_ratingbar, "field 'evaluateRatingbar'", CustomRatingBar.class);
    target.evaluteHint3 = Utils.findRequiredViewAsType(source, R.id.evalute_hint3, "field 'evaluteHint3'", TextView.class);
    target.evaluteFlow = Utils.findRequiredViewAsType(source, R.id.evalute_flow, "field 'evaluteFlow'", TagFlowLayout.class);
    target.evaluteEt = Utils.findRequiredViewAsType(source, R.id.evalute_et, "field 'evaluteEt'", EditText.class);
    target.evaluteSubmit = Utils.findRequiredViewAsType(source, R.id.evalute_submit, "field 'evaluteSubmit'", TextView.class);
    target.evaluteClose = Utils.findRequiredViewAsType(source, R.id.evalute_close, "field 'evaluteClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evaluteHint = null;
    target.evaluteLine = null;
    target.evaluteHint1 = null;
    target.evaluteHint2 = null;
    target.evaluateRatingbar = null;
    target.evaluteHint3 = null;
    target.evaluteFlow = null;
    target.evaluteEt = null;
    target.evaluteSubmit = null;
    target.evaluteClose = null;

    this.target = null;
  }
}
