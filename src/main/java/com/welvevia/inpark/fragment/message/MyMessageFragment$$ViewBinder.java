/*
 * Attaches the six view fields of a MyMessageFragment to views looked up by id in the given
 * source, and returns an Unbinder that later clears those same fields. Every lookup is required,
 * so a layout missing any of these ids, or holding a view of the wrong type, fails during bind
 * rather than leaving a null field.
 */
package com.welvevia.inpark.fragment.message;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class MyMessageFragment$$ViewBinder<T extends MyMessageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass of this binder can return its own
    // InnerUnbinder subclass that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description only names the field in the error message raised when the id is
    // absent; castView then checks the found view against the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'ptrl'");
    target.ptrl = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'ptrl'");
    view = (View) finder.findRequiredView(source, R.id.all_choose_ll, "field 'all_choose_ll'");
    target.all_choose_ll = (LinearLayout) finder.castView(view, R.id.all_choose_ll, "field 'all_choose_ll'");
    view = (View) finder.findRequiredView(source, R.id.choose_bottom_rl, "field 'choose_bottom_rl'");
    target.choose_bottom_rl = (RelativeLayout) finder.castView(view, R.id.choose_bottom_rl, "field 'choose_bottom_rl'");
    view = (View) finder.findRequiredView(source, R.id.all_already_read, "field 'all_already_read'");
    target.all_already_read = (TextView) finder.castView(view, R.id.all_already_read, "field 'all_already_read'");
    view = (View) finder.findRequiredView(source, R.id.choose_delete, "field 'choose_delete'");
    target.choose_delete = (TextView) finder.castView(view, R.id.choose_delete, "field 'choose_delete'");
    view = (View) finder.findRequiredView(source, R.id.choose_message_ck, "field 'choose_message_ck'");
    target.choose_message_ck = (CheckBox) finder.castView(view, R.id.choose_message_ck, "field 'choose_message_ck'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.welvevia.inpark.fragment.message.MyMessageFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null after clearing, so a second call reaches this check and throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind assigned, so the fragment stops holding references to
     * the inflated views.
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
