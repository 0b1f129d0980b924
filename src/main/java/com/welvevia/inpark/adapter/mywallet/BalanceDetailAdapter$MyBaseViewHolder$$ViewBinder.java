/*
 * Connects a balance-detail row holder to its three text views and later detaches them. bind looks
 * up each required view by id in the source, casts it to the field's type and stores it on the
 * holder. It then returns an unbinder that keeps the holder until unbind nulls those same fields.
 */
package com.welvevia.inpark.adapter.mywallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class BalanceDetailAdapter$MyBaseViewHolder$$ViewBinder<T extends BalanceDetailAdapter.MyBaseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the row layout,
    // so each field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_tixian_name, "field 'tvTixianName'");
    target.tvTixianName = finder.castView(view, R.id.tv_tixian_name, "field 'tvTixianName'");
    view = finder.findRequiredView(source, R.id.tv_tixian_jine, "field 'tvTixianJine'");
    target.tvTixianJine = finder.castView(view, R.id.tv_tixian_jine, "field 'tvTixianJine'");
    view = finder.findRequiredView(source, R.id.tv_tixian_time, "field 'tvTixianTime'");
    target.tvTixianTime = finder.castView(view, R.id.tv_tixian_time, "field 'tvTixianTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BalanceDetailAdapter.MyBaseViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared below, a second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTixianName = null;
      target.tvTixianJine = null;
      target.tvTixianTime = null;
    }
  }
}
