/*
 * Binds the five TextView fields of a navagation row holder to views found by id, and clears them
 * again on request. bind looks up each required view in source, casts it to TextView and stores it
 * on the target. It then returns an InnerUnbinder that holds the target. Calling unbind on that
 * object nulls the same five fields and drops the target, so a second call fails instead of
 * running twice.
 */
package com.welvevia.inpark.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class NavagationAdapter$NavagationViewHolder$$ViewBinder<T extends NavagationAdapter.NavagationViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup and cast passes a description naming the holder field, which the Finder uses to
   * report which binding failed.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.navagation_time, "field 'navagatioTime'");
    target.navagatioTime = (TextView) finder.castView(view, R.id.navagation_time, "field 'navagatioTime'");
    view = finder.findRequiredView(source, R.id.navagation_reason, "field 'navagationReason'");
    target.navagationReason = (TextView) finder.castView(view, R.id.navagation_reason, "field 'navagationReason'");
    view = finder.findRequiredView(source, R.id.navagation_relate_orderid, "field 'navagation_relate'");
    target.navagation_relate = (TextView) finder.castView(view, R.id.navagation_relate_orderid, "field 'navagation_relate'");
    view = finder.findRequiredView(source, R.id.navagation_status, "field 'navagationStatus'");
    target.navagationStatus = (TextView) finder.castView(view, R.id.navagation_status, "field 'navagationStatus'");
    view = finder.findRequiredView(source, R.id.navagation_jiantou, "field 'navagationJiantou'");
    target.navagationJiantou = (TextView) finder.castView(view, R.id.navagation_jiantou, "field 'navagationJiantou'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NavagationAdapter.NavagationViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag. It is nulled after the first unbind, so a
      // repeated call throws instead of touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the holder no longer references its views.
     */
    protected void unbind(T target) {
      target.navagatioTime = null;
      target.navagationReason = null;
      target.navagation_relate = null;
      target.navagationStatus = null;
      target.navagationJiantou = null;
    }
  }
}
