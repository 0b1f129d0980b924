/*
 * Binds the views of CollectionFragment's layout into its fields and releases them again, as the
 * Unbinder that ButterKnife.bind returns. The constructor looks up each id in the inflated view
 * and casts it to the field's type; unbind clears the same eight fields and then the target
 * reference.
 */
package com.garroria.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class CollectionFragment_ViewBinding<T extends CollectionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or its view has another type.
    target.appbarTitle = Utils.findRequiredViewAsType(source, R.id.appbar_title, "field 'appbarTitle'", TextView.class);
    target.appbarMessage = Utils.findRequiredViewAsType(source, R.id.appbar_message, "field 'appbarMessage'", ImageView.class);
    target.collectionShare = Utils.findRequiredViewAsType(source, R.id.collection_share, "field 'collectionShare'", TextView.class);
    target.collectionCollection = Utils.findRequiredViewAsType(source, R.id.collection_collection, "field 'collectionCollection'", TextView.class);
    target.collection_lease = Utils.findRequiredViewAsType(source, R.id.collection_lease, "field 'collection_lease'", TextView.class);
    target.collection_business = Utils.findRequiredViewAsType(source, R.id.collection_business, "field 'collection_business'", TextView.class);
    target.collectionVp = Utils.findRequiredViewAsType(source, R.id.collection_vp, "field 'collectionVp'", ViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appbarTitle = null;
    target.appbarMessage = null;
    target.collectionShare = null;
    target.collectionCollection = null;
    target.collection_lease = null;
    target.collection_business = null;
    target.collectionVp = null;
    target.appbar = null;

    this.target = null;
  }
}
