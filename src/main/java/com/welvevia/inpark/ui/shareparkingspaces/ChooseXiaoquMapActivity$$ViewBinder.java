/*
 * Binds the activity's two views to its fields. bind finds each required view by id in the given
 * source, casts it to the field's type and assigns it to the target. It then returns an
 * InnerUnbinder that holds the target, and calling unbind on that object nulls both fields and
 * drops the target.
 */
package com.welvevia.inpark.ui.shareparkingspaces;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.welvevia.inpark.R;

public class ChooseXiaoquMapActivity$$ViewBinder<T extends ChooseXiaoquMapActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.choose_xiaoqu_map, "field 'choose_xiaoqu_map'");
    target.choose_xiaoqu_map = finder.castView(view, R.id.choose_xiaoqu_map, "field 'choose_xiaoqu_map'");
    view = finder.findRequiredView(source, R.id.choose_xiaoqu_rv, "field 'choose_xiaoqu_rv'");
    target.choose_xiaoqu_rv = finder.castView(view, R.id.choose_xiaoqu_rv, "field 'choose_xiaoqu_rv'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder subclass that clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseXiaoquMapActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind throws instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.choose_xiaoqu_map = null;
      target.choose_xiaoqu_rv = null;
    }
  }
}
