/*
 * Wires the views of a screen's layout into the fields of a SecondChangeCarActivity, and later
 * releases them. The constructor looks up each view under `source` by resource id, checks its
 * class, and stores it in the matching field of `target`. `unbind` sets every one of those fields
 * back to null and drops `target`. The constructor is meant for the UI thread, and `unbind` may be
 * called only once per binding.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.CustomRecyclerView;

public class SecondChangeCarActivity_ViewBinding<T extends SecondChangeCarActivity> implements Unbinder {
  /**
   * The bound activity. It stays non-null from construction until `unbind`, and `unbind` uses a
   * null value here to detect a repeated call.
   */
  protected T target;

  /**
   * Each `findRequiredViewAsType` call fails with an exception if the id is absent from `source`
   * or the view is not the given class, and the quoted text names the field in that error. A
   * layout change to any of these ids or view types therefore breaks construction, not later use.
   */
  @UiThread
  public SecondChangeCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.changecarName = Utils.findRequiredViewAsType(source, R.id.changecar_name, "field 'changecarName'", TextView.class);
    target.changecarChange = Utils.findRequiredViewAsType(source, R.id.changecar_change, "field 'changecarChange'", TextView.class);
    target.changecarFloor = Utils.findRequiredViewAsType(source, R.id.changecar_floor, "field 'changecarFloor'", TextView.class);
    target.havecarSharetime = Utils.findRequiredViewAsType(source, R.id.havecar_sharetime, "field 'havecarSharetime'", TextView.class);
    target.sharecarChangeTv = Utils.findRequiredViewAsType(source, R.id.sharecar_changeTv, "field 'sharecarChangeTv'", TextView.class);
    target.sharecarAllshareTv = Utils.findRequiredViewAsType(source, R.id.sharecar_allshareTv, "field 'sharecarAllshareTv'", TextView.class);
    target.havecarLine4 = Utils.findRequiredViewAsType(source, R.id.havecar_line4, "field 'havecarLine4'", TextView.class);
    // This view must be the app's own CustomRecyclerView, not a plain RecyclerView, or the type
    // check fails.
    target.havecarTimeRv = Utils.findRequiredViewAsType(source, R.id.havecar_timeRv, "field 'havecarTimeRv'", CustomRecyclerView.class);
    // `havecarSecondHint` and `havecarSencondHint` (bound below) are two separate ids and fields,
    // so they must not be merged.
    target.havecarSecondHint = Utils.findRequiredViewAsType(source, R.id.havecar_secondHint, "field 'havecarSecondHint'", TextView.class);
    target.havecarCarnumAll = Utils.findRequiredViewAsType(source, R.id.havecar_carnumAll, "field 'havecarCarnumAll'", TextView.class);
    target.havacarCp = Utils.findRequiredViewAsType(source, R.id.havacar_cp, "field 'havacarCp'", LinearLayout.class);
    target.havecarSencondHint = Utils.findRequiredViewAsType(source, R.id.havecar_sencondHint, "field 'havecarSencondHint'", TextView.class);
    target.havecarTrust = Utils.findRequiredViewAsType(source, R.id.havecar_trust, "field 'havecarTrust'", ImageView.class);
    target.havecarTg = Utils.findRequiredViewAsType(source, R.id.havecar_tg, "field 'havecarTg'", LinearLayout.class);
    target.haveHint = Utils.findRequiredViewAsType(source, R.id.have_hint, "field 'haveHint'", TextView.class);
    target.havecarCl = Utils.findRequiredViewAsType(source, R.id.havecar_cl, "field 'havecarCl'", ConstraintLayout.class);
    target.changecarSubmit = Utils.findRequiredViewAsType(source, R.id.changecar_submit, "field 'changecarSubmit'", TextView.class);
    // The last three fields use underscore names, and the quoted field names in the error text
    // follow them exactly.
    target.changecar_time = Utils.findRequiredViewAsType(source, R.id.changecar_time, "field 'changecar_time'", TextView.class);
    target.changecar_container = Utils.findRequiredViewAsType(source, R.id.changecar_container, "field 'changecar_container'", LinearLayout.class);
    target.changecar_sv = Utils.findRequiredViewAsType(source, R.id.changecar_sv, "field 'changecar_sv'", ScrollView.class);
  }

  /**
   * Nulls the same fields the constructor filled, so the activity no longer references these views
   * once it is torn down. Subclasses that override this must call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds `target` already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.changecarName = null;
    target.changecarChange = null;
    target.changecarFloor = null;
    target.havecarSharetime = null;
    target.sharecarChangeTv = null;
    target.sharecarAllshareTv = null;
    target.havecarLine4 = null;
    target.havecarTimeRv = null;
    target.havecarSecondHint = null;
    target.havecarCarnumAll = null;
    target.havacarCp = null;
    target.havecarSencondHint = null;
    target.havecarTrust = null;
    target.havecarTg = null;
    target.haveHint = null;
    target.havecarCl = null;
    target.changecarSubmit = null;
    target.changecar_time = null;
    target.changecar_container = null;
    target.changecar_sv = null;

    // Dropping the reference releases the activity from this object and arms the guard above for
    // any further call.
    this.target = null;
  }
}
