/*
 * Binds the nine view fields of EvaluateDialog to views in its layout and later clears them. bind
 * looks up each id through the Finder, casts the view to the field's type and stores it on the
 * target. It then returns an InnerUnbinder holding that target. Calling unbind on it sets the same
 * nine fields back to null, and a second call fails because the unbinder drops its target after
 * the first.
 */
package com.welvevia.inpark.widget.customdialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.widget.customview.CustomRatingBar;

public class EvaluateDialog$$ViewBinder<T extends EvaluateDialog> implements ViewBinder<T> {
  /**
   * Each view is required: findRequiredView fails when the id is absent from the inflated layout,
   * and castView fails when the view's class doesn't match the field. A layout change that drops
   * or retypes one of these ids therefore breaks binding at runtime.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.evaluate_close, "field 'evaluate_close'");
    target.evaluate_close = (ImageView) finder.castView(view, R.id.evaluate_close, "field 'evaluate_close'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_ll, "field 'evaluate_ll'");
    target.evaluate_ll = (LinearLayout) finder.castView(view, R.id.evaluate_ll, "field 'evaluate_ll'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_number, "field 'evaluate_number'");
    target.evaluate_number = (TextView) finder.castView(view, R.id.evaluate_number, "field 'evaluate_number'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_ratingbar, "field 'evaluate_ratingbar'");
    target.evaluate_ratingbar = (CustomRatingBar) finder.castView(view, R.id.evaluate_ratingbar, "field 'evaluate_ratingbar'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_word, "field 'evaluate_word'");
    target.evaluate_word = (EditText) finder.castView(view, R.id.evaluate_word, "field 'evaluate_word'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_tv_star, "field 'evaluate_tv_star'");
    target.evaluate_tv_star = (TextView) finder.castView(view, R.id.evaluate_tv_star, "field 'evaluate_tv_star'");
    view = (View) finder.findRequiredView(source, R.id.submit_evaluate, "field 'submit_evaluate'");
    target.submit_evaluate = (Button) finder.castView(view, R.id.submit_evaluate, "field 'submit_evaluate'");
    view = (View) finder.findRequiredView(source, R.id.thank_ll, "field 'thank_ll'");
    target.thank_ll = (LinearLayout) finder.castView(view, R.id.thank_ll, "field 'thank_ll'");
    view = (View) finder.findRequiredView(source, R.id.pingjia_progress, "field 'pingjia_progress'");
    target.pingjia_progress = (ProgressBar) finder.castView(view, R.id.pingjia_progress, "field 'pingjia_progress'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so that a binder for a subclass can override it and return
   * its own InnerUnbinder, which can then clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EvaluateDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so this check stops the fields from being cleared
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror the field list in bind; a field that is bound there but not cleared here keeps
     * its view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.evaluate_close = null;
      target.evaluate_ll = null;
      target.evaluate_number = null;
      target.evaluate_ratingbar = null;
      target.evaluate_word = null;
      target.evaluate_tv_star = null;
      target.submit_evaluate = null;
      target.thank_ll = null;
      target.pingjia_progress = null;
    }
  }
}
