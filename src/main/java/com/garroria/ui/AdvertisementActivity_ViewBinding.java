/*
 * Binds the pager and countdown views of an AdvertisementActivity to its fields and clears them on
 * unbind. Lookups throw if either id is missing or of another type, and a second unbind throws
 * because target is already null.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.CountdownView;

public class AdvertisementActivity_ViewBinding<T extends AdvertisementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AdvertisementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.advertimentIv = Utils.findRequiredViewAsType(source, R.id.advertiment_iv, "field 'advertimentIv'", ViewPager.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.advertimentIv = null;
    target.cv = null;

    this.target = null;
  }
}
