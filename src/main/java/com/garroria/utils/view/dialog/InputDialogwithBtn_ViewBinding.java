/*
 * Fills the five view fields of an InputDialogwithBtn from a root view, and nulls them on unbind.
 * The binding keeps a reference to the dialog until unbind runs, after which the dialog's view
 * fields are null again.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.PswInputView;

public class InputDialogwithBtn_ViewBinding<T extends InputDialogwithBtn>
    implements Unbinder {
  protected T target;

  @UiThread
  public InputDialogwithBtn_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is required and must match its class. A layout whose with_draw_password is not a
    // PswInputView, or which lacks ll_title, throws here even though llTitle is never used.
    target.withDrawClose = Utils.findRequiredViewAsType(source, R.id.with_draw_close, "field 'withDrawClose'", ImageView.class);
    target.withDrawTitle = Utils.findRequiredViewAsType(source, R.id.with_draw_title, "field 'withDrawTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.withDrawContent = Utils.findRequiredViewAsType(source, R.id.with_draw_content, "field 'withDrawContent'", TextView.class);
    target.withDrawPassword = Utils.findRequiredViewAsType(source, R.id.with_draw_password, "field 'withDrawPassword'", PswInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing. target becomes null only after every field
    // has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All five fields are cleared, the same set the constructor assigned.
    target.withDrawClose = null;
    target.withDrawTitle = null;
    target.llTitle = null;
    target.withDrawContent = null;
    target.withDrawPassword = null;

    this.target = null;
  }
}
