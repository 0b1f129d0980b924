/*
 * Binds twenty-six view fields of ChangeCarActivity to views found in a source view, then clears
 * them in unbind. The lookups mix plain TextViews and ImageViews with containers (LinearLayout,
 * ConstraintLayout) and a CustomRecyclerView, and each view must match the exact type named in its
 * call. The constructor and unbind list the same fields in the same order; keeping the two lists
 * in step is what lets unbind release every view. After unbind, target is null and a repeated
 * unbind throws IllegalStateException.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.CustomRecyclerView;

public class ChangeCarActivity_ViewBinding<T extends ChangeCarActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the only state this class keeps.
   */
  protected T target;

  @UiThread
  public ChangeCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing or
    // the view has a different class. Fields assigned before the failing lookup stay set on
    // target.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.changecarName = Utils.findRequiredViewAsType(source, R.id.changecar_name, "field 'changecarName'", TextView.class);
    target.changecarChange = Utils.findRequiredViewAsType(source, R.id.changecar_change, "field 'changecarChange'", TextView.class);
    target.changecarFloor = Utils.findRequiredViewAsType(source, R.id.changecar_floor, "field 'changecarFloor'", TextView.class);
    target.changecarCube = Utils.findRequiredViewAsType(source, R.id.changecar_cube, "field 'changecarCube'", TextView.class);
    target.changecarHigh = Utils.findRequiredViewAsType(source, R.id.changecar_high, "field 'changecarHigh'", TextView.class);
    target.havecarSharetime = Utils.findRequiredViewAsType(source, R.id.havecar_sharetime, "field 'havecarSharetime'", TextView.class);
    target.sharecarChangeTv = Utils.findRequiredViewAsType(source, R.id.sharecar_changeTv, "field 'sharecarChangeTv'", TextView.class);
    target.sharecarAllshareTv = Utils.findRequiredViewAsType(source, R.id.sharecar_allshareTv, "field 'sharecarAllshareTv'", TextView.class);
    target.havecarLine4 = Utils.findRequiredViewAsType(source, R.id.havecar_line4, "field 'havecarLine4'", TextView.class);
    // Asks for CustomRecyclerView rather than RecyclerView, so the layout must declare that class
    // for this id or the lookup fails.
    target.havecarTimeRv = Utils.findRequiredViewAsType(source, R.id.havecar_timeRv, "field 'havecarTimeRv'", CustomRecyclerView.class);
    // havecarSecondHint here and havecarSencondHint below are separate fields bound to separate
    // ids, havecar_secondHint and havecar_sencondHint. The spelling difference matters.
    target.havecarSecondHint = Utils.findRequiredViewAsType(source, R.id.havecar_secondHint, "field 'havecarSecondHint'", TextView.class);
    target.havecarCarnumAll = Utils.findRequiredViewAsType(source, R.id.havecar_carnumAll, "field 'havecarCarnumAll'", TextView.class);
    // havacarCp reads the id havacar_cp, spelled with "hava" unlike its neighbours. Renaming only
    // one side breaks the lookup.
    target.havacarCp = Utils.findRequiredViewAsType(source, R.id.havacar_cp, "field 'havacarCp'", LinearLayout.class);
    target.havecarSencondHint = Utils.findRequiredViewAsType(source, R.id.havecar_sencondHint, "field 'havecarSencondHint'", TextView.class);
    target.havecarTrust = Utils.findRequiredViewAsType(source, R.id.havecar_trust, "field 'havecarTrust'", ImageView.class);
    target.havecarTg = Utils.findRequiredViewAsType(source, R.id.havecar_tg, "field 'havecarTg'", LinearLayout.class);
    target.haveHint = Utils.findRequiredViewAsType(source, R.id.have_hint, "field 'haveHint'", TextView.class);
    // The layout must use the support ConstraintLayout class at havecar_cl, or the type check
    // fails.
    target.havecarCl = Utils.findRequiredViewAsType(source, R.id.havecar_cl, "field 'havecarCl'", ConstraintLayout.class);
    target.changecarSubmit = Utils.findRequiredViewAsType(source, R.id.changecar_submit, "field 'changecarSubmit'", TextView.class);
    // changecar_time keeps the id's underscore form as its field name, unlike the camel-case
    // fields above, and unbind clears it under the same name.
    target.changecar_time = Utils.findRequiredViewAsType(source, R.id.changecar_time, "field 'changecar_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, in the same order.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.changecarName = null;
    target.changecarChange = null;
    target.changecarFloor = null;
    target.changecarCube = null;
    target.changecarHigh = null;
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

    // Dropping target last turns any further unbind into the exception above.
    this.target = null;
  }
}
