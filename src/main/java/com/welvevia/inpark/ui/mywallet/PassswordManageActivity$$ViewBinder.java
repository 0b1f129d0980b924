/*
 * Binds the password screen's rows and divider views onto a PassswordManageActivity and sends
 * clicks on three rows to target.onClick. The set and alter rows are stored both on the activity,
 * which toggles their visibility, and on the unbinder; the find row is kept only on the unbinder.
 * unbind clears each listener and nulls the four activity fields, and may run once.
 */
package com.welvevia.inpark.ui.mywallet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class PassswordManageActivity$$ViewBinder<T extends PassswordManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both a field and a method because this one view is a bound field and a
    // click source; the text appears in any missing-view error.
    view = finder.findRequiredView(source, R.id.ll_password_set, "field 'llPasswordSet' and method 'onClick'");
    target.llPasswordSet = finder.castView(view, R.id.ll_password_set, "field 'llPasswordSet'");
    unbinder.llPasswordSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_password_set, "field 'vPasswordSet'");
    // The dividers are plain View fields, so no cast is needed.
    target.vPasswordSet = view;
    view = finder.findRequiredView(source, R.id.ll_password_alter, "field 'llPasswordAlter' and method 'onClick'");
    target.llPasswordAlter = finder.castView(view, R.id.ll_password_alter, "field 'llPasswordAlter'");
    unbinder.llPasswordAlterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_password_alter, "field 'vPasswordAlter'");
    target.vPasswordAlter = view;
    // Only the unbinder keeps this row, so that its listener can be cleared later.
    view = finder.findRequiredView(source, R.id.ll_password_find, "method 'onClick'");
    unbinder.llPasswordFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PassswordManageActivity> implements Unbinder {
    private T target;

    View llPasswordSetView;

    View llPasswordAlterView;

    View llPasswordFindView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinding already done; repeating it throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared because each one captures the activity.
      llPasswordSetView.setOnClickListener(null);
      target.llPasswordSet = null;
      target.vPasswordSet = null;
      llPasswordAlterView.setOnClickListener(null);
      target.llPasswordAlter = null;
      target.vPasswordAlter = null;
      llPasswordFindView.setOnClickListener(null);
    }
  }
}
