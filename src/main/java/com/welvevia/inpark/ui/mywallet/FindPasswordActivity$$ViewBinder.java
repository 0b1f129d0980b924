/*
 * Binds the four views of the find-password screen to the activity's fields by resource id, and
 * sends clicks on the send-code and confirm views to the activity's one onClick handler. bind runs
 * once per target and returns an unbinder that keeps the two clickable views. Its unbind detaches
 * their listeners and nulls the fields. A second unbind throws, because the first one clears the
 * target reference.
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

public class FindPasswordActivity$$ViewBinder<T extends com.welvevia.inpark.ui.mywallet.FindPasswordActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and each description string names
   * the field and method so that the failure shows which binding broke.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_edit_phone, "field 'etEditPhone'");
    target.etEditPhone = finder.castView(view, R.id.et_edit_phone, "field 'etEditPhone'");
    view = finder.findRequiredView(source, R.id.et_edit_qrcode, "field 'etEditQrcode'");
    target.etEditQrcode = finder.castView(view, R.id.et_edit_qrcode, "field 'etEditQrcode'");
    view = finder.findRequiredView(source, R.id.tv_get_qrcode, "field 'tvGetQrcode' and method 'onClick'");
    target.tvGetQrcode = finder.castView(view, R.id.tv_get_qrcode, "field 'tvGetQrcode'");
    // The view is stored on the unbinder so that unbind can still reach it to clear its listener.
    unbinder.getQrcodeView = view;
    // Both clickable views share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_password_change, "field 'tvPasswordChange' and method 'onClick'");
    target.tvPasswordChange = finder.castView(view, R.id.tv_password_change, "field 'tvPasswordChange'");
    unbinder.passwordChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can return an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.welvevia.inpark.ui.mywallet.FindPasswordActivity> implements Unbinder {
    private T target;

    View getQrcodeView;

    View passwordChangeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being final, this always runs the null guard before the per-field clearing and drops the
     * target afterwards, so a repeat call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, through the views held on the unbinder
     * rather than through the target.
     */
    protected void unbind(T target) {
      target.etEditPhone = null;
      target.etEditQrcode = null;
      getQrcodeView.setOnClickListener(null);
      target.tvGetQrcode = null;
      passwordChangeView.setOnClickListener(null);
      target.tvPasswordChange = null;
    }
  }
}
