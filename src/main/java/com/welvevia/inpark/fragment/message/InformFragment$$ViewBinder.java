/*
 * Binds six views from an InformFragment layout to that fragment's fields by id and returns an
 * unbinder that clears the same fields. The bind method must run before the fields are read, and
 * each returned unbinder can unbind only once.
 */
package com.welvevia.inpark.fragment.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class InformFragment$$ViewBinder<T extends InformFragment> implements ViewBinder<T> {
  /**
   * Each view is found with findRequiredView and then cast to the field's type; the quoted string
   * names the field in the error raised when the id is absent or the view has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'ptrl'");
    target.ptrl = finder.castView(view, R.id.refresh_view, "field 'ptrl'");
    view = finder.findRequiredView(source, R.id.all_choose_ll, "field 'all_choose_ll'");
    target.all_choose_ll = finder.castView(view, R.id.all_choose_ll, "field 'all_choose_ll'");
    view = finder.findRequiredView(source, R.id.choose_bottom_rl, "field 'choose_bottom_rl'");
    target.choose_bottom_rl = finder.castView(view, R.id.choose_bottom_rl, "field 'choose_bottom_rl'");
    view = finder.findRequiredView(source, R.id.all_already_read, "field 'all_already_read'");
    target.all_already_read = finder.castView(view, R.id.all_already_read, "field 'all_already_read'");
    view = finder.findRequiredView(source, R.id.choose_delete, "field 'choose_delete'");
    target.choose_delete = finder.castView(view, R.id.choose_delete, "field 'choose_delete'");
    view = finder.findRequiredView(source, R.id.choose_message_ck, "field 'choose_message_ck'");
    target.choose_message_ck = finder.castView(view, R.id.choose_message_ck, "field 'choose_message_ck'");
    return unbinder;
  }

  /**
   * A subclass binder can override this factory to return its own unbinder that also clears fields
   * it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InformFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after clearing, so a second call hits the null check and throws instead
     * of doing nothing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the six fields that bind assigned, so the fragment no longer holds its views
     * after teardown.
     */
    protected void unbind(T target) {
      target.ptrl = null;
      target.all_choose_ll = null;
      target.choose_bottom_rl = null;
      target.all_already_read = null;
      target.choose_delete = null;
      target.choose_message_ck = null;
    }
  }
}
