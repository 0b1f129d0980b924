/*
 * Wires PasswordChangeActivity's four views from the inflated layout into its fields, and routes
 * clicks on the change button through a debouncing listener to the activity's onClick. bind looks
 * up each required view by id, casts it, stores it, and keeps the button view in the unbinder it
 * returns. Calling unbind later clears the same fields and removes the listener, and it may be
 * called only once.
 */
package com.welvevia.inpark.ui.mywallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class PasswordChangeActivity$$ViewBinder<T extends PasswordChangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_password_old, "field 'etPasswordOld'");
    target.etPasswordOld = finder.castView(view, R.id.et_password_old, "field 'etPasswordOld'");
    view = finder.findRequiredView(source, R.id.et_password_new, "field 'etPasswordNew'");
    target.etPasswordNew = finder.castView(view, R.id.et_password_new, "field 'etPasswordNew'");
    view = finder.findRequiredView(source, R.id.et_password_verify, "field 'etPasswordVerify'");
    target.etPasswordVerify = finder.castView(view, R.id.et_password_verify, "field 'etPasswordVerify'");
    view = finder.findRequiredView(source, R.id.tv_password_change, "field 'tvPasswordChange' and method 'onClick'");
    target.tvPasswordChange = finder.castView(view, R.id.tv_password_change, "field 'tvPasswordChange'");
    // Kept in the unbinder so unbind can detach the click listener without going through the
    // target's field.
    unbinder.tvPasswordChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PasswordChangeActivity> implements Unbinder {
    private T target;

    View tvPasswordChangeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and fails here, so callers must unbind exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etPasswordOld = null;
      target.etPasswordNew = null;
      target.etPasswordVerify = null;
      // Removing the listener drops its captured reference to target.
      tvPasswordChangeView.setOnClickListener(null);
      target.tvPasswordChange = null;
    }
  }
}
