/*
 * Binds three views of the ChoosedSpaceMapActivity layout to its fields by id, and returns an
 * Unbinder that later clears them. bind looks up each view with findRequiredView and casts it to
 * the field's type. The field description passed with each id is used in the lookup's error
 * message. The unbinder holds the activity until unbind runs, and after that the target is gone.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.widget.customview.CustomSpaceView;

public class ChoosedSpaceMapActivity$$ViewBinder<T extends ChoosedSpaceMapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.custom_spaceview, "field 'customSpaceView'");
    target.customSpaceView = finder.castView(view, R.id.custom_spaceview, "field 'customSpaceView'");
    view = finder.findRequiredView(source, R.id.scroll_jiantou, "field 'scroll_jiantou'");
    target.scroll_jiantou = finder.castView(view, R.id.scroll_jiantou, "field 'scroll_jiantou'");
    view = finder.findRequiredView(source, R.id.choose_space_rv, "field 'choose_space_rv'");
    target.choose_space_rv = finder.castView(view, R.id.choose_space_rv, "field 'choose_space_rv'");
    return unbinder;
  }

  /**
   * Being protected, this can be overridden to return a different InnerUnbinder for the same
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChoosedSpaceMapActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call fails with this exception instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.customSpaceView = null;
      target.scroll_jiantou = null;
      target.choose_space_rv = null;
    }
  }
}
