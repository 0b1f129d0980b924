/*
 * Butter Knife binder for RentRecordActivity. bind finds five views in the source by resource id,
 * casts each to its field's type and stores it on the activity. It then returns an InnerUnbinder
 * that holds the activity. Calling unbind on that unbinder nulls the same five fields and drops
 * the activity reference, so bind must come before unbind, and unbind may run only once.
 */
package com.welvevia.inpark.ui.mywallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class RentRecordActivity$$ViewBinder<T extends RentRecordActivity> implements ViewBinder<T> {
  /**
   * Each field is filled by a required lookup followed by a cast. The quoted field name is only
   * passed along for the library's error messages.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rent_record_pull, "field 'rent_recordRv'");
    target.rent_recordRv = (PullToRefreshLayout) finder.castView(view, R.id.rent_record_pull, "field 'rent_recordRv'");
    view = finder.findRequiredView(source, R.id.choose_record_ll, "field 'choose_recordLl'");
    target.choose_recordLl = (LinearLayout) finder.castView(view, R.id.choose_record_ll, "field 'choose_recordLl'");
    view = finder.findRequiredView(source, R.id.all_choosed, "field 'allChoosed'");
    target.allChoosed = (CheckBox) finder.castView(view, R.id.all_choosed, "field 'allChoosed'");
    view = finder.findRequiredView(source, R.id.choosed_money, "field 'choosedMoney'");
    target.choosedMoney = (TextView) finder.castView(view, R.id.choosed_money, "field 'choosedMoney'");
    view = finder.findRequiredView(source, R.id.choosed_number, "field 'chooseNumber'");
    target.chooseNumber = (TextView) finder.castView(view, R.id.choosed_number, "field 'chooseNumber'");
    return unbinder;
  }

  /**
   * Hook that lets a subclass supply its own unbinder; the default just wraps target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RentRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the fields are reset makes a second call fail with
     * IllegalStateException instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the activity stops holding the views.
     */
    protected void unbind(T target) {
      target.rent_recordRv = null;
      target.choose_recordLl = null;
      target.allChoosed = null;
      target.choosedMoney = null;
      target.chooseNumber = null;
    }
  }
}
