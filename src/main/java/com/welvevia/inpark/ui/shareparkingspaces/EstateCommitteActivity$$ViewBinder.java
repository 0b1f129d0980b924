/*
 * Wires EstateCommitteActivity's views to its fields and routes two views' clicks to its onClick
 * method, then undoes this on unbind. bind looks up each view by id in source, casts it to the
 * field's type and assigns it. The two clickable views are also kept in the returned InnerUnbinder
 * so that their listeners can be cleared later. unbind may run only once, because it nulls the
 * target and a second call throws.
 */
package com.welvevia.inpark.ui.shareparkingspaces;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class EstateCommitteActivity$$ViewBinder<T extends EstateCommitteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing from source, so all
    // six ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.apply_name_left, "field 'apply_name_left'");
    target.apply_name_left = finder.castView(view, R.id.apply_name_left, "field 'apply_name_left'");
    view = finder.findRequiredView(source, R.id.apply_name_right_et, "field 'apply_name_right_et'");
    target.apply_name_right_et = finder.castView(view, R.id.apply_name_right_et, "field 'apply_name_right_et'");
    view = finder.findRequiredView(source, R.id.apply_number_et, "field 'apply_number_et'");
    target.apply_number_et = finder.castView(view, R.id.apply_number_et, "field 'apply_number_et'");
    view = finder.findRequiredView(source, R.id.apply_es_comm_rv, "field 'apply_es_comm_rv'");
    target.apply_es_comm_rv = finder.castView(view, R.id.apply_es_comm_rv, "field 'apply_es_comm_rv'");
    // The description names both the field and onClick because this view serves both. The raw view
    // is stored in the unbinder so that unbind can detach its listener.
    view = finder.findRequiredView(source, R.id.imme_apply_parkingspace, "field 'imme_apply_parkingspace' and method 'onClick'");
    target.imme_apply_parkingspace = finder.castView(view, R.id.imme_apply_parkingspace, "field 'imme_apply_parkingspace'");
    unbinder.imme_apply_parkingspace_view = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the others
    // to target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.connect_number, "field 'connect_number' and method 'onClick'");
    target.connect_number = finder.castView(view, R.id.connect_number, "field 'connect_number'");
    unbinder.connect_number_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EstateCommitteActivity> implements Unbinder {
    private T target;

    View imme_apply_parkingspace_view;

    View connect_number_view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check stops the clearing from running
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed along with the fields, so the clickable views no longer call back into
     * the activity after release.
     */
    protected void unbind(T target) {
      target.apply_name_left = null;
      target.apply_name_right_et = null;
      target.apply_number_et = null;
      target.apply_es_comm_rv = null;
      imme_apply_parkingspace_view.setOnClickListener(null);
      target.imme_apply_parkingspace = null;
      connect_number_view.setOnClickListener(null);
      target.connect_number = null;
    }
  }
}
