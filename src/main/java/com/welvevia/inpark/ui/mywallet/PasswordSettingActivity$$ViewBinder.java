/*
 * Binds PasswordSettingActivity's new-password, repeat-password and submit views from the layout
 * by id, and forwards debounced clicks on the submit view to the activity's onClick. The returned
 * unbinder keeps the submit view so unbind can clear the three fields and detach the listener. A
 * second call to unbind throws.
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

public class PasswordSettingActivity$$ViewBinder<T extends PasswordSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_password_new, "field 'etPasswordNew'");
    target.etPasswordNew = finder.castView(view, R.id.et_password_new, "field 'etPasswordNew'");
    view = finder.findRequiredView(source, R.id.et_password_verify, "field 'etPasswordVerify'");
    target.etPasswordVerify = finder.castView(view, R.id.et_password_verify, "field 'etPasswordVerify'");
    view = finder.findRequiredView(source, R.id.tv_password_change, "field 'tvPasswordChange' and method 'onClick'");
    target.tvPasswordChange = finder.castView(view, R.id.tv_password_change, "field 'tvPasswordChange'");
    // Held in the unbinder so the listener can be detached without relying on the target's field.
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

  protected static class InnerUnbinder<T extends PasswordSettingActivity> implements Unbinder {
    private T target;

    View tvPasswordChangeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks the bindings as released, which makes the null check above reject
      // any repeated call.
      target = null;
    }

    protected void unbind(T target) {
      target.etPasswordNew = null;
      target.etPasswordVerify = null;
      // Detaching the listener drops its captured target reference.
      tvPasswordChangeView.setOnClickListener(null);
      target.tvPasswordChange = null;
    }
  }
}
