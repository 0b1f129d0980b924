/*
 * Wires the four views of VomitActivity to its fields once its layout is set, and clears them
 * again on unbind. bind looks up each view by id, requiring it to be present, casts it to the
 * field's type, and returns an unbinder that keeps the activity until unbind is called.
 */
package com.welvevia.inpark.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class VomitActivity$$ViewBinder<T extends VomitActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, so a layout missing any of these four
   * ids makes binding fail rather than leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vomit_rv, "field 'vomit_rv'");
    target.vomit_rv = finder.castView(view, R.id.vomit_rv, "field 'vomit_rv'");
    view = finder.findRequiredView(source, R.id.vomit_submit, "field 'vomit_submit'");
    target.vomit_submit = finder.castView(view, R.id.vomit_submit, "field 'vomit_submit'");
    view = finder.findRequiredView(source, R.id.vomit_want_tosay, "field 'vomit_want_tosay'");
    target.vomit_want_tosay = finder.castView(view, R.id.vomit_want_tosay, "field 'vomit_want_tosay'");
    view = finder.findRequiredView(source, R.id.send_pic_recyclerView, "field 'sendPic_recyclerView'");
    target.sendPic_recyclerView = finder.castView(view, R.id.send_pic_recyclerView, "field 'sendPic_recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VomitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The first call nulls target, so a second call on the same unbinder throws instead of
     * clearing the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vomit_rv = null;
      target.vomit_submit = null;
      target.vomit_want_tosay = null;
      target.sendPic_recyclerView = null;
    }
  }
}
