/*
 * ButterKnife view binding for CarLifeFragment. The constructor fills six fragment fields from
 * views found under the root, and unbind sets them back to null so the fragment releases the view
 * tree. A binding can be unbound only once.
 */
package com.garroria.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class CarLifeFragment_ViewBinding<T extends CarLifeFragment> implements Unbinder {
  /**
   * Non-null from construction until the first unbind; setting it to null marks the binding as
   * used up.
   */
  protected T target;

  @UiThread
  public CarLifeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the ID is missing under source or the view has another type, and names the field
    // from the quoted description.
    target.appbarTitle = Utils.findRequiredViewAsType(source, R.id.appbar_title, "field 'appbarTitle'", TextView.class);
    target.appbarMessage = Utils.findRequiredViewAsType(source, R.id.appbar_message, "field 'appbarMessage'", ImageView.class);
    target.carlifeFriend = Utils.findRequiredViewAsType(source, R.id.carlife_friend, "field 'carlifeFriend'", LinearLayout.class);
    target.carlifeStragg = Utils.findRequiredViewAsType(source, R.id.carlife_stragg, "field 'carlifeStragg'", LinearLayout.class);
    target.carlifeFinace = Utils.findRequiredViewAsType(source, R.id.carlife_finace, "field 'carlifeFinace'", LinearLayout.class);
    target.carlifeCoor = Utils.findRequiredViewAsType(source, R.id.carlife_coor, "field 'carlifeCoor'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appbarTitle = null;
    target.appbarMessage = null;
    target.carlifeFriend = null;
    target.carlifeStragg = null;
    target.carlifeFinace = null;
    target.carlifeCoor = null;

    this.target = null;
  }
}
