/*
 * Looks up the guide pager and the enter button in the given view and writes them into the
 * activity's fields, then clears them again on unbind.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * Binds the pager and the enter button of GuideActivity.
 */
public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws during construction if R.id.guide_vp is missing or is not a ViewPager.
    target.guideVp = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'guideVp'", ViewPager.class);
    target.guideBtn = Utils.findRequiredViewAsType(source, R.id.guide_btn, "field 'guideBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideVp = null;
    target.guideBtn = null;

    this.target = null;
  }
}
