/*
 * Fills CollectionDialog's list and card fields from the given root view, failing with the quoted
 * field name if an id is absent or has the wrong type. unbind nulls both fields and the target, so
 * calling it a second time throws IllegalStateException.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class CollectionDialog_ViewBinding<T extends CollectionDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.collectionRv = Utils.findRequiredViewAsType(source, R.id.collection_rv, "field 'collectionRv'", RecyclerView.class);
    target.collectionCv = Utils.findRequiredViewAsType(source, R.id.collection_cv, "field 'collectionCv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collectionRv = null;
    target.collectionCv = null;

    this.target = null;
  }
}
