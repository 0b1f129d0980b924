/*
 * Connects each view field of a WantStopHereActivity to its view in the layout and later clears
 * those fields again. bind looks up ten views by resource id through the Finder, casts each to the
 * field's declared type and assigns it. It then returns an InnerUnbinder that keeps a reference to
 * the target. Calling unbind on that object sets the same ten fields back to null and drops the
 * reference. So bind must run before any of the fields is read, and unbind can succeed only once
 * for each bind.
 */
package com.welvevia.inpark.ui.shareparkingspaces;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.widget.customview.CustomRecyclerView;

public class WantStopHereActivity$$ViewBinder<T extends WantStopHereActivity> implements ViewBinder<T> {
  /**
   * findRequiredView is used for every id, so a layout that lacks any of these views makes binding
   * fail rather than leaving that field null. The quoted field name is passed along to describe
   * the field in such a failure.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.want_stop_here_rl1, "field 'want_stop_here_rl1'");
    target.want_stop_here_rl1 = finder.castView(view, R.id.want_stop_here_rl1, "field 'want_stop_here_rl1'");
    view = finder.findRequiredView(source, R.id.want_stop_here_rl2, "field 'want_stop_here_rl2'");
    target.want_stop_here_rl2 = finder.castView(view, R.id.want_stop_here_rl2, "field 'want_stop_here_rl2'");
    view = finder.findRequiredView(source, R.id.want_stop_here_ck1, "field 'want_stop_here_ck1'");
    target.want_stop_here_ck1 = finder.castView(view, R.id.want_stop_here_ck1, "field 'want_stop_here_ck1'");
    view = finder.findRequiredView(source, R.id.want_stop_here_ck2, "field 'want_stop_here_ck2'");
    target.want_stop_here_ck2 = finder.castView(view, R.id.want_stop_here_ck2, "field 'want_stop_here_ck2'");
    view = finder.findRequiredView(source, R.id.is_estate_rl1, "field 'is_estate_rl1'");
    target.is_estate_rl1 = finder.castView(view, R.id.is_estate_rl1, "field 'is_estate_rl1'");
    view = finder.findRequiredView(source, R.id.is_estate_rl2, "field 'is_estate_rl2'");
    target.is_estate_rl2 = finder.castView(view, R.id.is_estate_rl2, "field 'is_estate_rl2'");
    view = finder.findRequiredView(source, R.id.is_estate_ck1, "field 'is_estate_ck1'");
    target.is_estate_ck1 = finder.castView(view, R.id.is_estate_ck1, "field 'is_estate_ck1'");
    view = finder.findRequiredView(source, R.id.is_estate_ck2, "field 'is_estate_ck2'");
    target.is_estate_ck2 = finder.castView(view, R.id.is_estate_ck2, "field 'is_estate_ck2'");
    view = finder.findRequiredView(source, R.id.apply_parking_rv, "field 'apply_parking_rv'");
    target.apply_parking_rv = finder.castView(view, R.id.apply_parking_rv, "field 'apply_parking_rv'");
    view = finder.findRequiredView(source, R.id.imme_apply_parkingspace, "field 'imme_apply_parkingspace'");
    target.imme_apply_parkingspace = finder.castView(view, R.id.imme_apply_parkingspace, "field 'imme_apply_parkingspace'");
    return unbinder;
  }

  /**
   * Protected hook so that a subclass binder can return its own InnerUnbinder subclass, for
   * example one that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WantStopHereActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes a second unbind throw IllegalStateException. target is cleared only
     * after its fields are nulled, so the unbinder stops holding the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the ten fields that bind assigned. A field added to bind needs a matching line
     * here, or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.want_stop_here_rl1 = null;
      target.want_stop_here_rl2 = null;
      target.want_stop_here_ck1 = null;
      target.want_stop_here_ck2 = null;
      target.is_estate_rl1 = null;
      target.is_estate_rl2 = null;
      target.is_estate_ck1 = null;
      target.is_estate_ck2 = null;
      target.apply_parking_rv = null;
      target.imme_apply_parkingspace = null;
    }
  }
}
