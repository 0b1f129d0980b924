/*
 * Binds QuestionPcActivity's photoView field to the photo_view view, failing during bind if the
 * layout lacks it or if it is not a PhotoView, and returns an unbinder that clears that field.
 * Unbinding a second time throws, because the first call drops the stored target.
 */
package com.welvevia.inpark.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

import uk.co.senab.photoview.PhotoView;

public class QuestionPcActivity$$ViewBinder<T extends com.welvevia.inpark.ui.setting.QuestionPcActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.photo_view, "field 'photoView'");
    target.photoView = (PhotoView) finder.castView(view, R.id.photo_view, "field 'photoView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.welvevia.inpark.ui.setting.QuestionPcActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the field needs clearing, because this binder attaches no listeners.
     */
    protected void unbind(T target) {
      target.photoView = null;
    }
  }
}
