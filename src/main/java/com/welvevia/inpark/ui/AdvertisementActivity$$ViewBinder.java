/*
 * Binds AdvertisementActivity's pager and countdown fields to the views with ids advertiment_iv
 * and cv, and returns an unbinder that later sets both fields back to null.
 */
package com.welvevia.inpark.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.garroria.utils.view.CountdownView;

public class AdvertisementActivity$$ViewBinder<T extends AdvertisementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.advertiment_iv, "field 'advertimentIv'");
    target.advertimentIv = finder.castView(view, R.id.advertiment_iv, "field 'advertimentIv'");
    view = finder.findRequiredView(source, R.id.cv, "field 'cv'");
    target.cv = finder.castView(view, R.id.cv, "field 'cv'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdvertisementActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.advertimentIv = null;
      target.cv = null;
    }
  }
}
