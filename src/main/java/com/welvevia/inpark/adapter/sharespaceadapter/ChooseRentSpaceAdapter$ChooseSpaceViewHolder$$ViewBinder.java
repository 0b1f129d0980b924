/*
 * Assigns the three Butter Knife-annotated fields of ChooseSpaceViewHolder. Each view is found by
 * id in the source view, cast to its field type, and stored on the holder. It returns an unbinder
 * that clears those fields again. findRequiredView fails when an id is absent, and the quoted
 * field names appear in that error.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class ChooseRentSpaceAdapter$ChooseSpaceViewHolder$$ViewBinder<T extends com.welvevia.inpark.adapter.sharespaceadapter.ChooseRentSpaceAdapter.ChooseSpaceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rent_spaceName, "field 'rentSpaceName'");
    target.rentSpaceName = (TextView) finder.castView(view, R.id.rent_spaceName, "field 'rentSpaceName'");
    view = finder.findRequiredView(source, R.id.rentspace_ck, "field 'rentSpaceCk'");
    target.rentSpaceCk = (ImageView) finder.castView(view, R.id.rentspace_ck, "field 'rentSpaceCk'");
    view = finder.findRequiredView(source, R.id.rent_spaceprice, "field 'rentSpacePrice'");
    target.rentSpacePrice = (TextView) finder.castView(view, R.id.rent_spaceprice, "field 'rentSpacePrice'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder for extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.welvevia.inpark.adapter.sharespaceadapter.ChooseRentSpaceAdapter.ChooseSpaceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // An unbinder can be used only once. The target is cleared afterwards, so a second unbind
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rentSpaceName = null;
      target.rentSpaceCk = null;
      target.rentSpacePrice = null;
    }
  }
}
