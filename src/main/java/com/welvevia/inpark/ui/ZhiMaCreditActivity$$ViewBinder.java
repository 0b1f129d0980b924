/*
 * Binds the credit screen's five views into fields of the activity, and later clears those fields
 * again. bind looks up each view by its id in the source, casts it to the field's type and assigns
 * it. It then returns an unbinder that holds the target. Calling unbind on that unbinder sets the
 * same five fields to null and drops the target, so a second unbind call fails.
 */
package com.welvevia.inpark.ui;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class ZhiMaCreditActivity$$ViewBinder<T extends ZhiMaCreditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. Because createUnbinder is protected, a subclass
    // can return its own InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and castView fails when the
    // view is of the wrong type. In both cases the quoted field description appears in the error
    // message.
    view = (View) finder.findRequiredView(source, R.id.credit_zhima_bt, "field 'credit_zhima_bt'");
    target.credit_zhima_bt = (Button) finder.castView(view, R.id.credit_zhima_bt, "field 'credit_zhima_bt'");
    view = (View) finder.findRequiredView(source, R.id.zhima_number_ll, "field 'zhima_number_ll'");
    target.zhima_number_ll = (LinearLayout) finder.castView(view, R.id.zhima_number_ll, "field 'zhima_number_ll'");
    view = (View) finder.findRequiredView(source, R.id.zhima_number, "field 'zhima_number'");
    target.zhima_number = (TextView) finder.castView(view, R.id.zhima_number, "field 'zhima_number'");
    view = (View) finder.findRequiredView(source, R.id.zhima_xiaoqu_gv, "field 'zhima_xiaoqu_gv'");
    target.zhima_xiaoqu_gv = (GridView) finder.castView(view, R.id.zhima_xiaoqu_gv, "field 'zhima_xiaoqu_gv'");
    view = (View) finder.findRequiredView(source, R.id.zhima_emppty_view, "field 'zhima_emppty_view'");
    target.zhima_emppty_view = (LinearLayout) finder.castView(view, R.id.zhima_emppty_view, "field 'zhima_emppty_view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ZhiMaCreditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws instead of quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after its fields are cleared, so the unbinder no longer keeps
      // the activity reachable.
      target = null;
    }

    protected void unbind(T target) {
      target.credit_zhima_bt = null;
      target.zhima_number_ll = null;
      target.zhima_number = null;
      target.zhima_xiaoqu_gv = null;
      target.zhima_emppty_view = null;
    }
  }
}
