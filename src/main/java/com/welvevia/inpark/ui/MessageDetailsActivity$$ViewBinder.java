/*
 * Binds MessageDetailsActivity's three text fields to the message date, title and content views
 * found under the source. It returns an unbinder that nulls them again, and no click listeners are
 * involved.
 */
package com.welvevia.inpark.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class MessageDetailsActivity$$ViewBinder<T extends MessageDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_message_date, "field 'tvMessageDate'");
    target.tvMessageDate = finder.castView(view, R.id.tv_message_date, "field 'tvMessageDate'");
    view = finder.findRequiredView(source, R.id.tv_message_title, "field 'tvMessageTitle'");
    target.tvMessageTitle = finder.castView(view, R.id.tv_message_title, "field 'tvMessageTitle'");
    view = finder.findRequiredView(source, R.id.tv_message_content, "field 'tvMessageContent'");
    target.tvMessageContent = finder.castView(view, R.id.tv_message_content, "field 'tvMessageContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only fields were bound, so nulling the three text views is the whole release.
     */
    protected void unbind(T target) {
      target.tvMessageDate = null;
      target.tvMessageTitle = null;
      target.tvMessageContent = null;
    }
  }
}
