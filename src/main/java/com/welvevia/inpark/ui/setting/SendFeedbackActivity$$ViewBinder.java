/*
 * Wires SendFeedbackActivity's views at bind time and undoes that wiring on unbind. bind looks up
 * the content EditText and the submit view in the source, stores the EditText on the target, and
 * routes submit clicks to the target's onClick through a debouncing listener. InnerUnbinder keeps
 * the submit view so that its listener can be cleared later; unbind works once, and a second call
 * throws.
 */
package com.welvevia.inpark.ui.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class SendFeedbackActivity$$ViewBinder<T extends SendFeedbackActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_edit_content, "field 'etEditContent'");
    target.etEditContent = finder.castView(view, R.id.et_edit_content, "field 'etEditContent'");
    view = finder.findRequiredView(source, R.id.tv_edit_content, "method 'onClick'");
    // The target has no field for this view, so it is kept on the unbinder. unbind needs it here
    // to remove the click listener.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SendFeedbackActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etEditContent = null;

      submitView.setOnClickListener(null);
    }
  }
}
