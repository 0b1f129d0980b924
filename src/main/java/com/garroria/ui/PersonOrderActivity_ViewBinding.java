/*
 * Wires eight views of a PersonOrderActivity layout into its @BindView fields: the six shared
 * title-bar views, the CommonTabLayout and the ViewPager. The constructor resolves each id under
 * source and casts it to the listed class, failing at the first missing or mistyped view. unbind()
 * nulls the same fields and then target, so calling it twice throws.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.garroria.R;

public class PersonOrderActivity_ViewBinding<T extends PersonOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // These two must be exactly these classes or subclasses of them, because the activity calls
    // CommonTabLayout and ViewPager methods on the stored fields.
    target.personTab = Utils.findRequiredViewAsType(source, R.id.person_tab, "field 'personTab'", CommonTabLayout.class);
    target.personVp = Utils.findRequiredViewAsType(source, R.id.person_vp, "field 'personVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.personTab = null;
    target.personVp = null;

    // Clearing target is what lets the null check above detect a repeat call.
    this.target = null;
  }
}
