/*
 * Binds the activity's four required views by id into its fields and sends clicks on its two text
 * views to the activity's onClick through debouncing listeners. bind hands back an InnerUnbinder
 * that holds the two clickable views, so unbind can detach their listeners and null every bound
 * field; unbinding a second time throws.
 */
package com.welvevia.inpark.ui.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class ChangePhoneNumberActivity$$ViewBinder<T extends ChangePhoneNumberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what Butter Knife reports if this id is missing from the inflated
    // layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.et_change_phone, "field 'etChangePhone'");
    target.etChangePhone = finder.castView(view, R.id.et_change_phone, "field 'etChangePhone'");
    view = finder.findRequiredView(source, R.id.tv_Getyanzheng, "field 'tvGetyanzheng' and method 'onClick'");
    target.tvGetyanzheng = finder.castView(view, R.id.tv_Getyanzheng, "field 'tvGetyanzheng'");
    // Kept on the unbinder because unbind must clear this listener, and it cannot reach the view
    // through the target field once that field is nulled.
    unbinder.tvGetyanzhengView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still
    // pending, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_change_code, "field 'etChangeCode'");
    target.etChangeCode = finder.castView(view, R.id.et_change_code, "field 'etChangeCode'");
    view = finder.findRequiredView(source, R.id.tv_phone_affirm, "field 'tvPhoneAffirm' and method 'onClick'");
    target.tvPhoneAffirm = finder.castView(view, R.id.tv_phone_affirm, "field 'tvPhoneAffirm'");
    unbinder.tvPhoneAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return its own InnerUnbinder subclass
   * without rewriting bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChangePhoneNumberActivity> implements Unbinder {
    private T target;

    View tvGetyanzhengView;

    View tvPhoneAffirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so a repeated unbind fails fast
      // instead of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etChangePhone = null;
      // The listener is cleared through the stored view rather than the target field, so it still
      // works after the field is nulled.
      tvGetyanzhengView.setOnClickListener(null);
      target.tvGetyanzheng = null;
      target.etChangeCode = null;
      tvPhoneAffirmView.setOnClickListener(null);
      target.tvPhoneAffirm = null;
    }
  }
}
